/*
 * Starts the app's MyApplication on Robolectric and checks three things: Koin holds 53 ViewModel
 * definitions in its root scope, each resolves to an instance of its declared type when given an
 * arguments Bundle, and the launcher EmptyActivity finishes after starting HomeActivity.
 */
package com.normevo.box

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.module.empty.EmptyActivity
import com.normevo.box.module.home.HomeActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.isViewModel
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AppStartTest {

    /**
     * Koin is global, so it is stopped after each test to let the next test's application start it
     * again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationStartsKoinAndLauncherOpensHome() {
        val koin = KoinJavaComponent.getKoin()
        // Only ViewModel definitions of the root scope are counted and built.
        val definitions = koin._scopeRegistry.rootScope._scopeDefinition.definitions.filter { it.isViewModel() }
        // One per di/*Definition.kt; the screens pass their arguments Bundle as the first parameter
        // (the force-update screen's holds the update).
        assertEquals(53, definitions.size)
        val args = Bundle().apply { putParcelable("bundle_update", UpdateBean().apply { uri = "/box.apk" }) }
        definitions.forEach {
            // Each definition is resolved by both type and qualifier, so qualified definitions of
            // one type are each built.
            val viewModel = koin.get<ViewModel>(it.primaryType, it.qualifier) { parametersOf(args) }
            assertTrue(it.primaryType.isInstance(viewModel))
        }

        // setup() runs the activity through create, start and resume before the checks.
        val launcher = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        assertTrue(launcher.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
    }
}
