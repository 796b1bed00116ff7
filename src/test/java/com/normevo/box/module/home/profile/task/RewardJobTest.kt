package com.normevo.box.module.home.profile.task

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.peldevia.base.util.FragmentContainerActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.TabWidget
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.start.StartProgram
import com.normevo.box.widget.CircleLuckyPanelView
import com.normevo.sdk.view.task.TaskDialogActivity
import com.normevo.funbox.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The draws and their rewards from the make-money tab and a game's page, with the server stand-in up. */
@RunWith(RobolectricTestRunner::class)
class RewardJobTest {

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

    /** The home tabs of a user logged in from the program's start. */
    private fun homeAs(username: String): Activity {
        val home = StartProgram.home()
        StartProgram.login(home, username, "abc123")
        return home
    }

    /** Tab 2's make-money grid: a click on one of its four cells (0 wheel, 1 scratch card, 2 red packets, 3 video). */
    private fun makeMoneyCell(home: Activity, cell: Int) {
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(2).performClick()
        StartProgram.settle()
        home.findViewById<RecyclerView>(R.id.gridRecyclerView).getChildAt(cell).performClick()
    }

    /** A tap in the middle of a view, where the wheel has its start button. */
    private fun tapMiddle(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Clicks the view under root that shows text. */
    private fun click(root: View, text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(root)!!.performClick()
    }

    private fun coinsOnTheMakeMoneyTab(home: Activity): String {
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(2).performClick()
        StartProgram.settle()
        return home.findViewById<TextView>(R.id.tvExchange2).text.toString()
    }

    /** A spin takes the one draw, the server's prize is claimed into the coins; then no draws are left. */
    @Test
    fun luckyWheelPrizeIsClaimedThenNoDrawsAreLeft() {
        val home = homeAs("player01")
        val before = coinsOnTheMakeMoneyTab(home).toInt()
        makeMoneyCell(home, 0)
        val wheel = StartProgram.follow(home)
        tapMiddle(wheel.findViewById(R.id.lucky))
        StartProgram.settleUntil { StartProgram.dialog()?.findViewById<View>(R.id.close)?.isShown == true }
        val prize = StartProgram.dialog()!!.findViewById<TextView>(R.id.title).text.toString()
        StartProgram.dialog()!!.findViewById<View>(R.id.close).performClick()
        StartProgram.settle()
        assertEquals((before + prize.removeSuffix("个金币").toInt()).toString(), coinsOnTheMakeMoneyTab(home))

        tapMiddle(wheel.findViewById(R.id.lucky))
        StartProgram.settle()
        click(StartProgram.dialog()!!.window!!.decorView, "好的")
        StartProgram.follow(wheel)
        assertTrue(ShadowToast.showedToast("广告播放失败，请稍后再试"))
    }

    /** A red packet opens on the server's prize; the reward dialog claims it, and the packet dialog's second claim is refused. */
    @Test
    fun redPacketIsClaimedOnce() {
        val home = homeAs("player01")
        val before = coinsOnTheMakeMoneyTab(home).toInt()
        makeMoneyCell(home, 2)
        StartProgram.settle()
        val packet = StartProgram.dialog()!!
        packet.findViewById<View>(R.id.redpack).performClick()
        StartProgram.settleUntil { StartProgram.dialog() != packet }
        val prize = StartProgram.dialog()!!.findViewById<TextView>(R.id.title).text.toString()
        StartProgram.settleUntil { StartProgram.dialog()!!.findViewById<View>(R.id.close).isShown }
        StartProgram.dialog()!!.findViewById<View>(R.id.close).performClick()
        StartProgram.settle()
        packet.findViewById<View>(R.id.close).performClick()
        StartProgram.settle()
        assertEquals((before + prize.removeSuffix("个金币").toInt()).toString(), coinsOnTheMakeMoneyTab(home))
    }

    /** The card scratched open shows the server's prize; claimed double after the video (ads off). */
    @Test
    fun scratchCardIsClaimedDoubleAfterTheVideo() {
        val home = homeAs("player01")
        val before = coinsOnTheMakeMoneyTab(home).toInt()
        makeMoneyCell(home, 1)
        StartProgram.settle()
        val card = StartProgram.dialog()!!
        val shave = card.findViewById<View>(R.id.shave)
        val w = shave.width.toFloat()
        val h = shave.height.toFloat()
        shave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        for (i in 1..10) shave.dispatchTouchEvent(MotionEvent.obtain(0, 10L * i, MotionEvent.ACTION_MOVE, w * i / 10, h * i / 10, 0))
        shave.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, w, h, 0))
        val prize = card.findViewById<TextView>(R.id.rewardTitle).text.toString()
        UserManager.mAdIsOpen = false
        card.findViewById<View>(R.id.doubleReward).performClick()
        val started = shadowOf(home).peekNextStartedActivityForResult()
        val ad = StartProgram.follow(home)
        StartProgram.settleUntil { ad.isFinishing }
        shadowOf(home).receiveResult(started.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        StartProgram.settle()
        assertEquals((before + 2 * prize.removeSuffix("个金币").toInt()).toString(), coinsOnTheMakeMoneyTab(home))
    }

    /**
     * The task centre's download task goes through the SDK's task path to its game's page; the page's
     * lottery spins the circle wheel, free, on the server's prize, claimed into the coins.
     */
    @Test
    fun downloadTaskOpensItsGameWhoseLotterySpinsTheCircleWheel() {
        val home = homeAs("player01")
        val before = coinsOnTheMakeMoneyTab(home).toInt()
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(4).performClick()
        StartProgram.settle()
        home.findViewById<View>(R.id.tv_more).performClick()
        val center = StartProgram.follow(home)
        click(center.window.decorView, "立即下载")
        val detail = StartProgram.follow(center)
        assertEquals(AppDetailFragment::class.java.name, detail.intent.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
        assertEquals(3, detail.intent.getIntExtra("id", 0))
        detail.findViewById<View>(R.id.lottery).performClick()
        val wheel = StartProgram.follow(detail)
        click(wheel.window.decorView, "抽奖")
        StartProgram.settleUntil { StartProgram.dialog()?.findViewById<View>(R.id.close)?.isShown == true }
        val prize = StartProgram.dialog()!!.findViewById<TextView>(R.id.title).text.toString()
        StartProgram.dialog()!!.findViewById<View>(R.id.close).performClick()
        StartProgram.settle()
        assertEquals((before + prize.removeSuffix("个金币").toInt()).toString(), coinsOnTheMakeMoneyTab(home))

        val panel = wheel.findViewById<CircleLuckyPanelView>(R.id.lucky)
        val prizes = (panel.getChildAt(0) as ViewGroup).childCount // the wheel's image and its prizes
        panel.mPrizeList = panel.mPrizeList // the prizes handed over again replace those on the wheel
        StartProgram.settle()
        assertEquals(prizes, (panel.getChildAt(0) as ViewGroup).childCount)
    }

    /**
     * The task centre's download task of a game already installed opens its game page, which reports the
     * install; the finished task's reward pops up, and closing it claims it into the coins.
     */
    @Test
    fun installTaskIsReportedFromItsGamePage() {
        val home = homeAs("player02")
        val before = coinsOnTheMakeMoneyTab(home).toInt()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.candy"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.candy" }
        })
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(4).performClick()
        StartProgram.settle()
        home.findViewById<View>(R.id.tv_more).performClick()
        val center = StartProgram.follow(home)
        click(center.window.decorView, "立即下载")
        val reward = StartProgram.follow(center)
        assertEquals(TaskDialogActivity::class.java, reward.javaClass)
        assertTrue(StartProgram.texts(StartProgram.dialog()!!.window!!.decorView).contains("下载糖果连连消"))
        StartProgram.dialog()!!.findViewById<View>(R.id.iv_close).performClick()
        StartProgram.settle()
        assertEquals((before + 100).toString(), coinsOnTheMakeMoneyTab(home))
    }
}
