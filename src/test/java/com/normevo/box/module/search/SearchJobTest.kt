/*
 * Drives the search screen under Robolectric against a shared test server: opening it from the
 * home search bar, getting suggestions while typing, searching, switching result tabs and managing
 * history. Each test starts from a fresh process and stops Koin afterwards. Result pages live in
 * the search fragment's child fragment manager, and the pager keeps neighbours alive, so the page
 * on screen is the one that is resumed. The last test needs no screen; it parses search rows
 * through the app's Moshi setup.
 */
package com.normevo.box.module.search

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.material.tabs.TabLayout
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.search.AppSearchResultDataItem
import com.normevo.box.data.bean.search.BaseSearchResultDataItem
import com.normevo.box.data.net.RetrofitMoshiProvider
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.search.result.SearchResultListFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.peldevia.base.util.FragmentContainerActivity
import com.squareup.moshi.Types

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
import org.robolectric.Shadows.shadowOf

/** The search screen from the home tabs' search bar, its hints, autocomplete and results. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    companion object {
        /** The server's best-rated games, which start hands out as search hints. */
        val HINTS = listOf("仙途问道", "糖果连连消", "江湖剑影", "三国霸业", "城市酷跑")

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
    fun tearDown() = stopKoin()

    /**
     * Taps the search bar of a new home screen and returns the activity it starts.
     */
    private fun openSearch(): Activity {
        val home = StartProgram.home()
        home.findViewById<View>(R.id.searchLayout).performClick()
        return StartProgram.follow(home)
    }

    /**
     * Exactly one SearchFragment must be attached; single throws otherwise.
     */
    private fun searchFragment(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()

    /** The result page that shows (the pager keeps its neighbours too), once it is there. */
    private fun currentPage(activity: Activity): View {
        // Waits until some page is resumed, then takes the only resumed one; two resumed pages
        // would make single throw.
        StartProgram.settleUntil { resultPages(activity).any { it.isResumed } }
        return resultPages(activity).single { it.isResumed }.requireView()
    }

    private fun resultPages(activity: Activity) =
        searchFragment(activity).childFragmentManager.fragments.filterIsInstance<SearchResultListFragment>()

    private fun screen(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /**
     * Searches the view tree depth first for the first TextView with exactly this text; if none is
     * found, the !! throws.
     */
    private fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        find(root)!!.performClick()
        StartProgram.settle()
    }

    @Test
    fun searchBarShowsAHintAndOpensSearchWithHotGames() {
        val home = StartProgram.home()
        val bar = home.findViewById<View>(R.id.searchLayout)
        StartProgram.settle()
        // The bar shows one text, its hint, which must be one of HINTS.
        val hint = StartProgram.texts(bar).single()
        assertTrue(hint, hint in HINTS)

        bar.performClick()
        val search = StartProgram.follow(home)
        assertTrue(search is FragmentContainerActivity)
        // The search box's hint is the text the bar showed.
        assertEquals(StartProgram.texts(bar).single(), search.findViewById<EditText>(R.id.edit).hint.toString())
        val texts = screen(search)
        // The first four of HINTS appear under the hot-search heading.
        assertTrue(texts.toString(), texts.containsAll(listOf("热门搜索", "仙途问道", "糖果连连消", "江湖剑影", "三国霸业")))
    }

    @Test
    fun typingSuggestsThenSearchShowsFacetTabsAndOpensAThread() {
        val search = openSearch()
        val edit = search.findViewById<EditText>(R.id.edit)
        edit.setText("消")
        StartProgram.settle()
        // Typing one character suggests matching games, then threads, in this order.
        assertEquals(listOf("糖果连连消", "方块物语", "彩球连消实录", "第80关三星过法"), StartProgram.texts(search.findViewById(R.id.autoComplete)))

        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val firstPage = StartProgram.texts(currentPage(search))
        val tabs = search.findViewById<TabLayout>(R.id.tabLayout)
        // Each tab shows a label and a count: 4 in all, 2 games and 2 threads.
        assertEquals(listOf(listOf("综合", "4"), listOf("游戏", "2"), listOf("帖子", "2")),
            (0 until tabs.tabCount).map { StartProgram.texts(tabs.getTabAt(it)!!.view) })
        assertTrue(firstPage.toString(), firstPage.containsAll(listOf("糖果连连消", "方块物语")))

        tabs.getTabAt(2)!!.view.performClick() // the threads' tab loads its own page
        StartProgram.settle()
        val threads = currentPage(search)
        assertTrue(StartProgram.texts(threads).toString(), StartProgram.texts(threads).contains("彩球连消实录")) // the newest, a video
        assertFalse(StartProgram.texts(threads).contains("方块物语"))

        // Tapping the avatar in the threads page opens a detail screen.
        threads.findViewById<View>(R.id.avatar).performClick()
        val detail = shadowOf(search).nextStartedActivity
        // The detail is a container activity that names ForumThreadDetailFragment.
        assertEquals(ForumThreadDetailFragment::class.java.name, detail.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
        // It gets the thread as a parcel; the newest matching thread has id 4.
        assertEquals(4, detail.getParcelableExtra<ForumBoardThread>("forum_thread")!!.id)
    }

    @Test
    fun noMatchEmptyKeywordAndHistory() {
        val search = openSearch()
        val edit = search.findViewById<EditText>(R.id.edit)
        edit.setText("魔兽")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartProgram.settleUntil { screen(search).contains("抱歉，没有找到与“魔兽”相关的结果") }
        var texts = screen(search)
        // A keyword with no match shows the apology and keeps the hot searches, and the keyword
        // appears in the history in brackets.
        assertTrue(texts.toString(), texts.containsAll(listOf("抱歉，没有找到与“魔兽”相关的结果", "[魔兽]", "热门搜索")))

        // An empty keyword: the keyboard's search does nothing, the search button searches the hint.
        edit.setText("")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartProgram.settle()
        assertFalse(screen(search).toString(), screen(search).any { it.startsWith("抱歉") })
        val hint = edit.hint.toString()
        clickText(search.window.decorView, "搜索")
        // The hint is copied into the box before the search runs.
        assertEquals(hint, edit.text.toString())
        assertTrue(StartProgram.texts(currentPage(search)).contains(hint))
        // The history holds both keywords; their order is not checked.
        assertEquals(setOf("魔兽", hint), UserManager.getSearchHistory(search).toSet())

        clickText(search.window.decorView, "清空")
        // Clearing asks for confirmation in a dialog first.
        clickText(StartProgram.dialog()!!.window!!.decorView, "确认")
        assertFalse(screen(search).contains("[魔兽]"))
        assertTrue(UserManager.getSearchHistory(search).isEmpty())
    }

    @Test
    fun anH5GameIsListedLikeTheOtherGames() {
        val search = openSearch()
        val edit = search.findViewById<EditText>(R.id.edit)
        edit.setText("跳跳") // 跳跳小球 has a web page and no APK
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartProgram.texts(currentPage(search)).contains("跳跳小球"))
    }

    @Test
    fun aResultRowOfAnotherKindSuchAsAnAdIsReadBesideTheGames() {
        // Moshi is given the type of a list of rows whose entity can be of any type.
        val rows = Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(BaseSearchResultDataItem::class.java, Any::class.java))
        val list = RetrofitMoshiProvider().create().adapter<List<BaseSearchResultDataItem<*>>>(rows).fromJson(
            """[{"type": "ad", "entity": {"slot": "search"}}, {"type": "app", "entity": {"id": 1, "title": "仙途问道"}}]""")!!
        // The ad row is read, not dropped, and keeps its type; the app row becomes an
        // AppSearchResultDataItem.
        assertEquals("ad", list[0].type)
        assertEquals("仙途问道", (list[1] as AppSearchResultDataItem).entity.title)
    }
}
