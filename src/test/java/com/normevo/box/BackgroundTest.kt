package com.normevo.box

import android.content.Context
import android.content.Intent
import android.widget.TabWidget
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.baidu.mobstat.StatService
import com.normevo.box.module.test.activity.MainActivity
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.kwhttp.data.task.Wallet
import com.normevo.kwhttp.data.task.WalletUser
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.data.AwUserManager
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

/** Background work: the lifecycle watchers, the account broadcasts, and the statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BackgroundTest.ShadowStatService::class])
class BackgroundTest {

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

    @Test
    fun watchersFollowTheCurrentActivityWithTheFloatButtonAndMissionAlerts() {
        val home = StartProgram.home()
        val watcher = KoinJavaComponent.get(GlobalActivityLifeCycle::class.java)
        assertSame(home, watcher.mCurrActivity)
        assertTrue(FloatWindowManager.getInstance().isShow)

        val hub = Robolectric.buildActivity(MainActivity::class.java, Intent(home, MainActivity::class.java)).setup()
        assertSame(hub.get(), watcher.mCurrActivity)
        assertTrue(FloatWindowManager.getInstance().isShow)

        // a network answer saying the session is gone: the SDK's login dialog, without the float button
        KoinJavaComponent.get(RetrofitClient::class.java).handleCommonNetEvent(CommonResponse(null, 403, "请先登录"))
        StartProgram.settle()
        val login = Robolectric.buildActivity(LoginDialogActivity::class.java, shadowOf(hub.get()).nextStartedActivity).setup()
        assertSame(login.get(), watcher.mCurrActivity)
        assertFalse(FloatWindowManager.getInstance().isShow)

        // a mission that comes with an answer waits while the login dialog shows
        val mission = MissionTask().apply { title = "每日签到"; taskEvent = "custom:sign"; taskEventCount = 1 }
        watcher.onNetEvent(CommonResponse(null, 0, null, null, BoxAlert().apply { this.mission = listOf(mission) }))
        StartProgram.settle()
        assertFalse(PopDoTaskManager.getInstance().isShow)

        // back on the hub: the float button and then the mission show
        login.pause().stop().destroy()
        hub.pause().resume()
        StartProgram.settle()
        assertSame(hub.get(), watcher.mCurrActivity)
        assertTrue(FloatWindowManager.getInstance().isShow)
        assertTrue(PopDoTaskManager.getInstance().isShow)
    }

    @Test
    fun accountBroadcastsReachTheScreens() {
        val home = StartProgram.home()
        // the SDK saves changed user info: the box's screens show it
        val user = AwUserManager.getUser()
        val changed = AwUserInfo().apply {
            id = user.id
            nickname = user.nickname
            wallet = listOf(Wallet().apply { type = "coin"; walletUser = WalletUser().apply { amount = 1234f } })
        }
        AwUserManager.saveAwUserInfo(changed)
        StartProgram.settle()
        assertEquals("1234", home.findViewById<TextView>(R.id.coinCount).text.toString())

        // the SDK's sign-out: the box drops its session and asks for a login
        AwUserManager.loginOut()
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("com.awsdk.broadcast.logout.user"))
        StartProgram.settle()
        assertFalse(NetConfig.HEADERS.containsKey("session"))
        assertEquals(LoginDialogActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun pagesAndEventsGoToMobstat() {
        val home = StartProgram.home()
        assertTrue(ShadowStatService.calls.toString(), ShadowStatService.calls.containsAll(
            listOf("start SplashFragment", "end SplashFragment", "start ApplicationFragment")))
        ShadowStatService.calls.clear()

        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(3).performClick()
        StartProgram.settle()
        val rank = home.getString(R.string.tab_rank)
        assertEquals(listOf("end ApplicationFragment", "event tab_change $rank", "start RankFragment"),
            ShadowStatService.calls.filter { !it.startsWith("start Splash") })
    }

    @Test
    fun theSdkUploadsItsEventsOnceMoreThanTwoAreKept() {
        val home = StartProgram.home()
        val engine = EventEngine.getInstance()
        // init puts the SDK's crash handler first; it ends the process when no handler was there before, so
        // this test process keeps its own
        val processHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        AwEvent.init(home.application)
        Thread.setDefaultUncaughtExceptionHandler(processHandler)
        AwEvent.onEvent(home, "open", "home")
        AwEvent.onEvent(home, "open", "rank")
        StartProgram.settleUntil { engine.mEventCount == 2 }
        assertEquals(2, DatabaseEngine.queryAllEvent().size)

        AwEvent.onEvent(home, "open", "profile")
        StartProgram.settleUntil { engine.mEventCount == 0 && !engine.mSending }
        assertTrue(DatabaseEngine.queryAllEvent().isEmpty())
    }
}
