/*
 * Checks, under Robolectric, how relative paths become full URLs against the bases given to
 * NetConfig.initUrl, and how a TextView shows the remaining download time. The URL test must call
 * initUrl first, because getDownloadUrl and getRealImageUrl build on the bases it sets. The time
 * test builds its own ApkExtendInfo with a progress snapshot and binds it twice with different
 * flags.
 */
package com.normevo.box.data.adapter

import android.app.Application
import android.widget.TextView

import com.peldevia.apk.ApkExtendInfo
import com.peldevia.apk.DownloadProgress
import com.peldevia.net.NetConfig

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealUrlTest {

    @Test
    fun absoluteUrlsStayAndRelativeOnesGetTheirDomain() {
        // The four bases are passed in this order. The assertions below expect downloads to use
        // the fourth and images the second, with the relative path appended to the matching base.
        NetConfig.initUrl(
            "http://127.0.0.1:8080/api/",
            "http://127.0.0.1:8080/img/",
            "http://127.0.0.1:8080/video/",
            "http://127.0.0.1:8080/dl/"
        )
        assertEquals("http://127.0.0.1:8080/dl/apk/game.apk", "apk/game.apk".getDownloadUrl())
        // An input that already has a scheme comes back unchanged, whether it is https or http.
        assertEquals("https://cdn.example.org/game.apk", "https://cdn.example.org/game.apk".getDownloadUrl())
        assertEquals("http://127.0.0.1:8080/img/icon/1.png", getRealImageUrl("icon/1.png"))
        assertEquals("http://cdn.example.org/1.png", getRealImageUrl("http://cdn.example.org/1.png"))
    }

    @Test
    fun downloadWithAnHourLeftShowsOneHourRemaining() {
        val info = ApkExtendInfo(ApkExtendInfo.ID("a.apk", "com.a"), 100)
            .setDownloadProgress(DownloadProgress(100, 40, 3_600_000, 2048))
        val text = TextView(RuntimeEnvironment.getApplication())
        text.bindExpectedRestTime(info, null, true) // as the application list binds it
        // With the list's flags the text is only the remaining time, in two-digit hours, minutes
        // and seconds.
        assertEquals("剩余 01:00:00", text.text.toString())
        text.bindExpectedRestTime(info, false, false) // as the app detail screen binds it
        // With the detail screen's flags more text comes before the time, so only the part after
        // the separator is checked.
        assertTrue(text.text.endsWith(" - 剩余 01:00:00"))
    }
}
