/*
 * Drives ApkEngine downloads into files/download/dlapk, where each file is named by the md5 of its
 * URL, and watches them through the ApkExtendInfo events posted on the default EventBus, which
 * Recorder stores. JUnit builds a new instance for each test, so each test gets its own engine and
 * registration and unregisters afterwards. runUntil runs the main looper until the expected event
 * shows up. Two tests serve their own bytes from a local HttpServer, pointing the funbox.server
 * property at it and restoring the property afterwards, to control speed and timing. The last test
 * checks SpeedLimitResponseBody's limit directly.
 */
package com.peldevia.apk

import android.app.Application
import android.os.Looper
import android.os.SystemClock

import com.normevo.box.start.StartProgram
import com.normevo.sdk.tools.StrUtils
import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

import kotlin.random.Random

import okhttp3.ResponseBody.Companion.toResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The APK download engine against the files that the server stand-in serves (and one large file of its own). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkEngineTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartProgram.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartProgram.stopServer()
    }

    /** Keeps what each posted event showed: state, downloading state and progress at that moment. */
    class Recorder {
        /**
         * The three fields are copied into a triple when the event arrives, so later changes to
         * the info object do not alter what was recorded.
         */
        val events = mutableListOf<Triple<ApkExtendInfo.ApkState, ApkExtendInfo.DownloadingState?, DownloadProgress?>>()

        @Subscribe
        fun onApkEvent(info: ApkExtendInfo) {
            events.add(Triple(info.apkState, info.downloadingState, info.downloadProgress))
        }
    }

    private val recorder = Recorder()

    private val events get() = recorder.events

    /**
     * The recorder is registered as soon as the engine exists, before any test body runs, so every
     * event of the test is seen.
     */
    private val engine = ApkEngine(RuntimeEnvironment.getApplication()).apply {
        init()
        EventBus.getDefault().register(recorder)
    }

    private val dir get() = File(RuntimeEnvironment.getApplication().filesDir, "download/dlapk")

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(recorder)
    }

    private fun url(path: String) = System.getProperty("funbox.server") + path

    /**
     * Polls against a 10-second wall-clock deadline and runs main-looper work between checks; on
     * timeout the failure message lists every event seen.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no end in $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun downloadsAnApkThatANewEngineFindsAndDeleteRemoves() {
        val url = url("apk/xiantu.apk")
        // With autoInstall off, the run ends at the downloaded state and no installer is started.
        engine.download(url, DownloadConfig(autoInstall = false))
        runUntil { events.lastOrNull()?.first == ApkExtendInfo.ApkState.downloaded }

        val served = URL(url).readBytes()
        // The final file is the md5 hash of the URL plus .apk inside dlapk.
        val file = File(dir, StrUtils.md5Hash(url) + ".apk")
        assertArrayEquals(served, file.readBytes())
        assertEquals(ApkExtendInfo.ApkState.downloading, events.first().first)
        // The last progress reported counts every served byte.
        assertEquals(served.size.toLong(), events.mapNotNull { it.third }.last().downloaded)
        assertEquals(ApkExtendInfo.InfoSource.download, engine.obtainApkInfo(url).infoSource)
        // A new engine that did not run the download still reports the URL as downloaded, so the
        // state is read back from the file on disk.
        val found = ApkEngine(RuntimeEnvironment.getApplication()).obtainApkInfo(url, "com.example.xiantu")
        assertEquals(ApkExtendInfo.ApkState.downloaded, found.apkState)

        // Deleting removes the file and posts an event with the none state.
        engine.deleteDownload(url)
        runUntil { events.last().first == ApkExtendInfo.ApkState.none }
        assertFalse(file.exists())
    }

    @Test
    fun aPausedDownloadKeepsItsPartAndFetchesTheRest() {
        val url = url("apk/candy.apk")
        val served = URL(url).readBytes()
        val part = ByteArray(40) { 'x'.code.toByte() }
        dir.mkdirs()
        // A .part file under the final name is what the engine reports as a paused download; its
        // 40 bytes are x's, not the served prefix.
        File(dir, StrUtils.md5Hash(url) + ".apk.part").writeBytes(part)

        // Given the full size, the engine reports the part as a paused download that stands at 40
        // bytes.
        val paused = engine.obtainApkInfo(url, "com.example.candy", served.size.toLong(), 3)
        assertEquals(ApkExtendInfo.ApkState.downloading, paused.apkState)
        assertEquals(ApkExtendInfo.DownloadingState.pause, paused.downloadingState)
        assertEquals(40L, paused.downloadProgress!!.downloaded)

        engine.download(url, DownloadConfig(autoInstall = false))
        runUntil { events.lastOrNull()?.first == ApkExtendInfo.ApkState.downloaded }
        // The result keeps the part's own bytes and appends the served bytes from offset 40, so
        // the engine resumes at the part's length.
        assertArrayEquals(part + served.copyOfRange(40, served.size), File(dir, StrUtils.md5Hash(url) + ".apk").readBytes())
    }

    @Test
    fun aFileTheServerLacksEndsInError() {
        // With autoRetryMax at 0, the first failure ends the download.
        engine.download(url("apk/missing.apk"), DownloadConfig(autoInstall = false, autoRetryMax = 0))
        runUntil { events.lastOrNull()?.second == ApkExtendInfo.DownloadingState.error }

        // The failure shows only in the downloading state, while the apk state stays downloading.
        assertEquals(ApkExtendInfo.ApkState.downloading, events.last().first)
        assertTrue(events.none { it.first == ApkExtendInfo.ApkState.downloaded })
    }

    @Test
    fun downloadsAtSpeedLimitWithProgressThenCompletes() {
        // A fixed seed gives 300 KB of repeatable bytes, three times the 100 KB/s limit.
        val apk = Random(7).nextBytes(300 * 1024)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/game.apk") { exchange ->
                exchange.sendResponseHeaders(200, apk.size.toLong())
                exchange.responseBody.use { it.write(apk) }
            }
            start()
        }
        val limit = 100 * 1024L
        val clockStart = SystemClock.uptimeMillis()
        val standIn = System.getProperty("funbox.server")
        // url() reads this property on each call, so url("game.apk") points at the local server
        // until the finally block restores the saved value.
        System.setProperty("funbox.server", "http://127.0.0.1:${server.address.port}/") // the engine's server setting
        try {
            engine.download(url("game.apk"), DownloadConfig(autoInstall = false, speedLimit = limit))
            runUntil { events.lastOrNull()?.first == ApkExtendInfo.ApkState.downloaded }
        } finally {
            System.setProperty("funbox.server", standIn)
            server.stop(0)
        }

        val progress = events.filter { it.second == ApkExtendInfo.DownloadingState.downloading }.mapNotNull { it.third }
        // At least one progress event lies strictly between 0 and the full size, so progress is
        // reported while bytes are still arriving.
        assertTrue("progress before the end: $events", progress.any { it.downloaded in 1 until apk.size })
        assertEquals(apk.size.toLong(), progress.last().total)
        // Each full 100 KB sleeps out the rest of its second (on Robolectric's clock), so 300 KB
        // take at least 2 s, and the speed measured after the first second is about the limit.
        assertTrue(SystemClock.uptimeMillis() - clockStart >= 2000)
        // The first speed figure must lie between 1 and 110% of the limit; for 102400 B/s that is
        // at most 112640.
        assertTrue(progress.first().downloadedBytesPerSecond in 1..limit * 11 / 10)
    }

    @Test
    fun aDownloadDeletedAndStartedAgainIsFinishedByTheNewStartAlone() {
        val apk = Random(9).nextBytes(64 * 1024)
        val requests = AtomicInteger()
        // Each handler puts its request number here once its first half is flushed, so the test
        // can wait until a download is halfway.
        val halfSent = LinkedBlockingQueue<Int>()
        val rest = List(2) { CountDownLatch(1) } // each request sends its second half when its latch opens
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A cached thread pool lets both requests wait on their latches at the same time;
            // HttpServer's default executor would serve them one after the other.
            executor = Executors.newCachedThreadPool()
            createContext("/game.apk") { exchange ->
                val request = requests.getAndIncrement()
                exchange.sendResponseHeaders(200, apk.size.toLong())
                exchange.responseBody.use {
                    it.write(apk, 0, apk.size / 2)
                    it.flush()
                    halfSent.put(request)
                    rest[request].await()
                    it.write(apk, apk.size / 2, apk.size - apk.size / 2)
                }
            }
            start()
        }
        val standIn = System.getProperty("funbox.server")
        System.setProperty("funbox.server", "http://127.0.0.1:${server.address.port}/")
        try {
            val url = url("game.apk")
            engine.download(url, DownloadConfig(autoInstall = false))
            halfSent.take()
            // The first download is deleted while its request waits on latch 0, and a second one
            // then starts for the same URL and waits on latch 1.
            engine.deleteDownload(url)
            engine.download(url, DownloadConfig(autoInstall = false))
            halfSent.take()
            rest[0].countDown() // the deleted start gets its rest while the new one still runs
            // The sleep gives the old request time to finish its body; no downloaded event may
            // come from it.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(events.none { it.first == ApkExtendInfo.ApkState.downloaded })

            rest[1].countDown()
            runUntil { events.lastOrNull()?.first == ApkExtendInfo.ApkState.downloaded }
            assertArrayEquals(apk, File(dir, StrUtils.md5Hash(url) + ".apk").readBytes())
        } finally {
            // Opening every latch lets the waiting handler threads end before server.stop, even
            // when an assertion failed.
            rest.forEach { it.countDown() }
            System.setProperty("funbox.server", standIn)
            server.stop(0)
        }
    }

    @Test
    fun aNewSpeedLimitReachesTheRunningDownloadOfItsUrlOnly() {
        // Two bodies of 2048 zero bytes, each limited to 1024 B/s under a different URL; the
        // engine's update must change only the body whose URL matches.
        val fast = SpeedLimitResponseBody(url("apk/xiantu.apk"), 1024, ByteArray(2048).toResponseBody())
        val slow = SpeedLimitResponseBody(url("apk/candy.apk"), 1024, ByteArray(2048).toResponseBody())
        engine.updateSpeedLimit(url("apk/xiantu.apk"), 10485760L)
        assertEquals(10485760L, engine.getDownloadConfig(url("apk/xiantu.apk"))!!.speedLimit)
        assertEquals(10485760L, fast.speedLimit)
        assertEquals(1024L, slow.speedLimit)

        val start = SystemClock.uptimeMillis()
        // At 10 MB/s, 2048 bytes need no sleep, so Robolectric's clock does not move.
        fast.source().readByteArray()
        assertEquals(start, SystemClock.uptimeMillis())
        slow.source().readByteArray() // 1024 bytes, then a wait to the end of the second
        assertTrue(SystemClock.uptimeMillis() - start >= 1000)
        fast.close()
        slow.close()
    }
}
