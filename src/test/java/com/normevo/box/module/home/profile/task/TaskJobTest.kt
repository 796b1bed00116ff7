package com.normevo.box.module.home.profile.task

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TabWidget
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.ad.luttery.LutteryFragment
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment
import com.normevo.box.start.StartProgram
import com.normevo.kwhttp.data.task.Wallet
import com.normevo.kwhttp.data.task.WalletUser
import com.normevo.funbox.R
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.data.AwUserManager
import com.normevo.sdk.view.LoginDialogActivity
import com.normevo.sdk.view.StartBoxActivity
import com.normevo.sdk.popdotask.PopDoTaskManager
import com.normevo.sdk.view.dialog.VerificationDialog
import com.normevo.sdk.widget.SignGridView
import com.normevo.sdk.view.task.TaskDialogActivity
import com.peldevia.base.util.FragmentContainerActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The task centre, the backpack, the exchange, the make-money header, the video for coins and the task popups
 * from the program's start.
 */
@RunWith(RobolectricTestRunner::class)
class TaskJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StartProgram.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StartProgram.stopServer()
    }

    @Before
    fun freshProcess() = StartProgram.freshProcess()

    @After
    fun stopKoinAfter() = stopKoin()

    private fun homeAs(username: String): Activity {
        val home = StartProgram.home()
        StartProgram.login(home, username, "abc123")
        return home
    }

    private fun tab(home: Activity, index: Int) {
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(index).performClick()
        StartProgram.settle()
    }

    /** A click on a view of the profile tab, and the screen it opens. */
    private fun fromProfile(home: Activity, id: Int): Activity {
        tab(home, 4)
        home.findViewById<View>(id).performClick()
        return StartProgram.follow(home)
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /** The profile's "more" opens the task centre: the sign-in header and the server's task groups. */
    @Test
    fun taskCentreShowsTheSignInAndTheTaskGroups() {
        val center = fromProfile(homeAs("player01"), R.id.tv_more)
        val texts = texts(center)
        assertTrue(texts.toString(), texts.containsAll(listOf("已连续签到0次", "[立即签到]", "日常任务", "看视频领金币", "[去完成]",
            "新手任务", "下载糖果连连消", "[立即下载]")))
    }

    /** "My coins" opens the backpack: what the user holds, from the server's wallets. */
    @Test
    fun backpackListsTheWalletsHeld() {
        val backpack = fromProfile(homeAs("player02"), R.id.tv_my_coin_task)
        assertEquals(listOf("抽奖券", "1", "全局通用", "红包", "1", "全局通用", "刮刮卡", "1", "全局通用"), texts(backpack).takeLast(9))
    }

    /** The make-money header's ticker moves on every 3 s, today's reward is drawn, its cells open the draws and the video. */
    @Test
    fun makeMoneyHeaderTicksAndItsShortcutsOpenTheirScreens() {
        val home = StartProgram.home()
        tab(home, 2)
        val ticker = home.findViewById<android.widget.TextSwitcher>(R.id.textSwitcher)
        val first = (ticker.currentView as TextView).text.toString()
        StartProgram.settleUntil { (ticker.currentView as TextView).text.toString() != first }
        assertNotEquals(first, (ticker.currentView as TextView).text.toString())
        assertTrue(home.findViewById<TextView>(R.id.tvToday2).text.toString().toInt() in 500..699)
        val grid = home.findViewById<RecyclerView>(R.id.gridRecyclerView)
        grid.getChildAt(0).performClick()
        assertEquals(LutteryFragment::class.java.name,
            shadowOf(home).nextStartedActivity.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
        grid.getChildAt(3).performClick()
        assertEquals(VideoAdActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.tvExchange3).performClick()
        assertEquals(ExchangeFragment::class.java.name,
            shadowOf(home).nextStartedActivity.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
    }

    /** The exchange asks a visitor to log in and an unverified user for the real name; then it is the code's own toast. */
    @Test
    fun exchangeAsksForTheLoginThenTheRealName() {
        val home = StartProgram.home()
        tab(home, 2)
        StartProgram.settleUntil { home.findViewById<View>(R.id.tvExchange3)?.hasOnClickListeners() == true } // the header is bound on a later frame
        home.findViewById<View>(R.id.tvExchange3).performClick()
        // the exchange page itself (a visitor's 403 may have started a login of its own meanwhile)
        val exchange = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartProgram.settleUntil { exchange.findViewById<View>(R.id.qrb_exchange) != null } // the page after its list
        exchange.findViewById<View>(R.id.qrb_exchange).performClick()
        assertEquals(LoginDialogActivity::class.java.name, shadowOf(exchange).nextStartedActivity.component!!.className)

        StartProgram.login(home, "player02", "abc123")
        tab(home, 2)
        StartProgram.settleUntil { home.findViewById<View>(R.id.tvCash3)?.hasOnClickListeners() == true }
        home.findViewById<View>(R.id.tvCash3).performClick()
        val unverified = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartProgram.settleUntil { unverified.findViewById<View>(R.id.qrb_exchange) != null }
        unverified.findViewById<View>(R.id.qrb_exchange).performClick()
        val realName = StartProgram.dialog()
        assertTrue(realName is VerificationDialog)
        realName!!.findViewById<TextView>(R.id.etRealName).text = "张三"
        realName.findViewById<TextView>(R.id.etIdCard).text = "110101199003071234"
        realName.findViewById<View>(R.id.btnSubmit).performClick()
        StartProgram.settleUntil { !realName.isShowing }
        unverified.findViewById<View>(R.id.qrb_exchange).performClick()
        assertEquals("去兑换金币正在紧张开发中~", ShadowToast.getTextOfLatestToast())
    }

    private fun coinsOnTheMakeMoneyTab(home: Activity): String {
        tab(home, 2)
        return home.findViewById<TextView>(R.id.tvExchange2).text.toString()
    }

    /**
     * Tab 2's video with ads off: skipped, it counts as watched, as the video screen's result tells the tab; the home
     * screen comes back to the front.
     */
    private fun watchVideo(home: Activity) {
        tab(home, 2)
        home.findViewById<RecyclerView>(R.id.gridRecyclerView).getChildAt(3).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home)
        val ad = StartProgram.follow(home)
        StartProgram.settleUntil { ad.isFinishing }
        shadowOf(home).receiveResult(started.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home)
    }

    /**
     * With ads off the make-money tab's video counts as watched towards the daily video task
     * (two videos): the first one's progress pops up as the SDK's task popup, the second completes the task and its
     * reward pops up, claimed into the coins; a third that day counts no more.
     */
    @Test
    fun videosForCoinsCompleteTheDailyVideoTaskOnce() {
        val home = homeAs("player01")
        val before = coinsOnTheMakeMoneyTab(home).toInt()
        UserManager.mAdIsOpen = false
        watchVideo(home)
        assertTrue(taskPopupShown())
        PopDoTaskManager.getInstance().dismissWindow()

        watchVideo(home)
        val reward = StartProgram.follow(home)
        assertEquals(TaskDialogActivity::class.java, reward.javaClass)
        assertTrue(StartProgram.texts(StartProgram.dialog()!!.window!!.decorView).contains("看视频领金币"))
        StartProgram.dialog()!!.findViewById<View>(R.id.qrb_pickup_one_reward).performClick()
        StartProgram.settle()
        assertEquals((before + 30).toString(), coinsOnTheMakeMoneyTab(home))

        watchVideo(home)
        assertEquals(home, StartProgram.follow(home))
        assertEquals((before + 30).toString(), coinsOnTheMakeMoneyTab(home))
    }

    /**
     * The profile's sign-in goes the SDK's task way to the box, whose game page reports the start to the
     * server; the day's reward pops up as the SDK's sign-in dialog, is claimed into the coins, and the header counts
     * the day.
     */
    @Test
    fun signInIsRewardedAndCounted() {
        val home = homeAs("player04")
        tab(home, 4)
        home.findViewById<View>(R.id.qrb_sign).performClick()
        val reward = StartProgram.follow(home)
        assertEquals(TaskDialogActivity::class.java, reward.javaClass)
        val signIn = StartProgram.dialog()!!
        assertTrue(StartProgram.texts(signIn.window!!.decorView).contains("签到成功，获得10金币"))
        signIn.findViewById<View>(R.id.iv_close).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartProgram.settle()
        tab(home, 4)
        assertTrue(texts(home).contains("已连续签到1次"))
        val held = texts(fromProfile(home, R.id.tv_my_coin_task))
        assertEquals("10", held[held.indexOf("金币") + 1])
    }

    /** The sign-in dialog's grid measures each day, also when a day's extra-reward tag stands before the next days. */
    @Test
    fun signInGridMeasuresEveryDayWithTagsBetweenThem() {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        val grid = SignGridView(context)
        val days = List(3) { View(context).apply { layoutParams = ViewGroup.LayoutParams(0, 40) } }
        grid.addView(days[0])
        grid.addView(SignGridView.FloatTextView(context, 0))
        grid.addView(days[1])
        grid.addView(days[2])
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(listOf(155, 155, 155), days.map { it.measuredWidth }) // (720 - 2 * 20 - 3 * 20) / 4
    }

    /** The SDK's user saved anew with so many coins, as when it refreshes the user from the server. */
    private fun coinsSaved(amount: Int) {
        val user = AwUserManager.getGson().run { fromJson(toJson(AwUserManager.getUser()), AwUserInfo::class.java) }
        user.wallet = listOf(Wallet().apply { type = "coin"; walletUser = WalletUser().apply { this.amount = amount.toFloat() } })
        AwUserManager.saveAwUserInfo(user)
    }

    /** Whether the SDK's task popup shows: it slides away after a few seconds, so the looper runs in small steps while it is awaited. */
    private fun taskPopupShown(): Boolean {
        for (i in 0 until 40) {
            if (PopDoTaskManager.getInstance().isShow) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        return PopDoTaskManager.getInstance().isShow
    }

    /** Runs the main looper task by task (each a step of the screen) until the coin count reads text. */
    private fun shows(coins: TextView, text: String): Boolean {
        for (i in 0 until 300) {
            if (coins.text.toString() == text) return true
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        return false
    }

    /**
     * The first tab's header counts the coins up to the SDK's newly saved user: a change while it counts ends on the
     * latest number, and after the same number again the next change counts up too.
     */
    @Test
    fun headerCoinCountEndsOnTheLatestChange() {
        val home = homeAs("player01")
        tab(home, 0)
        val coins = home.findViewById<TextView>(R.id.coinCount)
        coinsSaved(5)
        StartProgram.settle()
        coinsSaved(8)
        assertTrue(shows(coins, "8")) // bound; it counts up from 5 on the next frames
        coinsSaved(12)
        StartProgram.settle()
        assertEquals("12", coins.text.toString())
        coinsSaved(12)
        StartProgram.settle()
        coinsSaved(20)
        assertTrue(shows(coins, "20"))
        assertTrue(shows(coins, "15")) // counting up
        StartProgram.settle()
        assertEquals("20", coins.text.toString())
    }

    /**
     * The task popup of a first video (another user's: the server keeps the video counts of the class's tests): its
     * button tapped twice, as it slides away after the first tap, goes to the task once.
     */
    @Test
    fun taskPopupButtonTappedTwiceGoesToTheTaskOnce() {
        val home = homeAs("player04")
        UserManager.mAdIsOpen = false
        watchVideo(home)
        assertTrue(taskPopupShown())
        val button = PopDoTaskManager.getInstance().floatView.findViewById<View>(R.id.bt_submit)
        while (shadowOf(home).nextStartedActivity != null) Unit
        button.performClick()
        button.performClick()
        StartProgram.settleUntil { !PopDoTaskManager.getInstance().isShow } // it slides away
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(1, started.count { it == StartBoxActivity::class.java.name })
    }
}
