/*
 * Drives the home activity under Robolectric against a test server that the companion starts once
 * for the class, with StartProgram.freshProcess before each test and Koin stopped after it. Each
 * test gets the home from StartProgram.home(), acts through tab clicks, Back presses or Intents
 * delivered to the running instance, and calls StartProgram.settle before it reads tabs, visible
 * fragments, toasts or shown texts. The tab helpers look the TabWidget and TabHost up by id on
 * every call instead of keeping them, so they also read the views after a restart.
 */
package com.normevo.box.module.home

import android.app.Activity
import android.content.Intent
import android.widget.TabWidget
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.home.installapp.RecommendInstallFragment
import com.normevo.box.module.home.game.RankFragment
import com.normevo.box.module.home.homepage.HomePageFragment
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2
import com.normevo.box.module.home.profile.ProfileFragment
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.util.IntentStarter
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
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The home shell: its five tabs, Back, the key_action extras, the second-app strip and the recommended installs. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    /**
     * The server lives for the whole class, while freshProcess and stopKoin bracket every single
     * test.
     */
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
     * Koin keeps one global context, so stopping it here lets the next test's setup start a new
     * one.
     */
    @After
    fun tearDown() = stopKoin()

    private fun tabs(home: Activity) = home.findViewById<TabWidget>(android.R.id.tabs)

    private fun tabHost(home: Activity) = home.findViewById<android.widget.TabHost>(R.id.tabhost)

    /** The system hands a new Intent to the running single-top home. */
    private fun deliver(home: Activity, intent: Intent) {
        // callActivityOnNewIntent hands the Intent to onNewIntent of the existing instance, as the
        // system does for a single-top activity, instead of creating a second home.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, intent)
        StartProgram.settle()
    }

    @Test
    fun eachTabShowsItsScreenAndBackReturnsToTheFirstThenExits() {
        val home = StartProgram.home()
        val screens = listOf(ApplicationFragment::class.java, HomePageFragment::class.java,
            PlayingFragmentV2::class.java, RankFragment::class.java, ProfileFragment::class.java)
        // Walking from tab 4 down to 0 makes every click change the current tab, and the check
        // needs only one visible fragment of the class listed at that index, so the list order
        // must follow the tab order.
        for (index in 4 downTo 0) {
            tabs(home).getChildTabViewAt(index).performClick()
            StartProgram.settle()
            assertEquals(index, tabHost(home).currentTab)
            val shown = (home as HomeActivity).supportFragmentManager.fragments.filter { it.isVisible }
            assertTrue(shown.toString(), shown.any { screens[index].isInstance(it) })
        }
        // Leaving the shell on tab 3 gives the first Back a tab other than the first to return
        // from.
        tabs(home).getChildTabViewAt(3).performClick()
        StartProgram.settle()

        // Back follows three steps: from another tab it goes to tab 0; on tab 0 the first press
        // only shows the exit toast with the app name and keeps the activity; the next press
        // finishes it.
        home.onBackPressed()
        assertEquals(0, tabHost(home).currentTab)
        home.onBackPressed()
        assertEquals("再按一次退出" + home.getString(R.string.app_name), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun tappingTheCurrentTabScrollsItsListToTheTop() {
        val home = StartProgram.home()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last item first makes the first visible position greater than 0, so the
        // later check for 0 proves that the tap scrolled.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartProgram.settle()
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)

        // Tab 0 is already current, so this click reselects it and must bring the list back to
        // position 0.
        tabs(home).getChildTabViewAt(0).performClick()
        StartProgram.settle()

        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun keyActionExtrasSwitchReloadRestartAndFinish() {
        val home = StartProgram.home() as HomeActivity
        // key_action 3 with key_tab_index 4 selects the profile tab.
        deliver(home, Intent(home, HomeActivity::class.java).putExtra("key_action", 3).putExtra("key_tab_index", 4))
        assertEquals(4, tabHost(home).currentTab)

        // The fragment is kept so the identity check below proves that the reload put a new,
        // visible instance in its place.
        val before = home.supportFragmentManager.fragments.first { it is ProfileFragment }
        HomeActivity.startReloadHomeTab(home)
        // startReloadHomeTab starts an activity; the test takes that started Intent from the
        // shadow and delivers it to the same home, as single-top delivery would.
        deliver(home, org.robolectric.Shadows.shadowOf(home).nextStartedActivity)
        val after = home.supportFragmentManager.fragments.first { it is ProfileFragment }
        assertTrue(before !== after && after.isVisible)

        HomeActivity.startRestart(home)
        deliver(home, org.robolectric.Shadows.shadowOf(home).nextStartedActivity)
        // After the restart the test waits until all five tabs exist again, then expects a served
        // game title on screen.
        StartProgram.settleUntil { tabs(home).tabCount == 5 }
        assertEquals(5, tabs(home).tabCount)
        assertTrue(StartProgram.texts(home.window.decorView).contains("仙途问道"))

        // key_action 2 finishes the home.
        deliver(home, Intent(home, HomeActivity::class.java).putExtra("key_action", 2))
        assertTrue(home.isFinishing)
    }

    @Test
    fun theSecondAppStripStaysHiddenAndOpensNoSplash() {
        val home = StartProgram.home() as HomeActivity
        // The strip is found as the grandparent of its desc view; it must stay hidden, and even a
        // forced click adds no SplashFragment and keeps the home content shown.
        val strip = home.findViewById<android.view.View>(R.id.desc).parent.parent as android.view.View
        assertFalse(strip.isShown)
        strip.performClick()
        StartProgram.settle()
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("SplashFragment"))
        assertTrue(StartProgram.texts(home.window.decorView).contains("仙途问道"))
    }

    private fun recommend(home: HomeActivity, games: List<MarketInfo>): Activity {
        IntentStarter.create(home).withData("recommend_app", ArrayList(games)).startFragment(RecommendInstallFragment::class.java)
        return StartProgram.follow(home)
    }

    @Test
    fun recommendedInstallsHandTheCheckedGamesToTheEngine() {
        val home = StartProgram.home() as HomeActivity
        // The games come from the home view model's market list; states[2] below needs at least
        // three of them.
        val games = home.mViewModel.marketInfos.value!! // the install:index games
        val screen = recommend(home, games)
        val shown = StartProgram.texts(screen.window.decorView)
        games.forEach { assertTrue(shown.toString(), shown.contains(it.title)) }
        assertTrue(shown.toString(), shown.contains("已为你选好 1 款应用"))

        screen.findViewById<android.view.View>(R.id.qrb_install).performClick()
        StartProgram.settle()

        assertTrue(screen.isFinishing)
        val engine = KoinJavaComponent.get(ApkEngine::class.java)
        // Each game's engine state is looked up under the address made by getDownloadUrl from its
        // android url; only the checked game must have left the none state, while the first stays
        // none.
        val states = games.map { engine.obtainApkInfo(it.android!!.url!!.getDownloadUrl()).apkState }
        assertEquals(ApkExtendInfo.ApkState.none, states[0])
        assertTrue(states.toString(), states[2] != ApkExtendInfo.ApkState.none)
    }

    @Test
    fun recommendedInstallsShowNineAtMostWithThreeChecked() {
        val home = StartProgram.home() as HomeActivity
        val games = home.mViewModel.marketInfos.value!!
        // Ten games cycle over the served ones with ids 100 to 109 and titles 游戏0 to 游戏9, so with
        // nine at most 游戏8 is shown and 游戏9 is not, and three of them are checked.
        val ten = (0 until 10).map { games[it % games.size].copy(id = 100L + it, title = "游戏$it") }
        val shown = StartProgram.texts(recommend(home, ten).window.decorView)
        assertTrue(shown.toString(), shown.contains("游戏8") && !shown.contains("游戏9"))
        assertTrue(shown.toString(), shown.contains("已为你选好 3 款应用"))
    }
}
