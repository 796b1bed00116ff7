/*
 * Drives the settings screen under Robolectric against the test server that StartProgram starts
 * once for the whole class. Each test starts a fresh process, logs in from home, opens settings
 * from the profile tab and follows the started activity. The release the server publishes is
 * shared state. Tests raise it to 965, or to a forced 966, to reach the download path and the
 * forced prompt. tearDown puts it back to 964 and stops Koin before the next test's freshProcess.
 */
package com.normevo.box.module.setting

import android.app.Activity
import android.view.View
import android.webkit.WebView

import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.module.update.ApkDownloadService
import com.normevo.box.module.update.UpdateDialog
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.net.URL

/** The settings screen from the profile tab, with its rows: the agreement pages and the update check. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    companion object {
        /**
         * The server is started once for the class and stopped after its last test, so every test
         * in the class talks to the same running server.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = StartProgram.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartProgram.stopServer()
    }

    @Before
    fun freshProcess() = StartProgram.freshProcess()

    @After
    fun tearDown() {
        // Without this reset, a release raised by one test stays raised, and the next test's
        // update check would download or force an update instead of reporting the latest version.
        StartProgram.server.release(964, false) // back to the installed version
        stopKoin()
    }

    /** The profile tab's setting entry (the profile asks a visitor to log in). */
    private fun openSettings(home: Activity): Activity {
        StartProgram.login(home, "player01", "abc123")
        home.findViewById<View>(R.id.tv_setting).performClick()
        // follow picks up the activity the click started, so callers get the settings screen
        // itself and not the home activity.
        return StartProgram.follow(home)
    }

    private fun screen(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /** A row's page: its title, and the page the web view loads, as the server gives it. */
    private fun openPage(settings: Activity, row: Int): Pair<List<String>, String> {
        settings.findViewById<View>(row).performClick()
        val page = StartProgram.follow(settings)
        assertTrue(page is ProtocolActivity)
        // lastLoadedUrl is only the address the web view was asked to load, because Robolectric's
        // WebView renders nothing; the page is then fetched directly with URL.readText.
        val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // The address must point at the test server, so the title check reads the server's own
        // page.
        assertTrue(url, url.startsWith(StartProgram.server.baseUrl()))
        return screen(page) to URL(url).readText()
    }

    @Test
    fun settingsShowCacheAndVersionClearCacheAndOpenTheAgreementPages() {
        val home = StartProgram.home()
        // A 3072-byte file under the cache directory makes the cache size non-zero, so the screen
        // must not show 0.0B before clearing, and the file must be gone afterwards.
        val cached = File(home.cacheDir, "thumbs/1.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3072)) }
        val settings = openSettings(home)
        // settle runs pending work so that the computed cache size and the version text are on
        // screen before the texts are read.
        StartProgram.settle()
        val texts = screen(settings)
        assertTrue(texts.toString(), texts.containsAll(listOf("设置", "检查更新 （1.0.964)")))
        assertFalse(texts.toString(), texts.contains("0.0B"))

        settings.findViewById<View>(R.id.rl_clear_cache).performClick()
        StartProgram.settle()
        assertTrue(ShadowToast.showedToast("缓存你已清理"))
        assertTrue(screen(settings).contains("0.0B"))
        assertFalse(cached.exists())

        val (agreementTitle, agreement) = openPage(settings, R.id.rl_user_protocol)
        assertTrue(agreementTitle.toString(), agreementTitle.contains("用户协议"))
        assertTrue(agreement, agreement.contains("<title>用户协议</title>"))
        val (privacyTitle, privacy) = openPage(settings, R.id.rl_privacy_protocol)
        assertTrue(privacyTitle.toString(), privacyTitle.contains("隐私政策"))
        assertTrue(privacy, privacy.contains("<title>隐私政策</title>"))
    }

    @Test
    fun checkUpdateSaysLatestForTheSameVersionAndDownloadsANewerOne() {
        val home = StartProgram.home()
        val settings = openSettings(home)
        settings.findViewById<View>(R.id.rl_check_update).performClick()
        // The check answers asynchronously, so the test waits for the toast before asserting it.
        StartProgram.settleUntil { ShadowToast.showedToast("已经是最新版本") }
        assertTrue(ShadowToast.showedToast("已经是最新版本"))

        // With release 965 against the installed 964, the check finds a newer version and starts
        // ApkDownloadService instead of showing the latest-version toast.
        StartProgram.server.release(965, false)
        settings.findViewById<View>(R.id.rl_check_update).performClick()
        StartProgram.settleUntil { ShadowToast.showedToast("正在下载更新") }
        assertTrue(ShadowToast.showedToast("正在下载更新"))
        // nextStartedService removes one started service per call, and generateSequence stops at
        // null, so this walks the started services until the download service; first throws if
        // none matches.
        val download = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .first { it.component?.className == ApkDownloadService::class.java.name }
        // These extras are the Intent's contract with the service: the action code, and the
        // UpdateBean carrying version 965 with force false as released.
        assertEquals(3, download.getIntExtra("bundle_action", 0))
        val update = download.getParcelableExtra<UpdateBean>("bundle_update")!!
        assertEquals(965, update.appVersion.versionCode)
        assertEquals(false, update.force)
    }

    @Test
    fun checkUpdateAgainstAForcedReleaseGivesTheForcedPrompt() {
        val home = StartProgram.home()
        val settings = openSettings(home)
        StartProgram.server.release(966, true) // the server now refuses the old version with 410
        settings.findViewById<View>(R.id.rl_check_update).performClick()
        // A forced release is recognised by the UpdateDialog appearing rather than by a toast, so
        // the wait polls StartProgram.dialog().
        StartProgram.settleUntil { StartProgram.dialog() is UpdateDialog }

        val dialog = StartProgram.dialog() as UpdateDialog
        assertTrue(StartProgram.texts(dialog.window!!.decorView).contains("修复已知问题"))
        // For a forced release the close button is not shown, unlike the optional prompt.
        assertFalse(dialog.findViewById<View>(R.id.iv_close).isShown)
    }
}
