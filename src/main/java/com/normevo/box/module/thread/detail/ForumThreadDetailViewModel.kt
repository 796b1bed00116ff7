/*
 * Holds the state of a forum thread detail screen and pages the thread's comments through the base
 * list view model. The thread comes from a parcel in the bundle; without one, it is fetched by its
 * id. The "id" and "scroll_comment" values are read from the same bundle. EventBus updates market
 * entries when apk info arrives and reacts to new comments on this thread. Liking goes through
 * support, which updates the thread's like state and count and then posts a like event.
 */
package com.normevo.box.module.thread.detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.content.BaseContent
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.MarketContent
import com.normevo.box.data.event.AddCommentEvent
import com.normevo.box.data.event.LikeForumBoardThreadEvent
import com.normevo.box.data.net.MainApi
import com.normevo.box.utils.dec
import com.normevo.box.utils.inc
import com.normevo.box.utils.mergeBaseContentList
import com.normevo.box.utils.updateExtendInfoIfSameUrl
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.BaseListViewModel
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ForumThreadDetailViewModel(
    val apkEngine: ApkEngine,
    val bundle: Bundle?,
    val mainApi: MainApi,
    application: Application
) : BaseListViewModel<CommentInfo>(application) {

    val oForumThread: MutableLiveData<ForumBoardThread> = MutableLiveData()

    var mForumThreadId: Int = 0

    val mScrollToComment: Boolean

    var lFetchData: MutableLiveData<Boolean> = MutableLiveData(false)
    val lLoadMoreState: MutableLiveData<LoadMoreState> = MutableLiveData()

    init {
        // Zero stands for "no id"; a parcelled thread replaces this value with its own id.
        mForumThreadId = bundle?.getInt("id") ?: 0
        mScrollToComment = bundle?.getBoolean("scroll_comment") ?: false

        val forumThread = bundle?.getParcelable<ForumBoardThread>("forum_thread")
        if (forumThread != null) {
            // Puts the thread's app at index 0 as a MarketContent entry, so it comes before the
            // other content; the cast requires content to be a mutable list.
            forumThread.app?.let { (forumThread.content as MutableList<BaseContent<*>>).add(0, MarketContent(it)) }

            oForumThread.value = forumThread
            mForumThreadId = forumThread.id
            mergeBaseContentList(apkEngine, forumThread.content)
        } else {
            // With an id of zero nothing is fetched, and oForumThread stays empty.
            if (mForumThreadId != 0) {
                mForumThreadId
            } else {
                null
            }?.let { id ->
                executeWithPageState {

                    // Content is merged inside the fetch block, so the thread is merged before
                    // onSuccess publishes it.
                    mainApi.getForumThread(id).also { forumThread ->
                        mergeBaseContentList(apkEngine, forumThread.content)
                    }

                }.onSuccess {
                    oForumThread.value = it
                }
            }
        }
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        // Edits matching MarketContent data in place and posts no new value to oForumThread.
        oForumThread.value?.content?.forEach {
            if (it is MarketContent) {
                updateExtendInfoIfSameUrl(it.data, apkExtendInfo)
            }
        }
    }

    /**
     * An action of 1 sets isSupport and adds one to the like count; any other value clears it and
     * takes one away. With a zero id nothing runs and onSucceed is never called.
     */
    fun support(action: Int, onSucceed: () -> Unit) {
        if (mForumThreadId != 0) {
            mForumThreadId
        } else {
            null
        }?.let { id ->
            execute {
                mainApi.likeForumThread(
                    MainApi.ForumThreadLikeParams(id, action)
                )
            }.onSuccess {
                // proactively update forumThread
                oForumThread.value?.run {
                    if (action == 1) {
                        this.isSupport.set(true)
                        this.forumBoardThreadLikeCount.inc()
                    } else {
                        this.isSupport.set(false)
                        this.forumBoardThreadLikeCount.dec()
                    }
                }

                // notify other listeners of the like change
                EventBus.getDefault().post(
                    LikeForumBoardThreadEvent(mForumThreadId, action)
                )

                // Runs only after the local update and the event post have finished.
                onSucceed()
            }
        }
    }

    @Subscribe
    fun addCommentEvent(event: AddCommentEvent) {
        if (event.forumBoardThreadId == mForumThreadId) {
            // When the list size is a multiple of 20 (0, 20, 40), onLoadMore is called instead of
            // inserting. With 13 comments, the new comment goes on top and the list is re-posted.
            if (dataList.size % 20 == 0) {
                onLoadMore()
            } else {
                dataList.add(0, event.comment)
                liveDataList.value = dataList
            }
        }
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * Pages are one-based: a pageIndex of 0 requests page 1.
     */
    override suspend fun loadList() = mainApi.getForumThreadCommentList(
        MainApi.ForumThreadCommentListParams(threadId = mForumThreadId, page = pageIndex + 1)
    )

    override fun onFetchData() {
        super.onFetchData()
        lFetchData.value = true
    }

    /**
     * When isFull is set, the page shows its normal state with load type MORE and load-more marked
     * as ended.
     */
    override fun handleLoadTypeFetch(items: List<CommentInfo>, isFull: Boolean) {
        super.handleLoadTypeFetch(items, isFull)
        if (isFull) {
            mPageState.value = PageState(PageStateType.NORMAL).apply { loadType(LoadType.MORE) }
            lLoadMoreState.value = LoadMoreState.STATE_END
        }
    }

    override fun handleLoadTypeRefresh(items: List<CommentInfo>, isFull: Boolean) {
        super.handleLoadTypeRefresh(items, isFull)
        if (isFull) {
            mPageState.value = PageState(PageStateType.NORMAL).apply { loadType(LoadType.MORE) }
            lLoadMoreState.value = LoadMoreState.STATE_END
        }
    }

    /**
     * Does not call super. Any failure, whatever its load type, leaves the page in its normal
     * state with load-more showing an error.
     */
    override fun onLoadDataFail(e: Throwable?, loadType: LoadType) {
        mPageState.value = PageState(PageStateType.NORMAL).apply { loadType(LoadType.MORE) }
        lLoadMoreState.value = LoadMoreState.STATE_ERROR
    }
}
