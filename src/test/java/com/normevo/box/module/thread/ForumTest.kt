/*
 * Runs the community screens against the test server and its seeded threads, boards and forums.
 * Tests reach the feed through feed() and open a thread by tapping its row's avatar. The thread's
 * Intent goes through a Parcel into FragmentContainerActivity, and fragments and views are read
 * with the recursive fragments and views helpers. What the screen shows is checked against what
 * the server keeps via server(), a POST without the app's session. The edit to thread 3's content
 * is undone in a finally block, because the server lives for the whole class.
 */
package com.normevo.box.module.thread

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TabWidget
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.normevo.box.module.home.community.CommunityViewModel
import com.normevo.box.module.home.community.board.ForumBoardFragment
import com.normevo.box.module.home.community.forum.boardlist.ForumBoardListViewModel
import com.normevo.box.module.home.homepage.HomePageFragment
import com.normevo.box.module.thread.comment.CommentPublishFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ForumThreadListFragment
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.normevo.sdk.view.LoginDialogActivity
import com.peldevia.base.util.FragmentContainerActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The community jobs: the thread feed, a thread and its comments, likes, replies, the video list, boards, the forum directory. */
@RunWith(RobolectricTestRunner::class)
class ForumTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartProgram.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartProgram.stopServer()
    }

    @Before fun freshProcess() = StartProgram.freshProcess()
    @After fun tearDown() = stopKoin()

    @Test
    fun feedListsEachCategoryTabsThreadsPagedToTheEndAndRefreshes() {
        val feed = feed(StartProgram.home())
        assertEquals("彩球连消实录", feed.mViewModel.dataList[0].title) // newest first
        assertTrue(texts(feed.requireView()).contains("彩球连消实录"))

        scrollToEnd(feed) { texts(it).contains("第100关实况") } // page 2: the oldest thread
        // The first page holds 10 threads and page 2 adds one more, giving 11. The next scroll
        // requests page 3, which comes back empty.
        assertEquals(11, feed.mViewModel.dataList.size)
        scrollToEnd(feed) { texts(it).contains("没有更多了") } // page 3 is empty: the list ends
        assertTrue(texts(feed.requireView()).contains("没有更多了"))

        feed.mRecyclerView.scrollToPosition(0) // a pull refreshes at the top of the list
        StartProgram.settle()
        // SwipeRefreshLayout has no public call that fires its listener, so the private mListener
        // field is read by reflection and onRefresh is called as a pull would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(feed.requireView().findViewById(R.id.refreshLayoutView)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Refresh replaces the list with page 1, so the wait ends at exactly 10 and not 11.
        StartProgram.settleUntil { feed.mViewModel.dataList.size == 10 }
        assertEquals(10, feed.mViewModel.dataList.size) // back to the first page

        val homePage = feed.requireParentFragment() as HomePageFragment
        // Tab 1 of the home page's TabLayout switches mCurrentFragment to that category's thread
        // list.
        homePage.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        StartProgram.settle()
        val guides = homePage.mCurrentFragment as ForumThreadListFragment
        StartProgram.settleUntil { guides.mViewModel.dataList.isNotEmpty() }
        assertEquals(listOf("法宝强化心得", "第80关三星过法", "新手前十级速通路线", "每日挑战拿满星", "宗门选择建议"),
            guides.mViewModel.dataList.map { it.title }) // the 攻略 category only
        assertTrue(texts(guides.requireView()).contains("法宝强化心得"))
    }

    @Test
    fun threadShowsItsContentGameAndComments() {
        val detail = openThread(feed(StartProgram.home()), "新手前十级速通路线")
        val texts = texts(detail.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("新手前十级速通路线", "主线跟着任务走，十级前不要洗练装备。", "仙途问道", "补充一下：记得每天领体力。")))
        assertEquals(3, detail.requireView().findViewById<ViewGroup>(R.id.contentLayout).childCount) // game, text, image
    }

    @Test
    fun likeWhileLoggedOutLeadsToLoginAndChangesNothing() {
        val detail = openThread(feed(StartProgram.home()), "新手前十级速通路线")
        // The count starts at 1 from the seed. The tap goes to the count's parent, the like area.
        val count = detail.requireView().findViewById<TextView>(R.id.supportCount)
        assertEquals("1", count.text.toString())

        (count.parent as View).performClick()
        StartProgram.settle()

        // A visitor gets the login dialog, and neither the shown count nor the server's count
        // changes.
        assertEquals(LoginDialogActivity::class.java.name, shadowOf(detail.requireActivity()).nextStartedActivity.component!!.className)
        assertEquals("1", count.text.toString())
        // server() reads without a session, so this is the server's own count and not the
        // screen's.
        assertEquals(1, server("thread/1").asJsonObject.get("forumBoardThreadLikeCount").asInt)
    }

    @Test
    fun likeAndUnlikeChangeTheCountAndTheServerKeepsThem() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        val feed = feed(home)
        // This thread starts with no likes, so the counts go 0, then 1, then back to 0.
        val detail = openThread(feed, "第80关三星过法")
        val count = detail.requireView().findViewById<TextView>(R.id.supportCount)
        assertEquals("0", count.text.toString())

        (count.parent as View).performClick()
        StartProgram.settleUntil { ShadowToast.getTextOfLatestToast() == "点赞成功" }
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast())
        assertEquals("1", count.text.toString())
        assertEquals(1, server("thread/3").asJsonObject.get("forumBoardThreadLikeCount").asInt)
        // The feed's row for thread 3 must reflect the like too, through its observable isSupport
        // and count fields.
        val row = feed.mViewModel.dataList.first { it.id == 3 } // the feed hears of it
        assertTrue(row.isSupport.get())
        assertEquals(1, row.forumBoardThreadLikeCount.get())

        (count.parent as View).performClick()
        StartProgram.settleUntil { ShadowToast.getTextOfLatestToast() == "取消点赞成功" }
        assertEquals("0", count.text.toString())
        assertEquals(0, server("thread/3").asJsonObject.get("forumBoardThreadLikeCount").asInt)
        assertFalse(row.isSupport.get())
    }

    @Test
    fun aReplyUnderTenCharactersIsRefusedALongerOneIsPostedAndListed() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        val detail = openThread(feed(home), "新手前十级速通路线")
        // The test relies on the reply bar being the last shown clickable view in depth-first
        // order.
        clickables(detail.requireView()).last().performClick() // the reply bar
        val page = StartProgram.follow(detail.requireActivity())
        val edit = fragment<CommentPublishFragment>(page).requireView().findViewById<EditText>(R.id.ed)
        // The publish button is found anywhere in the window by its shown text.
        val publish = textView(page.window.decorView, "发布")

        // Three characters fall below the ten-character minimum, so only a toast results and
        // nothing is posted.
        edit.setText("太短了")
        publish.performClick()
        StartProgram.settle()
        assertEquals("最少10个字", ShadowToast.getTextOfLatestToast())

        // Fourteen characters pass. Success finishes the publish page, and the reply then shows on
        // the thread.
        edit.setText("跟着这个路线一小时就到十级了")
        publish.performClick()
        StartProgram.settleUntil { ShadowToast.getTextOfLatestToast() == "评论成功" }
        assertTrue(page.isFinishing)
        assertTrue(texts(detail.requireView()).contains("跟着这个路线一小时就到十级了"))
        // The server stores a comment's content as an array of parts; the new comment is last, and
        // its first part's data is the text.
        val comments = server("thread/comment", "{\"threadId\": 1}").asJsonArray
        assertEquals("跟着这个路线一小时就到十级了", comments.last().asJsonObject["content"].asJsonArray[0].asJsonObject["data"].asString)
    }

    @Test
    fun videoListPagesThroughTheFeedAndHandsEachVideoToThePlayer() {
        val feed = feed(StartProgram.home())
        // The row's video area opens a dialog holding a list of the feed's videos.
        row(feed, "彩球连消实录").findViewById<View>(R.id.videoLayout).performClick()
        StartProgram.settleUntil { StartProgram.dialog() != null }
        val list = StartProgram.dialog()!!.findViewById<RecyclerView>(R.id.recyclerView)
        StartProgram.settleUntil { list.adapter!!.itemCount == 2 } // the next feed page brought the second video
        assertEquals(2, list.adapter!!.itemCount)
        // playing reads the URI of the media item the player was given; thread 4's video comes
        // first.
        assertTrue(playing(list).endsWith("video/thread/4.mp4"))

        list.scrollBy(0, list.height / 4) // a finger drags the playing video up a little, then flings
        list.fling(0, 8000)
        // The wait polls until the player holds thread 11's video, the list's second item.
        StartProgram.settleUntil { playing(list).endsWith("video/thread/11.mp4") }
        assertTrue(playing(list).endsWith("video/thread/11.mp4"))
    }

    @Test
    fun boardListsItsThreadsByBoardTagAndIsFollowedAndUnfollowed() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        // Board 11 is opened directly, and its fragment is taken from the activity that start
        // launched.
        ForumBoardFragment.start(home, 11)
        val board = fragment<ForumBoardFragment>(StartProgram.follow(home))
        // The tag name appears only once the board's tags have loaded, so the tab checks wait for
        // it.
        StartProgram.settleUntil { texts(board.requireView()).contains("闲聊") }
        val tabs = board.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount) // 全部 and the board's two tags
        assertTrue(texts(board.requireView()).containsAll(listOf("仙途问道", "全部", "攻略", "闲聊")))

        tabs.getTabAt(1)!!.view.performClick()
        StartProgram.settle()
        // Each tag tab has its own list fragment, and the one for tag 101 is picked by its
        // board_tag_id argument rather than by position.
        val guides = board.childFragmentManager.fragments.filterIsInstance<ForumThreadListFragment>()
            .first { it.requireArguments().getInt("board_tag_id") == 101 }
        StartProgram.settleUntil { guides.mViewModel.dataList.isNotEmpty() }
        // Only the board's threads with tag 101 are listed, three of them.
        assertEquals(listOf("法宝强化心得", "新手前十级速通路线", "宗门选择建议"), guides.mViewModel.dataList.map { it.title })

        val follow = board.requireView().findViewById<TextView>(R.id.follow)
        assertEquals("关注", follow.text.toString())
        follow.performClick()
        StartProgram.settleUntil { ShadowToast.getTextOfLatestToast() == "关注成功" }
        assertEquals("已关注", follow.text.toString())
        // The server's followByCount moves from 0 to 1 and back to 0, in step with the button
        // text.
        assertEquals(1, server("forum/board/11").asJsonObject.get("followByCount").asInt)
        follow.performClick()
        StartProgram.settleUntil { ShadowToast.getTextOfLatestToast() == "取消关注成功" }
        assertEquals("关注", follow.text.toString())
        assertEquals(0, server("forum/board/11").asJsonObject.get("followByCount").asInt)
    }

    @Test
    fun aThreadWithContentOfAnUnknownKindStillShowsItsText() {
        // content finds thread 3's content array in the server's seed JSON.
        val content = { seed: JsonObject ->
            seed.getAsJsonArray("threads").map { it.asJsonObject }.first { it["id"].asInt == 3 }.getAsJsonArray("content")
        }
        // A part of an unknown kind is appended to thread 3's content before the feed loads it.
        StartProgram.editServer { content(it).add(JsonParser.parseString("""{"name": "poll", "data": {"question": "哪关最难"}}""")) }
        try {
            val detail = openThread(feed(StartProgram.home()), "第80关三星过法")
            assertTrue(texts(detail.requireView()).contains("先消底部的冰块，再留一个彩球。"))
        } finally {
            // Removing index 1 undoes the append only while the seeded content has exactly one
            // part. finally runs it even when the assertion fails.
            StartProgram.editServer { content(it).remove(1) }
        }
    }

    @Test
    fun forumDirectoryViewModelsLoadForumsAndBoardsThroughKoin() {
        StartProgram.home()
        val koin = KoinJavaComponent.getKoin()
        // The view models are taken from Koin with a Bundle parameter, as their screens would
        // pass, and they fetch with no screen attached.
        val community = koin.get<CommunityViewModel>(CommunityViewModel::class, null) { parametersOf(Bundle()) }
        community.onFetchData()
        StartProgram.settleUntil { community.dataList.isNotEmpty() }
        assertEquals("游戏论坛", community.dataList[0].title)
        assertEquals(listOf("仙途问道", "糖果连连消"), community.dataList[0].forumBoard!!.map { it.title })

        val boards = koin.get<ForumBoardListViewModel>(ForumBoardListViewModel::class, null) {
            parametersOf(Bundle().apply { putInt("forum_id", 1) })
        }
        boards.onFetchData()
        StartProgram.settleUntil { boards.dataList.isNotEmpty() }
        // These are the thread counts per board, in the order the server gives: 6, then 5.
        assertEquals(listOf(6, 5), boards.dataList.map { it.forumBoardThreadCount })
    }

    /**
     * Scrolls to the last row at most five times, settling after each so the next page can load,
     * and stops early once done holds. It does not fail by itself; that is left to the caller's
     * assertion.
     */
    private fun scrollToEnd(feed: ForumThreadListFragment, done: (View) -> Boolean) {
        for (i in 0 until 5) {
            feed.mRecyclerView.scrollToPosition(feed.mRecyclerView.adapter!!.itemCount - 1)
            StartProgram.settle()
            if (done(feed.requireView())) return
        }
    }

    /** The feed's row of a thread, scrolled into view. */
    private fun row(feed: ForumThreadListFragment, title: String): View {
        // For an unknown title indexOfFirst is -1, findViewHolderForAdapterPosition then returns
        // null, and the !! fails the test.
        val position = feed.mViewModel.dataList.indexOfFirst { it.title == title }
        feed.mRecyclerView.scrollToPosition(position)
        StartProgram.settle()
        return feed.mRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the avatar of the thread's row and waits for the thread's comments. */
    private fun openThread(feed: ForumThreadListFragment, title: String): ForumThreadDetailFragment {
        row(feed, title).findViewById<View>(R.id.avatar).performClick()
        val detail = fragment<ForumThreadDetailFragment>(followParcelled(feed.requireActivity()))
        // Comments load after the fragment starts, and a non-null liveDataList marks their
        // arrival.
        StartProgram.settleUntil { detail.mViewModel.liveDataList.value != null }
        return detail
    }

    /** Starts the activity that activity asked for, its Intent passed through a Parcel as between processes. */
    private fun followParcelled(activity: Activity): Activity {
        // Writing the Intent to a Parcel and reading it back checks that its extras survive
        // marshalling; setDataPosition(0) rewinds before the read.
        val parcel = Parcel.obtain()
        shadowOf(activity).nextStartedActivity.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Extras are unparcelled lazily, and this class loader lets the app's Parcelable classes
        // be found.
        val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(javaClass.classLoader) }
        parcel.recycle()
        // The activity is built and set up from the copied Intent, not the original.
        return StartProgram.follow(Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get())
    }

    /** The address of the video the popup's player was given. */
    private fun playing(list: RecyclerView): String {
        for (i in 0 until list.childCount) {
            // Rows whose player view has no player are skipped, and the first row with one gives
            // the answer.
            val player = list.getChildAt(i).findViewById<PlayerView>(R.id.exoPlayerView)?.player ?: continue
            // A null URI becomes the text null here, which the callers' endsWith checks reject.
            return player.currentMediaItem?.playbackProperties?.uri.toString()
        }
        return ""
    }

    /**
     * Searches the activity's whole fragment tree, child fragments included, and takes the first
     * of type F; first throws if there is none.
     */
    private inline fun <reified F : Fragment> fragment(activity: Activity): F =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<F>().first()

    /**
     * Strips the brackets that StartProgram.texts puts around some texts, so plain strings can be
     * compared.
     */
    private fun texts(root: View) = StartProgram.texts(root).map { it.removeSurrounding("[", "]") }

    /**
     * Only shown views count, so a hidden view with the same text is never taken.
     */
    private fun textView(root: View, text: String): View =
        views(root).first { it is TextView && it.text.toString() == text && it.isShown }

    private fun clickables(root: View) = views(root).filter { it.isShown && it.hasOnClickListeners() }
}

/** Tab 1 (广场) and its first page (最新), once its threads show. */
internal fun feed(home: Activity): ForumThreadListFragment {
    // Tab 1 of the home tabs shows HomePageFragment, whose current child fragment is the feed.
    home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(1).performClick()
    var feed: ForumThreadListFragment? = null
    // The lookup is repeated inside the wait because the fragments are created after the tab
    // click. The wait ends once the feed has threads.
    StartProgram.settleUntil {
        feed = fragments((home as FragmentActivity).supportFragmentManager).filterIsInstance<HomePageFragment>()
            .firstOrNull()?.mCurrentFragment as? ForumThreadListFragment
        feed?.mViewModel?.dataList?.isNotEmpty() == true
    }
    return feed!!
}

/**
 * Depth first: each fragment comes before all of its descendants.
 */
internal fun fragments(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/**
 * Depth first with the parent before its children, so the list follows layout order;
 * clickables().last() depends on this.
 */
internal fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** What the server keeps: the answer to a POST to one of its paths, without a session. */
internal fun server(path: String, body: String = "{}"): JsonElement {
    // The server's address comes from the funbox.server system property. Every request is a JSON
    // POST, with {} as the default body.
    val request = Request.Builder().url(System.getProperty("funbox.server") + path)
        .post(body.toRequestBody("application/json".toMediaType())).build()
    // use closes the response. Only the result field is returned, and an answer that is not an
    // object makes asJsonObject throw.
    OkHttpClient().newCall(request).execute().use {
        return JsonParser.parseString(it.body!!.string()).asJsonObject.get("result")
    }
}
