/*
 * Runs the games area end to end under Robolectric on a tall w360dp-h1600dp screen, against a test
 * server started once per class, with freshProcess before and endProcess after each test. Tests
 * act through the real views: click finds a shown text and climbs to the nearest view with a click
 * listener, button climbs from a game's title to the bt_android download button of its row, and
 * names and shown read TextViews by id in tree order. Because views walks only shown views, hidden
 * pages and tabs add nothing to any of these lists. Server state is read straight through MainApi
 * inside runBlocking, and installs are imitated in the shadow package manager followed by a
 * package-added broadcast.
 */
package com.normevo.box.module.home.game

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TabWidget
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.normevo.box.GlobalActivityLifeCycle
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2
import com.normevo.box.start.StartProgram
import com.normevo.box.widget.DownloadProgressView
import com.normevo.box.widget.FixedOneSizeImageView
import com.normevo.funbox.R
import com.normevo.sdk.tools.StrUtils
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.apk.DownloadConfig
import com.tubb.smrv.SwipeHorizontalMenuLayout
import kotlinx.coroutines.runBlocking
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
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * The games area from the program's start: home blocks, category tabs, rankings, tag lists, a game's page, a download
 * to the installer and the opened game, an H5 game, a speed-up, the install report and my games.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GamesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartProgram.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartProgram.stopServer()
    }

    @Before fun freshProcess() = StartProgram.freshProcess()
    @After fun tearDown() = StartProgram.endProcess()

    @Test
    fun homeBlocksOpenTheListOfTheirTagToItsLastPage() {
        val home = StartProgram.home()
        // mCurrentFragment is the page now shown inside the application fragment; its view holds
        // the home blocks.
        val blocks = fragment<ApplicationFragment>(home).mCurrentFragment!!.requireView()
        assertTrue(texts(blocks).containsAll(listOf("热门推荐", "编辑推荐", "角色扮演")))

        click(blocks, "热门推荐") // the block's title: the games of its tag 热门
        val hot = StartProgram.follow(home)
        assertEquals(listOf("仙途问道", "江湖剑影", "糖果连连消"), names(hot.window.decorView))
        // The footer text is the last shown text, so the tag list has loaded to its end.
        assertEquals("没有更多了", texts(hot.window.decorView).last())

        val list = blocks.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1) // to the last blocks, which asks for the next page (none)
        StartProgram.settle()
        // A second scroll reaches the end of the list as it stands after the first settle, where
        // the tag block and the footer are expected.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartProgram.settle()
        assertTrue(texts(blocks).toString(), texts(blocks).containsAll(listOf("热门标签", "新游速递", "没有更多了")))
        click(blocks, "单机") // a tag of the tag block
        val single = StartProgram.follow(home)
        assertEquals(listOf("糖果连连消", "城市酷跑", "方块物语", "跳跳小球"), names(single.window.decorView))
    }

    @Test
    fun aCategoryTabListsItsGamesAndAChipNarrowsThem() {
        val home = StartProgram.home()
        val application = fragment<ApplicationFragment>(home)
        application.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick() // 角色扮演
        StartProgram.settle()
        assertEquals(listOf("仙途问道", "江湖剑影", "蜀山剑缘"), names(application.mCurrentFragment!!.requireView()))

        click(application.requireView(), "武侠")
        // The chip filter is waited for on the shown names, since a single settle need not be
        // enough for the list to change.
        StartProgram.settleUntil { names(application.mCurrentFragment!!.requireView()) == listOf("江湖剑影") }
        assertEquals(listOf("江湖剑影"), names(application.mCurrentFragment!!.requireView()))

        click(application.requireView(), "全部")
        StartProgram.settleUntil { names(application.mCurrentFragment!!.requireView()).size == 3 }
        assertEquals(listOf("仙途问道", "江湖剑影", "蜀山剑缘"), names(application.mCurrentFragment!!.requireView()))

        application.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view.performClick() // 推荐
        StartProgram.settle()
        // After switching back to tab 0, a category name in a block switches the tab and its list
        // shows that category's four games.
        click(application.mCurrentFragment!!.requireView(), "休闲益智") // the category block's menu switches the tab
        StartProgram.settle()
        assertEquals(listOf("糖果连连消", "城市酷跑", "方块物语", "跳跳小球"), names(application.mCurrentFragment!!.requireView()))
    }

    @Test
    fun rankingsNumberTheGamesOfEachRankBlock() {
        val home = StartProgram.home()
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(3).performClick()
        StartProgram.settle()
        val rank = fragment<RankFragment>(home)
        val hot = rank.mCurrentFragment!!.requireView()
        // Only the first three rows are compared here, because names and shown read shown views
        // only and lower rows are not laid out before the scroll.
        assertEquals(listOf("仙途问道", "糖果连连消", "江湖剑影"), names(hot).take(3)) // best rated first
        assertEquals(listOf("1", "2", "3"), shown(hot, R.id.index).take(3))
        // Position 8 is the ninth row, so after the scroll the last shown name is the ninth game
        // and its index reads 9.
        hot.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(8)
        StartProgram.settle()
        assertEquals("天机城", names(hot).last())
        assertEquals("9", shown(hot, R.id.index).last())

        // Setting the pager item moves to the second rank block; mCurrentFragment then gives its
        // page, which numbers its own games from 1 again.
        rank.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1 // 新游榜
        StartProgram.settle()
        val new = rank.mCurrentFragment!!.requireView()
        assertEquals(listOf("城市酷跑", "蜀山剑缘", "方块物语", "天机城"), names(new))
        assertEquals(listOf("1", "2", "3", "4"), shown(new, R.id.index))
    }

    @Test
    fun aGamesPageShowsItsGameRelatedGamesCouponsAndMissions() {
        val home = StartProgram.home()
        click(fragment<ApplicationFragment>(home).mCurrentFragment!!.requireView(), "仙途问道")
        val detail = StartProgram.follow(home)
        val page = detail.window.decorView
        assertEquals(listOf("仙途问道", "蜀山剑缘"), names(page)) // the game, then 大家还下载了 from its category 仙侠
        assertTrue(texts(page).containsAll(listOf("御剑飞行的仙侠手游", "大家还下载了", "试玩有奖任务(1)", "游戏代金券(1)")))

        // Each entry opens a dialog; it is dismissed before the next click so
        // StartProgram.dialog() reads only the new one.
        click(page, "游戏代金券(1)")
        StartProgram.settle()
        assertTrue(texts(StartProgram.dialog().window!!.decorView).containsAll(listOf("仙途问道代金券", "10元")))
        StartProgram.dialog().dismiss()
        click(page, "试玩有奖任务(1)")
        StartProgram.settle()
        assertTrue(texts(StartProgram.dialog().window!!.decorView).contains("打开仙途问道"))
        StartProgram.dialog().dismiss()

        // Opened by id 3, the page again shows the game first and then one related game.
        AppDetailFragment.start(home, 3, false) // by id, as the task routing opens it
        val byId = StartProgram.follow(home).window.decorView
        assertEquals(listOf("糖果连连消", "方块物语"), names(byId))
        assertTrue(texts(byId).contains("轻松好玩的三消游戏"))
    }

    /** A game page's cover keeps its fixed height, also a new one, at its image's ratio; its image may come before its place. */
    @Test
    fun aCoverFollowsItsFixedHeightAtTheImagesRatio() {
        val home = StartProgram.home()
        // The 200 by 100 image has a 2:1 ratio, so at fixed height 50 the width must be 100, and
        // at 80 it must be 160.
        val image = BitmapDrawable(home.resources, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        // This cover never joins a layout; setting its image only has to pass without an error.
        FixedOneSizeImageView(home, 0, 50).setImageDrawable(image) // not yet in a layout
        val cover = FixedOneSizeImageView(home, 0, 50)
        val covers = LinearLayout(home).apply { addView(cover, ViewGroup.MarginLayoutParams(WRAP_CONTENT, MATCH_PARENT)) }
        home.addContentView(covers, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        cover.setImageDrawable(image)
        StartProgram.settle()
        assertEquals(listOf(100, 50), listOf(cover.width, cover.height))
        // Changing mFixedHeight on a cover already laid out must lay it out again with the width
        // recomputed from the ratio.
        cover.mFixedHeight = 80
        StartProgram.settle()
        assertEquals(listOf(160, 80), listOf(cover.width, cover.height))
    }

    @Test
    fun aGameIsDownloadedInstalledAndOpenedFromItsPage() {
        val home = loggedInHome()
        val blocks = fragment<ApplicationFragment>(home).mCurrentFragment!!.requireView()
        click(blocks, "仙途问道")
        val detail = StartProgram.follow(home)
        // The address is built from the funbox.server system property; its MD5 names the
        // downloaded file checked below.
        val url = System.getProperty("funbox.server") + "apk/xiantu.apk"

        click(detail.window.decorView, "立即下载")
        // The test waits for the started installer instead of a fixed number of settles, since the
        // download takes several rounds.
        StartProgram.settleUntil { started().peekNextStartedActivity() != null }
        val installer = started().nextStartedActivity // the auto-install of the finished download
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The file path depends only on the download address: /dlapk/, the MD5 hash of the URL,
        // then .apk.
        assertTrue(installer.data.toString().endsWith("/dlapk/" + StrUtils.md5Hash(url) + ".apk"))
        val button = button(blocks, "仙途问道") // the list's button got the progress too
        assertEquals(ApkExtendInfo.ApkState.downloaded, button.mApkInfo.apkState)
        assertEquals(100, button.mProgress)
        assertTrue(texts(detail.window.decorView).contains("安装"))

        // After the imitated install the page shows 启动; clicking it starts an activity of the
        // game's package, and the server then lists the game as opened and counts app:open:1.
        install("com.example.xiantu")
        assertTrue(texts(detail.window.decorView).contains("启动"))
        click(detail.window.decorView, "启动")
        StartProgram.settle()
        assertEquals("com.example.xiantu", shadowOf(detail).nextStartedActivity.component!!.packageName)
        assertEquals("仙途问道", opened().first())
        // submitted returns an Object here, so the count must equal the Double 1.0 for
        // assertEquals to pass.
        assertEquals(1.0, submitted("app:open:1"))
    }

    @Test
    fun anH5GamePlaysItsServedPage() {
        val home = loggedInHome()
        clickInCategory(home, 2, "跳跳小球") // 休闲益智
        val game = StartProgram.follow(home)

        // The WebView's last loaded URL must be the served H5 page, and reading that URL over the
        // network checks that its title is the game's.
        val page = shadowOf(game.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals(System.getProperty("funbox.server") + "h5/jump.html", page)
        assertTrue(URL(page).readText().contains("<title>跳跳小球</title>"))
        // One open of this game is counted under app:open:8, and it heads the user's opened games.
        assertEquals(1.0, submitted("app:open:8"))
        assertEquals("跳跳小球", opened().first())
    }

    @Test
    fun speedingUpPlaysAVideoThatFailsAndTheDownloadGoesOnUnsped() {
        val home = loggedInHome()
        click(fragment<ApplicationFragment>(home).mCurrentFragment!!.requireView(), "仙途问道")
        val detail = StartProgram.follow(home)
        click(detail.window.decorView, "试玩有奖任务(1)")
        StartProgram.settle()
        // A mission's button starts the download, which brings up the speed-up prompt read next.
        click(StartProgram.dialog().window!!.decorView, "打开仙途问道") // the game's mission: it downloads, and a speed-up is offered
        StartProgram.settle()
        val prompt = StartProgram.dialog().window!!.decorView
        assertTrue(texts(prompt).contains("游戏正在下载中，游戏内更多任务等你来玩。快去加速下载吧！"))
        click(prompt, "加速")
        StartProgram.settle()
        // The video activity is taken from the detail's started activities; in this environment it
        // fails, shows its toast, finishes, and leaves lIsSpeed false, so the download is not sped
        // up.
        StartProgram.dialog().findViewById<View>(R.id.gotoSpeedDownload).performClick() // the speed dialog: watch a video

        val video = StartProgram.follow(detail)
        assertTrue(video is VideoAdActivity)
        assertEquals("广告播放失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertTrue(video.isFinishing)
        assertEquals(false, fragment<AppDetailFragment>(detail).mViewModel.lIsSpeed.value)
    }

    @Test
    fun aFinishedDownloadGoesToTheInstallerAndTheInstallIsReported() {
        val home = loggedInHome()
        clickInCategory(home, 1, "江湖剑影") // 角色扮演
        // Clicking the list button downloads the game until the installer opens with the APK type;
        // the imitated install is then reported once as app:install:2.
        StartProgram.settleUntil { started().peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", started().nextStartedActivity.type)
        install("com.example.jianghu")
        assertEquals(1.0, submitted("app:install:2"))

        // a download that asks for no install (as the box's optional update does) opens no installer
        val engine = KoinJavaComponent.get(ApkEngine::class.java)
        val url = System.getProperty("funbox.server") + "apk/sanguo.apk"
        // With autoInstall false the download reaches the downloaded state but starts no activity,
        // so nextStartedActivity is null.
        engine.download(url, DownloadConfig(autoInstall = false))
        StartProgram.settleUntil { engine.obtainApkInfo(url).apkState == ApkExtendInfo.ApkState.downloaded }
        assertEquals(ApkExtendInfo.ApkState.downloaded, engine.obtainApkInfo(url).apkState)
        assertNull(started().nextStartedActivity)

        // a file that is not the size its game gives is downloaded once more, then its button offers a retry (重试)
        StartProgram.editServer { seed ->
            seed.getAsJsonArray("apps").map { it.asJsonObject }.first { it["title"].asString == "城市酷跑" }
                .getAsJsonObject("android").addProperty("packageSize", 120)
        }
        // After packageSize is set to 120 in the served data, the download ends with
        // downloadingState error while its apkState stays downloading, and no installer is
        // started.
        val list = clickInCategory(home, 2, "城市酷跑") // 休闲益智
        StartProgram.settleUntil { button(list, "城市酷跑").mApkInfo.downloadingState == ApkExtendInfo.DownloadingState.error }
        assertEquals(ApkExtendInfo.ApkState.downloading, button(list, "城市酷跑").mApkInfo.apkState)
        assertEquals(ApkExtendInfo.DownloadingState.error, button(list, "城市酷跑").mApkInfo.downloadingState)
        assertNull(started().nextStartedActivity)
    }

    @Test
    fun myGamesListTheOpenedGamesAndDeleteRemovesOne() {
        val home = loggedInHome()
        clickInCategory(home, 1, "江湖剑影") // 角色扮演: opened by its download
        StartProgram.settle()

        // Tab 2 holds my games, whose rows are swipe menu layouts with a title and a delete
        // button.
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(2).performClick()
        StartProgram.settle()
        val playing = fragment<PlayingFragmentV2>(home).requireView()
        assertEquals("江湖剑影", myGames(playing).first()) // the last opened first
        assertTrue(myGames(playing).contains("糖果连连消"))
        assertTrue(texts(playing).containsAll(listOf("猜你喜欢", "仙途问道"))) // then the blocks of mineApp:index

        // Deleting the row of 糖果连连消 must remove it from both the shown list and the server's list
        // while 江湖剑影 stays.
        views(playing).filterIsInstance<SwipeHorizontalMenuLayout>()
            .first { it.findViewById<TextView>(R.id.title).text == "糖果连连消" }
            .findViewById<View>(R.id.bt_delete).performClick()
        StartProgram.settle()
        assertFalse(myGames(playing).contains("糖果连连消"))
        assertFalse(opened().contains("糖果连连消"))
        assertTrue(opened().contains("江湖剑影"))
    }

    /**
     * Titles of the shown swipe-menu rows, in tree order, so the most recently opened comes first.
     */
    private fun myGames(root: View) =
        views(root).filterIsInstance<SwipeHorizontalMenuLayout>().map { it.findViewById<TextView>(R.id.title).text.toString() }

    @Test
    fun aGameWithoutAnApkAddressSaysSoAndDownloadsNothing() {
        val home = StartProgram.home()
        val list = clickInCategory(home, 3, "天机城") // 策略
        StartProgram.settle()
        // Without an apk address the click only shows the toast, and the engine state of the game
        // stays none.
        assertEquals("android信息不完整", ShadowToast.getTextOfLatestToast())
        assertEquals(ApkExtendInfo.ApkState.none, button(list, "天机城").mApkInfo.apkState)
    }

    /**
     * Logs in, then selects tab 0 again, because the tests start from its blocks and category
     * tabs.
     */
    private fun loggedInHome(): Activity {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(0).performClick()
        StartProgram.settle()
        return home
    }

    /** The package installed, as the system installer does: the package manager has it, and says so. */
    private fun install(packageName: String) {
        val app = RuntimeEnvironment.getApplication()
        // The package gets application info and a launcher activity with MAIN and LAUNCHER, so a
        // launch intent for it can resolve; the ACTION_PACKAGE_ADDED broadcast then tells
        // listeners of the install.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
        val launcher = ComponentName(packageName, "$packageName.MainActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$packageName")))
        StartProgram.settle()
    }

    /**
     * The activities started from the box's current activity, as the installer is: in Robolectric no screen
     * comes back on top by itself, so after the login it stays the login's finished screen.
     */
    private fun started() = shadowOf(KoinJavaComponent.get(GlobalActivityLifeCycle::class.java).mCurrActivity)

    /**
     * Runs one suspending MainApi call to completion on the test thread and returns its result.
     */
    private fun <T> api(call: suspend MainApi.() -> T): T = runBlocking { KoinJavaComponent.get(MainApi::class.java).call() }

    /** The titles of the server's "my games" of the user, the last opened first. */
    private fun opened() = api { marketMine(MainApi.Page(1)) }.map { it.app.title }

    /** How often the user's task event reached the server (a submit of none answers the count). */
    private fun submitted(taskEvent: String) = (api { submitTask(MainApi.SubmitTaskParams(taskEvent, 0)) } as Map<*, *>)["count"]

    /** Opens a category tab of tab 0 and clicks the button of a game in its list; returns the list's view. */
    private fun clickInCategory(home: Activity, tab: Int, game: String): View {
        val application = fragment<ApplicationFragment>(home)
        application.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.view.performClick()
        StartProgram.settle()
        // also returns the list view itself after clicking the game's button in it.
        return application.mCurrentFragment!!.requireView().also { button(it, game).performClick() }
    }

    /** The download button in the row of a game. */
    private fun button(root: View, game: String): DownloadProgressView {
        // Starts at the first shown TextView with the exact title and climbs parents until one
        // contains bt_android; a missing title makes first throw, and a parent that is not a View
        // makes the cast throw.
        var view: View? = views(root).first { it is TextView && it.text.toString() == game }
        while (view!!.findViewById<View>(R.id.bt_android) == null) view = view.parent as View
        return view.findViewById(R.id.bt_android)
    }

    /**
     * Takes the first fragment of type F held by the activity's support manager, and throws when
     * there is none.
     */
    private inline fun <reified F : Fragment> fragment(activity: Activity): F =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    /**
     * removeSurrounding strips one pair of brackets only when both are there, so a label shown in
     * brackets compares as its bare text.
     */
    private fun texts(root: View): List<String> = StartProgram.texts(root).map { it.removeSurrounding("[", "]") }

    /** The game names shown under root, in order. */
    private fun names(root: View) = shown(root, R.id.name)

    /**
     * Keeps only TextViews with that id, in the depth-first order views gives them.
     */
    private fun shown(root: View, id: Int): List<String> = views(root).filter { it.id == id && it is TextView }
        .map { (it as TextView).text.toString() }

    /**
     * Walks depth first, parent before children, and prunes any subtree whose root is not shown,
     * so invisible, gone or detached views and all their children are left out.
     */
    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks the shown text, or the nearest view around it that listens to clicks. */
    private fun click(root: View, text: String) {
        // If no ancestor listens, as? View yields null at the root and the !! below throws instead
        // of clicking nothing.
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }
}
