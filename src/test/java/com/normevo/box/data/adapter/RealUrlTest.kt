package com.normevo.box.data.adapter

import android.app.Application

import com.peldevia.net.NetConfig

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealUrlTest {

    @Test
    fun absoluteUrlsStayAndRelativeOnesGetTheirDomain() {
        NetConfig.initUrl(
            "http://127.0.0.1:8080/api/",
            "http://127.0.0.1:8080/img/",
            "http://127.0.0.1:8080/video/",
            "http://127.0.0.1:8080/dl/"
        )
        assertEquals("http://127.0.0.1:8080/dl/apk/game.apk", "apk/game.apk".getDownloadUrl())
        assertEquals("https://cdn.example.org/game.apk", "https://cdn.example.org/game.apk".getDownloadUrl())
        assertEquals("http://127.0.0.1:8080/img/icon/1.png", getRealImageUrl("icon/1.png"))
        assertEquals("http://cdn.example.org/1.png", getRealImageUrl("http://cdn.example.org/1.png"))
    }
}
