package com.normevo.box.module.home.game

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TabWidget
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.start.StartProgram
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
import org.robolectric.annotation.Config

/** The games area from the program's start: home blocks, category tabs, rankings, tag lists and a game's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GamesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartProgram.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartProgram.stopServer()
    }

    @Before fun freshProcess() = StartProgram.freshProcess()
    @After fun tearDown() = stopKoin()

    @Test
    fun homeBlocksOpenTheListOfTheirTagToItsLastPage() {
        val home = StartProgram.home()
        val blocks = fragment<ApplicationFragment>(home).mCurrentFragment!!.requireView()
        assertTrue(texts(blocks).containsAll(listOf("热门推荐", "编辑推荐", "角色扮演")))

        click(blocks, "热门推荐") // the block's title: the games of its tag 热门
        val hot = StartProgram.follow(home)
        assertEquals(listOf("仙途问道", "江湖剑影", "糖果连连消"), names(hot.window.decorView))
        assertEquals("没有更多了", texts(hot.window.decorView).last())

        val list = blocks.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1) // to the last blocks, which asks for the next page (none)
        StartProgram.settle()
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
        StartProgram.settleUntil { names(application.mCurrentFragment!!.requireView()) == listOf("江湖剑影") }
        assertEquals(listOf("江湖剑影"), names(application.mCurrentFragment!!.requireView()))

        click(application.requireView(), "全部")
        StartProgram.settleUntil { names(application.mCurrentFragment!!.requireView()).size == 3 }
        assertEquals(listOf("仙途问道", "江湖剑影", "蜀山剑缘"), names(application.mCurrentFragment!!.requireView()))

        application.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view.performClick() // 推荐
        StartProgram.settle()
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
        assertEquals(listOf("仙途问道", "糖果连连消", "江湖剑影"), names(hot).take(3)) // best rated first
        assertEquals(listOf("1", "2", "3"), shown(hot, R.id.index).take(3))
        hot.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(8)
        StartProgram.settle()
        assertEquals("天机城", names(hot).last())
        assertEquals("9", shown(hot, R.id.index).last())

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

        click(page, "游戏代金券(1)")
        StartProgram.settle()
        assertTrue(texts(StartProgram.dialog().window!!.decorView).containsAll(listOf("仙途问道代金券", "10元")))
        StartProgram.dialog().dismiss()
        click(page, "试玩有奖任务(1)")
        StartProgram.settle()
        assertTrue(texts(StartProgram.dialog().window!!.decorView).contains("打开仙途问道"))
        StartProgram.dialog().dismiss()

        AppDetailFragment.start(home, 3, false) // by id, as the task routing opens it
        val byId = StartProgram.follow(home).window.decorView
        assertEquals(listOf("糖果连连消", "方块物语"), names(byId))
        assertTrue(texts(byId).contains("轻松好玩的三消游戏"))
    }

    private inline fun <reified F : Fragment> fragment(activity: Activity): F =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun texts(root: View): List<String> = StartProgram.texts(root).map { it.removeSurrounding("[", "]") }

    /** The game names shown under root, in order. */
    private fun names(root: View) = shown(root, R.id.name)

    private fun shown(root: View, id: Int): List<String> = views(root).filter { it.id == id && it is TextView }
        .map { (it as TextView).text.toString() }

    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks the shown text, or the nearest view around it that listens to clicks. */
    private fun click(root: View, text: String) {
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }
}
