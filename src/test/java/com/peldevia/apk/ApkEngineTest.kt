package com.peldevia.apk

import android.os.SystemClock
import com.normevo.box.start.StartProgram
import com.normevo.sdk.tools.StrUtils
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

/** The APK download engine against the files that the server stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class ApkEngineTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartProgram.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartProgram.stopServer()
    }

    class Recorder {
        val infos = mutableListOf<ApkExtendInfo>()

        @Subscribe
        fun onApkEvent(info: ApkExtendInfo) {
            infos.add(info)
        }
    }

    private val recorder = Recorder()
    private val dir get() = File(RuntimeEnvironment.getApplication().filesDir, "download/dlapk")

    @Before fun setUp() {
        StartProgram.freshProcess()
        EventBus.getDefault().register(recorder)
    }

    @After fun tearDown() {
        EventBus.getDefault().unregister(recorder)
        stopKoin()
    }

    private val engine get() = KoinJavaComponent.get(ApkEngine::class.java)

    private fun url(path: String) = System.getProperty("funbox.server") + path

    @Test
    fun downloadsAnApkThatANewEngineFindsAndDeleteRemoves() {
        val url = url("apk/xiantu.apk")
        engine.download(url)
        StartProgram.settleUntil { engine.obtainApkInfo(url).apkState == ApkExtendInfo.ApkState.downloaded }

        val served = URL(url).readBytes()
        assertArrayEquals(served, File(dir, StrUtils.md5Hash(url) + ".apk").readBytes())
        assertEquals(ApkExtendInfo.ApkState.downloading, recorder.infos.first().apkState)
        assertEquals(served.size.toLong(), recorder.infos.mapNotNull { it.downloadProgress }.last().downloaded)
        assertEquals(ApkExtendInfo.InfoSource.download, recorder.infos.last().infoSource)
        val found = ApkEngine(RuntimeEnvironment.getApplication()).obtainApkInfo(url, "com.example.xiantu")
        assertEquals(ApkExtendInfo.ApkState.downloaded, found.apkState)

        engine.deleteDownload(url)
        StartProgram.settle()
        assertEquals(ApkExtendInfo.ApkState.none, recorder.infos.last().apkState)
        assertFalse(File(dir, StrUtils.md5Hash(url) + ".apk").exists())
    }

    @Test
    fun aPausedDownloadKeepsItsPartAndFetchesTheRest() {
        val url = url("apk/candy.apk")
        val served = URL(url).readBytes()
        val part = ByteArray(40) { 'x'.code.toByte() }
        dir.mkdirs()
        File(dir, StrUtils.md5Hash(url) + ".apk.part").writeBytes(part)

        val paused = engine.obtainApkInfo(url, "com.example.candy", served.size.toLong(), 3)
        assertEquals(ApkExtendInfo.ApkState.downloading, paused.apkState)
        assertEquals(ApkExtendInfo.DownloadingState.pause, paused.downloadingState)
        assertEquals(40L, paused.downloadProgress!!.downloaded)

        engine.download(url)
        StartProgram.settleUntil { engine.obtainApkInfo(url).apkState == ApkExtendInfo.ApkState.downloaded }
        assertArrayEquals(part + served.copyOfRange(40, served.size), File(dir, StrUtils.md5Hash(url) + ".apk").readBytes())
    }

    @Test
    fun aFileTheServerLacksEndsInError() {
        val url = url("apk/missing.apk")
        engine.download(url, DownloadConfig(autoRetryMax = 0))
        StartProgram.settleUntil { engine.obtainApkInfo(url).downloadingState == ApkExtendInfo.DownloadingState.error }
        assertEquals(ApkExtendInfo.ApkState.downloading, engine.obtainApkInfo(url).apkState)
        assertEquals(ApkExtendInfo.DownloadingState.error, recorder.infos.last().downloadingState)
    }

    @Test
    fun aNewSpeedLimitReachesTheRunningDownloadOfItsUrlOnly() {
        val fast = SpeedLimitResponseBody(url("apk/xiantu.apk"), 1024, ByteArray(2048).toResponseBody())
        val slow = SpeedLimitResponseBody(url("apk/candy.apk"), 1024, ByteArray(2048).toResponseBody())
        engine.updateSpeedLimit(url("apk/xiantu.apk"), 10485760L)
        assertEquals(10485760L, engine.getDownloadConfig(url("apk/xiantu.apk"))!!.speedLimit)
        assertEquals(10485760L, fast.speedLimit)
        assertEquals(1024L, slow.speedLimit)

        val start = SystemClock.uptimeMillis()
        fast.source().readByteArray()
        assertEquals(start, SystemClock.uptimeMillis())
        slow.source().readByteArray() // 1024 bytes, then a wait to the end of the second
        assertTrue(SystemClock.uptimeMillis() - start >= 1000)
        fast.close()
        slow.close()
    }
}
