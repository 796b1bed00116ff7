/*
 * Shows one forum thread as a header above a paged comment list, inside a QMUI nested scroll
 * layout with pull-to-refresh. Either start overload puts its values into the fragment arguments,
 * and Koin hands that bundle to the view model. On creation the fragment starts the fetch, binds
 * the layouts to the view model, and watches the fetch result to scroll the comments into view
 * when asked. The header and click handlers read the thread the view model holds; app-card clicks
 * go to ApkClickHandler and like clicks go to the view model's support call.
 */
package com.normevo.box.module.thread.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.normevo.funbox.R
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.FragmentForumThreadDetailBinding
import com.normevo.box.databinding.LayoutForumThreadDetailHeaderBinding
import com.normevo.box.module.base.headerlist.BaseListWithHeaderFragment
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.thread.comment.CommentPublishFragment
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.StatHelper
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopLinearLayout
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.createPageAdapter
import com.peldevia.base.util.IntentStarter
import com.peldevia.utils.ext.toast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 帖子详情页面
 */
class ForumThreadDetailFragment :
    BaseListWithHeaderFragment<FragmentForumThreadDetailBinding,
            ForumThreadDetailViewModel, CommentInfo>() {

    companion object {

        /**
         * The "id" and "scroll_comment" extras become fragment arguments, which reach the view
         * model unchanged through parametersOf(arguments).
         */
        fun start(any: Any, threadId: Int, scrollToComment: Boolean = false) {
            IntentStarter.create(any).apply {
                withData("id", threadId)
                withData("scroll_comment", scrollToComment)
                startFragment(ForumThreadDetailFragment::class.java)
            }
        }

        /**
         * Sends the whole ForumBoardThread under "forum_thread" instead of an id, with the same
         * scroll flag.
         */
        fun start(
            any: Any,
            forumBoardThread: ForumBoardThread,
            scrollToComment: Boolean = false
        ) {
            IntentStarter.create(any).apply {
                withData("forum_thread", forumBoardThread)
                withData("scroll_comment", scrollToComment)
                startFragment(ForumThreadDetailFragment::class.java)
            }
        }
    }

    override val mAdapter: CommonAdapter<CommentInfo> = createPageAdapter(
        19, R.layout.item_comment,
        12
    )

    /**
     * Koin builds the view model lazily with the arguments bundle as its parameter, so the keys
     * written by start() are what it receives.
     */
    override val mViewModel: ForumThreadDetailViewModel by viewModel { parametersOf(arguments) }

    val mainApi by inject<MainApi>()

    val apkEngine by inject<ApkEngine>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // 获取详情数据
        mViewModel.onFetchData()
        // lifecycleOwner must be set so LiveData used in the layout's binding expressions
        // refreshes the views.
        mViewBinding.viewModel = mViewModel
        mViewBinding.component = this
        mViewBinding.lifecycleOwner = this

        // 设置Title
        mToolBar?.setTitle("详情")
        mToolBar?.setTitleGravity(Gravity.CENTER)
        // Keeps the adapter's load-more footer in step with the view model's paging state.
        mViewModel.lLoadMoreState.observe(viewLifecycleOwner) {
            mAdapter.changeLoadMoreState(it)
        }
        mViewModel.lFetchData.observe(viewLifecycleOwner) {
            // Scrolls only when the fetch reports true and the caller asked to jump to comments.
            if (it && mViewModel.mScrollToComment) {
                requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)
                    .postDelayed({
                        // The delayed runnable can run after the view is destroyed, where
                        // requireView() would throw, so it returns early instead.
                        view ?: return@postDelayed
                        val nestedScrollLayout =
                            requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)
                        // Scrolls only if header plus comments overflow the layout. For example,
                        // with height 1000 and header 600, comments of 300 give 900 and nothing
                        // happens, while 500 gives 1100 and the comment list is pulled to the top.
                        // The 300 ms delay lets the fetched content lay out before it is measured.
                        if (nestedScrollLayout.height <
                            requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout).bottomView.getContentHeight()
                            + (requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout).topView as View).height
                        ) {
                            requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)
                                .scrollBottomViewToTop()
                        }
                    }, 300)
            }
        }
        requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)
            .addOnScrollListener(object : QMUIContinuousNestedScrollLayout.OnScrollListener {
                override fun onScroll(
                    scrollLayout: QMUIContinuousNestedScrollLayout,
                    topCurrent: Int,
                    topRange: Int,
                    offsetCurrent: Int,
                    offsetRange: Int,
                    bottomCurrent: Int,
                    bottomRange: Int
                ) {
                    // Pull-to-refresh works only while offsetCurrent is 0, so a downward swipe
                    // mid-page scrolls content instead of refreshing. The safe call covers
                    // callbacks that arrive after the view is gone.
                    this@ForumThreadDetailFragment.view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
                        ?.isEnabled = (offsetCurrent == 0)
                }

                override fun onScrollStateChange(
                    scrollLayout: QMUIContinuousNestedScrollLayout,
                    newScrollState: Int,
                    fromTopBehavior: Boolean
                ) {
                }
            })
    }

    /**
     * The thread header is inflated with the scroll layout as parent for layout params but not
     * attached, then added to the base header. The cast throws if the base header is not a
     * QMUIContinuousNestedTopLinearLayout.
     */
    override fun getHeaderView(): View {
        return super.getHeaderView().also { header ->
            LayoutForumThreadDetailHeaderBinding.inflate(
                LayoutInflater.from(context),
                view?.findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout),
                false
            )?.apply {
                viewModel = this@ForumThreadDetailFragment.mViewModel
                component = this@ForumThreadDetailFragment
                lifecycleOwner = this@ForumThreadDetailFragment
                (header as QMUIContinuousNestedTopLinearLayout).addView(root)
            }
        }
    }

    override fun getStatName(): String? {
        return "ForumThreadDetailFragment"
    }

    /**
     * Views without a MarketInfo tag are ignored. Each case sends a stat event first. The app case
     * opens the detail page and yields null, so handleMarkClick is skipped. The open and h5_open
     * cases yield the OpenType passed on. context!! throws if the fragment is detached.
     */
    val mOnClickListener = View.OnClickListener {
        val markInfo = it.getTag(R.id.item_data_tag) as? MarketInfo
        markInfo ?: return@OnClickListener
        when (it.id) {
            R.id.app -> {
                StatHelper.sendEventWithApp(
                    context!!,
                    "goto_detail",
                    "帖子详情",
                    markInfo.title
                )
                AppDetailFragment.start(this, markInfo)
                null
            }
            R.id.open -> {
                StatHelper.sendEventWithApp(
                    context!!,
                    "app_want_click",
                    "帖子详情",
                    markInfo.title
                )
                ApkClickHandler.OpenType.android
            }
            R.id.h5_open -> {
                StatHelper.sendEventWithApp(
                    context!!,
                    "h5_want_click",
                    "帖子详情",
                    markInfo.title
                )
                ApkClickHandler.OpenType.h5
            }
            else -> null
        }?.let { openType ->
            ApkClickHandler.handleMarkClick(
                this,
                markInfo,
                mainApi,
                apkEngine,
                openType
            )
        }
    }

    fun onClickGotoPerson(v: View) {
        mViewModel.oForumThread.value?.user?.id?.toLong()
    }

    /**
     * 点赞
     */
    fun onClickSupport(v: View) {
        // Toggles the like: 0 when the thread is already supported, otherwise 1. If the thread has
        // not loaded yet, it defaults to 1.
        val supportState = mViewModel.oForumThread.value?.let {
            if (it.isSupport?.get() == true) {
                0
            } else {
                1
            }
        } ?: 1
        // The toast text follows the requested state, not a value returned by the server.
        mViewModel.support(supportState) {
            toast(
                if (supportState == 1) "点赞成功" else "取消点赞成功"
            )
        }
    }

    /**
     * 回复
     */
    fun onClickReply(v: View) {
        // Opens the comment composer for the current thread id.
        CommentPublishFragment.start(this, mViewModel.mForumThreadId)
    }

    override fun onItemClick(v: View, t: CommentInfo, position: Int) {
        v.id
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
