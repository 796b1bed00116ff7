package com.peldevia.apk

import android.app.Application
import android.os.Looper
import android.os.SystemClock

import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkEngineTest {

    private val apk = Random(7).nextBytes(300 * 1024)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            if (exchange.requestURI.path == "/game.apk") {
                exchange.sendResponseHeaders(200, apk.size.toLong())
                exchange.responseBody.use { it.write(apk) }
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        start()
    }

    private val base = "http://127.0.0.1:${server.address.port}"

    /** Keeps what each posted event showed: state, downloading state and progress at that moment. */
    class Recorder {
        val events = mutableListOf<Triple<ApkExtendInfo.ApkState, ApkExtendInfo.DownloadingState?, DownloadProgress?>>()

        @Subscribe
        fun onApkEvent(info: ApkExtendInfo) {
            events.add(Triple(info.apkState, info.downloadingState, info.downloadProgress))
        }
    }

    private val recorder = Recorder()

    private val events get() = recorder.events

    private val engine = ApkEngine(RuntimeEnvironment.getApplication()).apply {
        init()
        EventBus.getDefault().register(recorder)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(recorder)
        server.stop(0)
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no end in $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun downloadsAtSpeedLimitWithProgressThenCompletes() {
        val limit = 100 * 1024L
        val clockStart = SystemClock.uptimeMillis()
        engine.download("$base/game.apk", DownloadConfig(autoInstall = false, speedLimit = limit))
        runUntil { events.lastOrNull()?.first == ApkExtendInfo.ApkState.downloaded }

        val progress = events.filter { it.second == ApkExtendInfo.DownloadingState.downloading }.mapNotNull { it.third }
        assertTrue("progress before the end: $events", progress.any { it.downloaded in 1 until apk.size })
        assertEquals(apk.size.toLong(), progress.last().total)
        // Each full 100 KB sleeps out the rest of its second (on Robolectric's clock), so 300 KB
        // take at least 2 s, and the speed measured after the first second is about the limit.
        assertTrue(SystemClock.uptimeMillis() - clockStart >= 2000)
        assertTrue(progress.first().downloadedBytesPerSecond in 1..limit * 11 / 10)

        val dir = File(RuntimeEnvironment.getApplication().filesDir, "download/dlapk")
        val file = dir.listFiles { f -> f.name.endsWith(".apk") }!!.single()
        assertArrayEquals(apk, file.readBytes())
        assertEquals(ApkExtendInfo.InfoSource.download, engine.obtainApkInfo("$base/game.apk").infoSource)
    }

    @Test
    fun missingFileReportsError() {
        engine.download("$base/missing.apk", DownloadConfig(autoInstall = false, autoRetryMax = 0))
        runUntil { events.lastOrNull()?.second == ApkExtendInfo.DownloadingState.error }

        assertEquals(ApkExtendInfo.ApkState.downloading, events.last().first)
        assertTrue(events.none { it.first == ApkExtendInfo.ApkState.downloaded })
    }
}
