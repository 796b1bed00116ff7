/*
 * Drives the app's update flow under Robolectric against the served release data. An optional
 * release makes the home screen start the download service in the background and then show an
 * update dialog that can be closed. A forced release sends the splash to a screen that back does
 * not finish, and a missing download file leaves a retry notification. The server starts once per
 * class, so tearDown resets the release to 964 and the failed-download test restores the download
 * uri in a finally block. runDownloadService only pulls service intents that are already started,
 * so it must follow the screen that asked for the service.
 */
package com.normevo.box.module.update

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View

import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.peldevia.apk.ApkExtendInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update prompt (optional and forced) that start brings, and the update's download service. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobTest {

    companion object {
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
        // The release data lives on the class-wide server, so a test that announced 965 would
        // otherwise carry it into the next test.
        StartProgram.server.release(964, false) // back to the installed version
        // Stops the global Koin context so the next test's fresh process can start it again
        // without clashing with the one still running.
        stopKoin()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Read again on each use, as a getter, so it always wraps the notification service of the
     * current test's application.
     */
    private val notificationManager get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The system runs the download service the box asked for; returns the Intent it was started with. */
    private fun runDownloadService(): Intent {
        // Robolectric records started services instead of running them. This pulls them off that
        // queue one by one, dropping any other services, until the download service's intent. It
        // throws NoSuchElementException if the queue runs out first.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == ApkDownloadService::class.java.name }
        // Runs the service by hand with that intent: it is created, then given one start command
        // with flags 0 and start id 1.
        Robolectric.buildService(ApkDownloadService::class.java, intent).create().startCommand(0, 1)
        return intent
    }

    /**
     * An installer launch is a view intent of the package-archive MIME type whose file path
     * carries the awupdate- prefix; a null intent fails at the !! instead.
     */
    private fun assertInstaller(intent: Intent?) {
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertTrue(intent.data.toString(), intent.data!!.path!!.contains("awupdate-"))
    }

    @Test
    fun optionalUpdateDownloadsInTheBackgroundThenAsksToInstall() {
        StartProgram.server.release(965, false)
        val home = StartProgram.home()
        val started = runDownloadService()
        val notices = mutableListOf<String>() // what the notification shade shows at each step of the download
        // Each ApkExtendInfo event posted during the download snapshots every current notification
        // as its channel id and text. This way, notices that are later replaced are still seen.
        EventBus.getDefault().register(object {
            @Subscribe
            fun onApkEvent(info: ApkExtendInfo) = notificationManager.allNotifications
                .forEach { notices += it.channelId + " " + shadowOf(it).contentText }
        })
        // The home screen started the service with action 3 and the 965 update bean; the
        // notification checked below carries action 2 instead.
        assertEquals(3, started.getIntExtra("bundle_action", 0))
        assertEquals(965, started.getParcelableExtra<UpdateBean>("bundle_update")!!.appVersion.versionCode)
        StartProgram.settleUntil { StartProgram.dialog() is UpdateDialog }

        // The digits in the pattern let any countdown value match. Only one snapshot needs to show
        // it, since the finished notification, checked next, replaces it.
        assertTrue(notices.toString(), notices.any { it.matches(Regex("channel_apk_download \\d+秒后安装更新")) })
        val notification = notificationManager.allNotifications.single()
        assertEquals("channel_apk_download", notification.channelId)
        assertEquals("更新已下载完成，点击开始安装", shadowOf(notification).contentText)
        val dialog = StartProgram.dialog() as UpdateDialog
        assertTrue(StartProgram.texts(dialog.window!!.decorView).contains("修复已知问题"))
        // The close button shows for the optional release only; the forced test asserts that it is
        // hidden.
        assertTrue(dialog.findViewById<View>(R.id.iv_close).isShown)

        // Submitting starts the installer from the home screen itself.
        dialog.findViewById<View>(R.id.bt_submit).performClick()
        assertInstaller(shadowOf(home).nextStartedActivity)
        // the notification's action: the service installs too
        val install = shadowOf(notification.contentIntent).savedIntent
        // Action 2 makes the service start the installer, and it does so from the application
        // rather than from an activity, as the next assertion reads it from the app.
        assertEquals(2, install.getIntExtra("bundle_action", 0))
        Robolectric.buildService(ApkDownloadService::class.java, install).create().startCommand(0, 2)
        assertInstaller(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun failedDownloadPostsANotificationThatRetries() {
        StartProgram.server.release(965, false)
        // Points the download at a file the server does not have, so the download fails.
        StartProgram.editServer { it.getAsJsonObject("update").addProperty("uri", "apk/funbox-missing.apk") }
        try {
            StartProgram.home()
            runDownloadService()
            StartProgram.settleUntil { notificationManager.allNotifications.isNotEmpty() }

            val notification = notificationManager.allNotifications.single()
            assertEquals("更新下载失败，点击重试", shadowOf(notification).contentText)
            val retry = shadowOf(notification.contentIntent).savedIntent
            assertEquals(ApkDownloadService::class.java.name, retry.component!!.className)
            // The retry intent targets the same download service with action 1.
            assertEquals(1, retry.getIntExtra("bundle_action", 0))
        } finally {
            // Restored in finally because the server serves every test in the class, so a failed
            // assertion must not leave the broken uri behind.
            StartProgram.editServer { it.getAsJsonObject("update").addProperty("uri", "apk/funbox-964.apk") }
        }
    }

    @Test
    fun forcedUpdateShowsTheForceUpdateScreenThatDownloadsAndInstalls() {
        StartProgram.server.release(965, true) // start answers the old version with 410
        // launch returns the splash before the first-run agreement is accepted. tvAgree accepts
        // it, and the handshake then meets the forced release.
        val splash = StartProgram.launch()
        StartProgram.dialog()!!.findViewById<View>(R.id.tvAgree).performClick()
        StartProgram.settleUntil { StartProgram.dialog() is UpdateDialog }
        val dialog = StartProgram.dialog() as UpdateDialog
        assertFalse(dialog.findViewById<View>(R.id.iv_close).isShown)

        dialog.findViewById<View>(R.id.bt_submit).performClick()
        // The screen reached from the splash after submit must be the force-update screen.
        val force: Activity = StartProgram.follow(splash)
        assertTrue(force is XForceUpdateActivity)
        runDownloadService()
        // Waits until the download has finished and the screen shows its install label.
        StartProgram.settleUntil { StartProgram.texts(force.window.decorView).contains("[安装]") }

        assertTrue(StartProgram.texts(force.window.decorView).toString(), StartProgram.texts(force.window.decorView).contains("[安装]"))
        assertInstaller(shadowOf(force).nextStartedActivity) // a forced update installs as soon as it is there
        // Back is swallowed on this screen, so it does not start finishing.
        force.onBackPressed()
        assertFalse(force.isFinishing)
    }
}
