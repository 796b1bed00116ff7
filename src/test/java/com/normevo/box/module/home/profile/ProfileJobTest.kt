package com.normevo.box.module.home.profile

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TabWidget
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumThreadLike
import com.normevo.box.module.home.profile.fans.FansViewModel
import com.normevo.box.module.home.profile.follow.FollowViewModel
import com.normevo.box.module.home.profile.follow.board.FollowBoardViewModel
import com.normevo.box.module.home.profile.follow.user.FollowUserViewModel
import com.normevo.box.module.home.profile.support.SupportViewModel
import com.normevo.box.module.home.profile.support.give.SupportGiveViewModel
import com.normevo.box.module.home.profile.support.receive.SupportReceiveViewModel
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.person.PersonFragment
import com.normevo.box.module.person.comment.PersonCommentListFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ForumThreadListFragment
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.setting.SettingFragment
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.arch.BaseDialog
import com.normevo.sdk.net.ObservableLoadStatus
import com.normevo.sdk.view.LoginDialogActivity
import com.normevo.sdk.view.ProfileActivity
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.BaseListViewModel
import com.peldevia.base.util.FragmentContainerActivity
import com.peldevia.net.NetConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The profile and social jobs (41-44), from the program's start with the server stand-in up. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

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

    /** The home, logged in from the program's start, showing tab 4. */
    private fun profileAs(username: String): Activity {
        val home = StartProgram.home()
        StartProgram.login(home, username, "abc123")
        return home
    }

    /** Clicks a view of the screen and answers the class of the screen or fragment that it starts. */
    private fun opened(home: Activity, id: Int): String? {
        home.findViewById<View>(id).performClick()
        val next = shadowOf(home).nextStartedActivity ?: return null
        return next.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS) ?: next.component?.className
    }

    private fun texts(dialog: Dialog) = StartProgram.texts(dialog.window!!.decorView)

    /** What the server now answers to user/me for the box's session. */
    private fun serverMe(): String {
        val connection = URL(System.getProperty("funbox.server") + "user/me").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("session", NetConfig.HEADERS["session"].toString())
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /**
     * A logged-in user's tab shows the user and the first tasks of mission/group (the loop task as the header,
     * the others listed); each entry leads where its code sends it.
     */
    @Test
    fun loggedInProfileLeadsToBackpackTasksSettingsAndUserCentre() {
        val home = profileAs("player01")
        val tasks = home.findViewById<RecyclerView>(R.id.rv_task_center)
        StartProgram.settleUntil { tasks.childCount > 0 }

        val shown = StartProgram.texts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("[阿星]", "已连续签到0次", "[立即签到]")))
        assertEquals(listOf("看视频领金币", "下载糖果连连消"), (tasks.adapter as ListAdapter<*, *>).currentList.map { (it as MissionTask).title })
        assertEquals(BackpackFragment::class.java.name, opened(home, R.id.tv_my_coin_task))
        assertEquals(TaskCenterFragment::class.java.name, opened(home, R.id.tv_more))
        assertEquals(SettingFragment::class.java.name, opened(home, R.id.tv_setting))
        assertEquals(ProfileActivity::class.java.name, opened(home, R.id.iv_avater))
        home.findViewById<View>(R.id.tv_exchange_center).performClick()
        assertEquals("功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast())
    }

    /** A visitor's tab shows the visitor and its login tip asks for a login. */
    @Test
    fun visitorsLoginTipOpensTheLogin() {
        val home = StartProgram.home()
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(4).performClick()
        StartProgram.settleUntil { shadowOf(home).peekNextStartedActivity() != null }
        shadowOf(home).nextStartedActivity // the login that the server's 403 asked for, closed

        assertEquals(LoginDialogActivity::class.java.name, opened(home, R.id.tv_click_tip))
    }

    /** The nickname dialog's nickname, then its save button; answers the toast. */
    private fun saveNickname(names: Dialog, nickname: String): String? {
        ShadowToast.reset()
        names.findViewById<TextView>(R.id.etNickname).text = nickname
        names.findViewById<View>(R.id.btnSubmit).performClick()
        StartProgram.settleUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * With a bound phone, the nickname dialog saves the new name; the server keeps it and the tab shows it.
     * An unchanged or too short name is refused, an empty one is left out (the name stays).
     */
    @Test
    fun nicknameDialogSavesTheNewName() {
        val home = profileAs("player04")
        home.findViewById<View>(R.id.tv_nickname).performClick()
        val names = StartProgram.dialog()!!

        assertEquals("请修改昵称", saveNickname(names, "游侠"))
        assertEquals("请输入3~8位字符的昵称", saveNickname(names, "侠"))
        assertEquals("修改成功", saveNickname(names, ""))
        assertTrue(serverMe().contains("\"nickname\":\"游侠\""))

        home.findViewById<View>(R.id.tv_nickname).performClick()
        assertEquals("修改成功", saveNickname(StartProgram.dialog()!!, "星河旅人"))
        assertTrue(serverMe().contains("\"nickname\":\"星河旅人\""))
        assertTrue(StartProgram.texts(home.window.decorView).contains("[星河旅人]"))
    }

    /** Without a bound phone the reminder and the binding come first; then the nickname dialog. */
    @Test
    fun nicknameWithoutPhoneBindsOneFirst() {
        val home = profileAs("player02")
        home.findViewById<View>(R.id.tv_nickname).performClick()
        StartProgram.dialog()!!.findViewById<View>(R.id.btnSubmit).performClick() // the reminder's "bind"
        val bind = StartProgram.dialog() as BaseDialog
        bind.findViewById<TextView>(R.id.edPhone).text = "13900002222"
        bind.findViewById<View>(R.id.tvGetCode).performClick()
        StartProgram.settleUntil { bind.loadingStatus.loading == ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED } // the code's id is in
        bind.findViewById<TextView>(R.id.edCode).text = StartProgram.smsCode("13900002222")
        bind.findViewById<View>(R.id.btnSubmit).performClick()
        StartProgram.settleUntil { StartProgram.dialog() == null }

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertTrue(serverMe().contains("\"mobile\":\"13900002222\""))
        home.findViewById<View>(R.id.tv_nickname).performClick()
        assertTrue(texts(StartProgram.dialog()!!).contains("[保存]"))
    }

    /** The person page that the activity started (PersonFragment.start's Intent), once its user and tabs are in. */
    private fun personPage(from: Activity): PersonFragment {
        val page = fragments((StartProgram.follow(from) as FragmentActivity).supportFragmentManager)
            .filterIsInstance<PersonFragment>().first()
        StartProgram.settleUntil { page.childFragmentManager.fragments.size == 3 }
        return page
    }

    /** The list of a person page's tab: threads (no action), comments ("comment") or replies ("commentBy"). */
    private inline fun <reified F : BaseListFragment<*, *, *>> tab(page: PersonFragment, action: String?): F {
        val list = page.childFragmentManager.fragments.filterIsInstance<F>()
            .first { it.arguments?.getString("comment_action") == action }
        StartProgram.settleUntil { list.mViewModel.liveDataList.value != null }
        return list
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The row at a position of a list fragment's RecyclerView. */
    private fun row(list: BaseListFragment<*, *, *>, position: Int): View {
        list.mRecyclerView.scrollToPosition(position)
        StartProgram.settle()
        return list.mRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Another user's page shows the user with its counts and three tabs from the server (a tab without items
     * says so); the "@user" link of a comment opens that user's page, whose threads and replies list; a comment opens
     * its thread.
     */
    @Test
    fun personPageListsThreadsCommentsAndRepliesAndLinksOn() {
        val home = StartProgram.home()
        PersonFragment.start(home, 1002L)
        val xiaoyue = personPage(home)
        val header = StartProgram.texts(xiaoyue.requireView())
        assertTrue(header.toString(), header.containsAll(listOf("小月", "1", "0", "发帖", "评论", "回复")))

        val noThreads = tab<ForumThreadListFragment>(xiaoyue, null)
        assertTrue(StartProgram.texts(noThreads.requireView()).contains("暂无数据"))
        val comments = tab<PersonCommentListFragment>(xiaoyue, "comment")
        assertEquals(listOf(2), comments.mViewModel.dataList.map { it.id })
        val content = (row(comments, 0) as ViewGroup).getChildAt(3) as TextView // "回复@" the thread's author, then the comment
        assertEquals("回复@阿星照着做三星了，谢谢！", content.text.toString())
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)[0].onClick(content)

        val axing = personPage(comments.requireActivity())
        assertEquals(1001L, axing.requireArguments().getLong("id"))
        val threads = tab<ForumThreadListFragment>(axing, null)
        assertEquals(10, threads.mViewModel.dataList.size)
        assertTrue(threads.mViewModel.dataList.all { it.user?.id == 1001L })
        val replies = tab<PersonCommentListFragment>(axing, "commentBy")
        assertEquals(listOf(1, 2), replies.mViewModel.dataList.map { it.id })
        row(replies, 1).findViewById<View>(R.id.threadSummary).performClick()
        val thread = shadowOf(axing.requireActivity()).nextStartedActivity
        assertEquals(ForumThreadDetailFragment::class.java.name, thread.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
    }

    /**
     * The fans, follow and support view models, got through Koin as the program registers them, load their
     * lists from the server for the logged-in user; a list without items is empty.
     */
    @Test
    fun fansFollowAndSupportViewModelsLoadTheirLists() {
        profileAs("player01")
        val koin = KoinJavaComponent.getKoin()
        fun <T> loaded(model: BaseListViewModel<T>): List<T> {
            model.onFetchData()
            StartProgram.settleUntil { model.liveDataList.value != null }
            return model.liveDataList.value!!
        }

        val args = Bundle()
        assertEquals(listOf("小月", "封号者"), loaded(koin.get<FansViewModel>(FansViewModel::class, null) { parametersOf(args) })
            .map { it.nickname })
        assertEquals(listOf("小月"), loaded(koin.get<FollowUserViewModel>(FollowUserViewModel::class, null) { parametersOf(args) })
            .map { it.nickname })
        val follow = koin.get<FollowViewModel>(FollowViewModel::class, null) { parametersOf(args) }
        StartProgram.settleUntil { follow.lForumList.value != null }
        assertEquals(listOf("游戏论坛", "官方论坛"), follow.lForumList.value!!.map { it.title })
        val boards = Bundle().apply { putInt("forum_id", 1) }
        assertEquals(listOf("糖果连连消"), loaded(koin.get<FollowBoardViewModel>(FollowBoardViewModel::class, null) { parametersOf(boards) })
            .map { (it as ForumBoard).title })
        koin.get<SupportViewModel>(SupportViewModel::class, null) { parametersOf(args) }
        val given = loaded(koin.get<SupportGiveViewModel>(SupportGiveViewModel::class, null) { parametersOf(args) })
        assertEquals(listOf("新手前十级速通路线"), given.map { (it as ForumThreadLike).forumBoardThread?.title })
        val received = koin.get<SupportReceiveViewModel>(SupportReceiveViewModel::class, null) { parametersOf(args) }
        assertEquals(1, loaded(received).size)
    }
}
