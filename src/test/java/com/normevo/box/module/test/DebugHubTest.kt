/*
 * Exercises the debug hub activity against the test server. Each test starts a fresh process, logs
 * in when asked, starts MainActivity by an explicit Intent and follows it. Most checks click a hub
 * button, run pending work with settle, and read the next started Intent from the activity's
 * shadow, so each click consumes its own Intent. Other checks read toasts, register a fake media
 * provider for uploads, or call MainApi and ApkEngine taken from Koin. Asynchronous results are
 * awaited with settleUntil before assertions, and Koin is stopped after every test.
 */
package com.normevo.box.module.test

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.GlobalErrorHandle
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.post.standard.PostStandardActivity
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.tag.TagSelectFragment
import com.normevo.box.module.test.activity.MainActivity
import com.normevo.box.module.test.list.TestListFragment
import com.normevo.box.module.test.pagestate.PageStateActivity
import com.normevo.box.module.test.webview.WebViewActivity
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.normevo.sdk.view.LoginDialogActivity
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.util.FragmentContainerActivity
import com.peldevia.net.CommonResponse
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlinx.coroutines.runBlocking

/** The debug hub (com.normevo.box.module.test) and the screens it opens, started by the hub's own Intent. */
@RunWith(RobolectricTestRunner::class)
class DebugHubTest {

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

    /**
     * Stopping Koin lets the next test's fresh process start its own container; starting Koin
     * while one is already running throws.
     */
    @After
    fun tearDown() = stopKoin()

    /** The program started (with a logged-in user when asked) and the hub opened by its Intent. */
    private fun hub(login: Boolean = false): MainActivity {
        val home = StartProgram.home()
        // Only tests that need a user's session log in; the default opens the hub as a visitor.
        if (login) StartProgram.login(home, "player01", "abc123")
        home.startActivity(Intent(home, MainActivity::class.java))
        // The cast fails the test if the Intent opened something other than MainActivity.
        return StartProgram.follow(home) as MainActivity
    }

    /** Clicks the button and returns the Intent it started, if any. */
    private fun click(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // settle runs pending work so that an activity started after the click is recorded before
        // it is read.
        StartProgram.settle()
        // nextStartedActivity removes the Intent from the shadow's queue, so each click reads only
        // its own; null means the button started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    private fun text(activity: Activity) = StartProgram.texts(activity.window.decorView)

    @Test
    fun eachButtonOpensItsScreen() {
        val hub = hub()
        val screens = mapOf(
            R.id.bt_post to PostStandardActivity::class.java, R.id.bt_h5 to WebViewActivity::class.java,
            R.id.bt_page_state to PageStateActivity::class.java, R.id.enterHome to HomeActivity::class.java,
            R.id.enterLogin to LoginActivity::class.java, R.id.select_forum_borad to ForumSelectedActivity::class.java)
        // Each button must start exactly its mapped activity; the !! fail the test when a button
        // starts nothing.
        screens.forEach { (button, screen) -> assertEquals(screen.name, click(hub, button)!!.component!!.className) }
        val fragments = mapOf(R.id.bt_list to TestListFragment::class.java,
            R.id.select_tag to TagSelectFragment::class.java, R.id.task_center to TaskCenterFragment::class.java)
        // Fragment screens all go through FragmentContainerActivity, which receives the fragment's
        // class name in the FRAGMENT_CLASS extra.
        fragments.forEach { (button, fragment) ->
            val intent = click(hub, button)!!
            assertEquals(FragmentContainerActivity::class.java.name, intent.component!!.className)
            assertEquals(fragment.name, intent.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
        }

        // The toast button starts no activity, so it is clicked directly. Its toast carries a
        // custom LinearLayout view placed at the bottom centre, which the next two lines check.
        hub.findViewById<View>(R.id.btn_toast).performClick()
        assertEquals(android.view.Gravity.CENTER_HORIZONTAL or android.view.Gravity.BOTTOM, ShadowToast.getLatestToast().gravity)
        assertTrue(ShadowToast.getLatestToast().view is android.widget.LinearLayout)
    }

    @Test
    fun errorCodeButtonsRestartReloginOrGoHome() {
        val hub = hub()
        // bt_400 restarts: it starts HomeActivity with key_action 1 and finishes the hub.
        val restart = click(hub, R.id.bt_400)!!
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        assertEquals(1, restart.getIntExtra("key_action", 0))
        assertTrue(hub.isFinishing)

        // bt_401 shows its toast and then goes to HomeActivity.
        val home = click(hub, R.id.bt_401)!!
        assertEquals("用户出现问题，请联系管理员", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, home.component!!.className)

        // bt_403 starts the login dialog activity.
        assertEquals(LoginDialogActivity::class.java.name, click(hub, R.id.bt_403)!!.component!!.className)
        // one login at a time: a second 403 while the first is open starts nothing
        assertNull(click(hub, R.id.bt_403))
    }

    @Test
    fun anUnknownErrorCodeIsLeftAlone() {
        val hub = hub()
        // Clearing earlier toasts means a null latest toast proves that this handler showed none.
        ShadowToast.reset()
        // The handler is built directly with code 500, which no hub button covers, using the app's
        // Moshi taken from Koin.
        GlobalErrorHandle(hub, CommonResponse(null, 500, "x"), KoinJavaComponent.get(com.squareup.moshi.Moshi::class.java)).handle()
        StartProgram.settle()
        // No started activity, no toast, and a hub still open together show that this code is
        // ignored.
        assertNull(shadowOf(hub).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(hub.isFinishing)
    }

    @Test
    fun networkProbesAnswerFromTheServer() {
        val hub = hub(login = true)
        // the hub taps its own test button after two seconds: a five-second coroutine
        StartProgram.settleUntil { text(hub).contains("Xiao ming is coming ~") }
        assertTrue(text(hub).toString(), text(hub).contains("Xiao ming is coming ~"))

        // The click's Intent is not used; the probe's result arrives later as a toast, so the wait
        // polls the latest toast text.
        click(hub, R.id.bt_network_start)
        StartProgram.settleUntil { ShadowToast.getTextOfLatestToast() == "startSuccess" }
        assertEquals("startSuccess", ShadowToast.getTextOfLatestToast())

        click(hub, R.id.bt_network_result_null)
        StartProgram.settleUntil { ShadowToast.getTextOfLatestToast().startsWith("github") }
        // Only the toast's prefix is checked; the rest of its text comes from the server's answer.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("github {"))

        // remind to do a task: the server counts the user's event, so the same event sent again is its second
        click(hub, R.id.remind_to_do_task)
        // The same event is submitted again through MainApi from Koin. A count of 2.0 shows the
        // button's submission reached the server first. An untyped JSON number read into a Map
        // comes back as a Double, hence 2.0.
        val again = runBlocking { KoinJavaComponent.get(MainApi::class.java).submitTask(MainApi.SubmitTaskParams("custom:153syapp", 1)) }
        assertEquals(2.0, (again as Map<*, *>)["count"])
    }

    @Test
    fun aPickedVideoIsUploadedAndTheMediaPickerIsAsked() {
        val hub = hub(login = true)
        StartProgram.settleUntil { text(hub).contains("Xiao ming is coming ~") } // the hub's own test tap is done
        // The upload button starts a chooser, and the picking Intent travels inside it as
        // EXTRA_INTENT.
        val pick = click(hub, R.id.bt_upload)!!
        val picker = pick.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_PICK, picker.action)
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, picker.data)
        // the media store knows the picked video's file
        val video = File(hub.filesDir, "clip.mp4").apply { writeBytes(ByteArray(300 * 1024) { it.toByte() }) }
        // The provider answers every query under the media authority with one row whose DATA
        // column is the video file's path, so any media content URI resolves to that file. Its
        // other operations are stubs.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
                MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(video.path)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // receiveResult hands the picker's answer to the hub as if the user had chosen a video.
        // The id in the URI does not matter to the provider above.
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/video/media/7")))
        // The wait also ends on failure, so a failed upload reaches the assertion below instead of
        // the test waiting for a success that never comes.
        StartProgram.settleUntil { text(hub).any { it.startsWith("upload s") || it.startsWith("upload f") } }
        // This is the first upload in the test, expected as id 1 under upload/1/; the second
        // upload below expects id 2.
        assertTrue(text(hub).toString(), text(hub).contains("upload success UploadResult(id=1, uri=upload/1/clip.mp4)"))

        val choose = click(hub, R.id.bt_upload_uri)!!
        assertEquals(Intent.ACTION_GET_CONTENT, choose.action)
        // The chooser must restrict itself to video MIME types only.
        assertTrue(choose.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.all { it.startsWith("video/") })
        // the picker answers with a video the media store knows: it is uploaded too
        shadowOf(hub).receiveResult(choose, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/video/media/8")))
        // The wait looks for id=2 specifically, because the first upload's success text is still
        // on screen.
        StartProgram.settleUntil { text(hub).any { it.startsWith("upload success UploadResult(id=2") || it.startsWith("upload f") } }
        assertTrue(text(hub).toString(), text(hub).contains("upload success UploadResult(id=2, uri=upload/2/clip.mp4)"))
    }

    @Test
    fun testApksDownloadThroughTheEngineAndTheLauncherIconSwitches() {
        val hub = hub()
        // The engine comes from Koin, and the test reads the same info objects that the buttons'
        // downloads update.
        val engine = KoinJavaComponent.get(ApkEngine::class.java)
        val market = "https://b6.market.xiaomi.com/download/AppStore/"
        val renren = engine.obtainApkInfo(market + "069ac5954265525db40ac1ff9371df0caca42b3a6/com.renren.mobile.android.apk")
        val qq = engine.obtainApkInfo(market + "0d47050cb2e5419d60b7ae432654c483cfa43bc0e/com.tencent.mobileqq.apk")
        click(hub, R.id.bt_download_with_package_name)
        click(hub, R.id.bt_download_without_package_name)
        // Both downloads run together, and the wait ends only when both report downloaded.
        StartProgram.settleUntil { listOf(renren, qq).all { it.apkState == ApkExtendInfo.ApkState.downloaded } }
        assertEquals(ApkExtendInfo.ApkState.downloaded, renren.apkState)
        assertEquals(ApkExtendInfo.ApkState.downloaded, qq.apkState)
        assertEquals("com.renren.mobile.android", renren.id.packageName)
        // The second button downloads without a package name, so its info carries none.
        assertNull(qq.id.packageName)

        // select_icon toggles this launcher component: the first click enables it and the second
        // disables it.
        val second = ComponentName(hub, "com.normevo.box.module.home.SecondLauncher")
        click(hub, R.id.select_icon)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, hub.packageManager.getComponentEnabledSetting(second))
        click(hub, R.id.select_icon)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, hub.packageManager.getComponentEnabledSetting(second))
    }

    @Test
    fun mockListPagesTenTimesThenEnds() {
        val hub = hub()
        hub.findViewById<View>(R.id.bt_list).performClick()
        val screen = StartProgram.follow(hub)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page arrives asynchronously; waiting for a non-empty adapter keeps the text
        // checks from reading an empty list.
        StartProgram.settleUntil { list.adapter!!.itemCount > 0 }
        assertTrue(text(screen).toString(), text(screen).contains("条目 0") && text(screen).any { it.contains("音量1") })
        // After bt_right1, a row shows 音量2 where it showed 音量1, so the rows update in place.
        screen.findViewById<View>(R.id.bt_right1).performClick()
        StartProgram.settle()
        assertTrue(text(screen).toString(), text(screen).any { it.contains("音量2") })
        // Each scroll to the last row lets the next page load. Twelve rounds exceed the pages
        // needed, so the list must stop at 100 rows and show the end-of-list text instead of
        // growing.
        repeat(12) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            StartProgram.settle()
        }
        assertEquals(100, (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.size)
        assertTrue(text(screen).contains(screen.getString(R.string.base_load_more_end)))
    }

    @Test
    fun pageStateShowsFailureThenRetrySucceeds() {
        val hub = hub()
        hub.findViewById<View>(R.id.bt_page_state).performClick()
        val screen = StartProgram.follow(hub)
        // btnFail makes the page fail with an exception; the retry text then appears in brackets
        // among the screen's texts.
        screen.findViewById<View>(R.id.btnFail).performClick()
        StartProgram.settleUntil { text(screen).contains("I'am exception") }
        assertTrue(text(screen).toString(), text(screen).contains("[" + screen.getString(R.string.base_state_retry) + "]"))
        // The retry view comes from the base library's resources, not the app's R.
        screen.findViewById<View>(com.peldevia.base.R.id.base_state_retry).performClick()
        StartProgram.settleUntil { text(screen).any { it.contains("小贱贱") } }
        assertTrue(text(screen).toString(), text(screen).any { it.contains("小贱贱") })
    }

    @Test
    fun webViewIsHandedThePage() {
        val hub = hub()
        hub.findViewById<View>(R.id.bt_h5).performClick()
        val screen = StartProgram.follow(hub)
        val web = screen.findViewById<WebView>(R.id.webview)
        // Only the requested address is checked, so no page is loaded from the network.
        assertEquals("http://www.33lc.com/h5/", shadowOf(web).lastLoadedUrl)
    }
}
