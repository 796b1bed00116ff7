/*
 * Drives the whole app on Robolectric against a server that StartProgram starts once for the
 * class, and every test begins with StartProgram.freshProcess() and an empty record of statistics
 * calls. The tests check five things: the lifecycle watcher follows the current activity and shows
 * or hides the float button and mission alerts, user-update and logout broadcasts reach the
 * screens and the session header, the login history is shared through the box's provider, pages
 * and tab changes reach StatService, and the SDK uploads its kept events once a third arrives.
 */
package com.normevo.box

import android.content.Context
import android.content.Intent
import android.widget.TabWidget
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.baidu.mobstat.StatService
import com.normevo.account.AccountHistory
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.module.test.activity.MainActivity
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.kwhttp.data.task.NextTaskReward
import com.normevo.kwhttp.data.task.Wallet
import com.normevo.sdk.data.AccountStore
import com.normevo.sdk.data.AwUserManager
import com.normevo.sdk.data.SDKData
import com.normevo.sdk.floatview.FloatWindowManager
import com.normevo.sdk.popdotask.PopDoTaskManager
import com.normevo.sdk.statistics.AwEvent
import com.normevo.sdk.statistics.DatabaseEngine
import com.normevo.sdk.statistics.EventEngine
import com.normevo.sdk.view.LoginDialogActivity
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import com.peldevia.net.RetrofitClient
import com.peldevia.net.task.BoxAlert
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Background work: the lifecycle watchers, the account broadcasts, and the statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BackgroundTest.ShadowStatService::class])
class BackgroundTest {

    /**
     * The server is shared by all tests in the class and is stopped once they have all run.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartProgram.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartProgram.stopServer()
    }

    /** Baidu Mobstat is a host: what the app hands it is recorded. */
    @Implements(StatService::class)
    class ShadowStatService {
        companion object {
            val calls = mutableListOf<String>()

            @JvmStatic
            @Implementation
            fun onPageStart(context: Context, name: String) {
                calls += "start $name"
            }

            @JvmStatic
            @Implementation
            fun onPageEnd(context: Context, name: String) {
                calls += "end $name"
            }

            @JvmStatic
            @Implementation
            fun onEvent(context: Context, id: String, label: String) {
                calls += "event $id $label"
            }
        }
    }

    @Before
    fun freshProcess() {
        StartProgram.freshProcess()
        ShadowStatService.calls.clear()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Checks the float button and a mission alert against the screen on top. The agreement page is
     * expected to hide both, and the alert is expected to wait until the hub is back.
     */
    @Test
    fun watchersFollowTheCurrentActivityWithTheFloatButtonAndMissionAlerts() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        // The watcher is the app's instance held by Koin, the one that saw the hub resume.
        val watcher = KoinJavaComponent.get(GlobalActivityLifeCycle::class.java)
        val hub = Robolectric.buildActivity(MainActivity::class.java, Intent(home, MainActivity::class.java)).setup()
        assertSame(hub.get(), watcher.mCurrActivity)
        assertTrue(FloatWindowManager.getInstance().isShow)

        // the agreement page is on the SDK's lists: no float button and no mission alert over it
        ProtocolActivity.start(hub.get(), "用户协议", "start/agreement")
        // The agreement page is built from the intent the hub just started, so its extras are the
        // ones ProtocolActivity.start put there.
        val page = Robolectric.buildActivity(ProtocolActivity::class.java, shadowOf(hub.get()).nextStartedActivity).setup()
        assertSame(page.get(), watcher.mCurrActivity)
        assertFalse(FloatWindowManager.getInstance().isShow)
        val coin = Wallet().apply { type = "coin"; title = "金币"; unit = "" }
        val mission = MissionTask().apply {
            title = "每日签到"; taskEvent = "custom:sign"; taskEventCount = 1
            nextTaskReward = listOf(NextTaskReward().apply { taskAmount = 10; wallet = coin })
        }
        // The envelope carries only an alert with the one mission; its status argument is 0.
        val answer = CommonResponse(null, 0, null, null, BoxAlert().apply { this.mission = listOf(mission) })
        // The envelope goes straight to the client's event handler, the same path the converter
        // takes for a response that carries an alert.
        KoinJavaComponent.get(RetrofitClient::class.java).handleCommonNetEvent(answer)
        StartProgram.settle()
        // After the queued work settles, no mission dialog is expected over the agreement page.
        assertFalse(PopDoTaskManager.getInstance().isShow)

        // back on the hub: the float button, then the waiting mission
        page.pause().stop().destroy()
        hub.pause().resume()
        assertSame(hub.get(), watcher.mCurrActivity)
        assertTrue(FloatWindowManager.getInstance().isShow)
        assertFalse(PopDoTaskManager.getInstance().isShow)
        // The dialog is expected only once the main looper has run one second past the hub's
        // resume.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(PopDoTaskManager.getInstance().isShow)
    }

    /**
     * Checks that the SDK's user-update broadcast refreshes the home screen's nickname, and that
     * its logout broadcast removes the session header and opens the login dialog.
     */
    @Test
    fun accountBroadcastsReachTheScreens() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        val nickname = home.findViewById<TextView>(R.id.tv_nickname)
        assertEquals("阿星", nickname.text.toString())

        // the nickname changes on another device; the SDK's reward screens then ask for the user again
        val session = AwUserManager.getAwUserSession().session
        // The nickname is changed straight on the server with the logged-in session, so the screen
        // can only learn of it by asking again.
        val edit = Request.Builder().url(System.getProperty("funbox.server") + "user/me/edit").header("session", session)
            .post("{\"nickname\":\"星星\"}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(edit).execute().close()
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("com.awsdk.broadcast.update.user"))
        // Waits until the refresh triggered by the broadcast has reached the view.
        StartProgram.settleUntil { nickname.text.toString() == "星星" }
        assertEquals("星星", nickname.text.toString())

        // the SDK's sign-out: the box drops its session and asks for a login
        AwUserManager.loginOut()
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("com.awsdk.broadcast.logout.user"))
        StartProgram.settle()
        // The session entry is gone from the shared HEADERS map, so later requests go out without
        // it.
        assertFalse(NetConfig.HEADERS.containsKey("session"))
        assertEquals(LoginDialogActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * Checks that a login is written to the box's account history, with user id 1001 and the
     * current session, and that the SDK running as if inside a game reads that account and can
     * remove it from the box's history.
     */
    @Test
    fun gamesShareTheLoginHistoryThroughTheBoxProvider() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        // what a game reads from the box's provider (com.normevo.box.auth)
        val saved = AccountHistory.queryAllHistory(home, "com.normevo.box").single { it.userName == "player01" }
        assertEquals(1001L, saved.userId)
        assertEquals(AwUserManager.getAwUserSession().session, saved.userSession)

        // the SDK in a game, with the box installed: the box's accounts become its own, and a removal reaches the box
        SDKData.inBox = false
        try {
            AccountStore.getInstance().init()
            val account = AccountStore.getInstance().nameAccount.single { it.userName == "player01" }
            AccountStore.getInstance().removeAccount(account)
        } finally {
            SDKData.inBox = true
        }
        assertTrue(AccountHistory.queryAllHistory(home, "com.normevo.box").none { it.userName == "player01" })
    }

    /**
     * Checks that opening home reports the splash and first tab pages, and that switching to the
     * rank tab reports the page end, a tab_change event and the new page in that order.
     */
    @Test
    fun pagesAndEventsGoToMobstat() {
        val home = StartProgram.home()
        // On failure the message shows every recorded call.
        assertTrue(ShadowStatService.calls.toString(), ShadowStatService.calls.containsAll(
            listOf("start SplashFragment", "end SplashFragment", "start ApplicationFragment")))
        ShadowStatService.calls.clear()

        // Tab 3 is expected to be the rank tab; rank holds that tab's title as the event label.
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(3).performClick()
        StartProgram.settle()
        val rank = home.getString(R.string.tab_rank)
        // Later splash starts are filtered out so only the tab switch's three calls are compared.
        assertEquals(listOf("end ApplicationFragment", "event tab_change $rank", "start RankFragment"),
            ShadowStatService.calls.filter { !it.startsWith("start Splash") })
    }

    /**
     * Checks that the SDK keeps its first two events in its database and sends them once a third
     * arrives.
     */
    @Test
    fun theSdkUploadsItsEventsOnceMoreThanTwoAreKept() {
        val home = StartProgram.home() // the SDK's init started the statistics
        val engine = EventEngine.getInstance()
        AwEvent.onEvent(home, "open", "home")
        AwEvent.onEvent(home, "open", "rank")
        // Two events are expected to be counted and kept, with nothing sent yet.
        StartProgram.settleUntil { engine.mEventCount == 2 }
        assertEquals(2, DatabaseEngine.queryAllEvent().size)

        AwEvent.onEvent(home, "open", "profile")
        // The third event is expected to start an upload. The wait ends only once the count is
        // back to 0 and no send is running, after which the database is expected to be empty.
        StartProgram.settleUntil { engine.mEventCount == 0 && !engine.mSending }
        assertTrue(DatabaseEngine.queryAllEvent().isEmpty())
    }
}
