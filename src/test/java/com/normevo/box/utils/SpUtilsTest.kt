/*
 * Writes an int, a string set and a boolean through the sp helpers and reads them back from the
 * same application context. It also checks the defaults returned for keys never written.
 */
package com.normevo.box.utils

import android.app.Application
import android.content.Context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own application class, so only the preference helpers
 * run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpUtilsTest {

    @Test
    fun storedValuesAreReadBackLater() {
        val ctx: Context = RuntimeEnvironment.getApplication()
        // Before any write the int read gives -1, which relies on each Robolectric test starting
        // with empty preferences.
        assertEquals(-1, spGetInt(ctx, "SP_APP_VERSION"))
        spPut(ctx, "SP_APP_VERSION", 964)
        spPut(ctx, "sp_search_history", setOf("原神", "王者"))
        spPut(ctx, "volume_switcher", false)

        assertEquals(964, spGetInt(ctx, "SP_APP_VERSION"))
        assertEquals(setOf("原神", "王者"), spGetStringSet(ctx, "sp_search_history"))
        assertFalse(ctx.spGetBoolean("volume_switcher", true))
        // A boolean key never written yields the default passed in, here true.
        assertTrue(ctx.spGetBoolean("never_written", true))
    }
}
