package com.normevo.box.module.thread.list

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.AdInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.event.AddCommentEvent
import com.normevo.box.data.event.LikeForumBoardThreadEvent
import com.normevo.box.data.net.MainApi
import com.normevo.box.utils.arrangeTypeContent
import com.normevo.box.utils.dec
import com.normevo.box.utils.inc
import com.normevo.box.utils.mergeForumThreadList
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.peldevia.base.arch.list.BaseListViewModel
import com.peldevia.base.coroutine.Coroutine

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

/**
 * description: 论坛帖子列表, filtered by the fragment arguments (0 or absent = no filter), with feed ads
 * between the threads and the first page shown from cache.
 */
class ForumThreadListViewModel(var bundle: Bundle?, val mainApi: MainApi, app: Application) :
    BaseListViewModel<ForumBoardThread>(app) {

    private val mUserId: Long? = bundle?.getLong("user_id")?.takeIf { it != 0L }
    private val mForumId: Int? = bundle?.getInt("forum_id")?.takeIf { it != 0 }
    private val mForumTagId: Int? = bundle?.getInt("tag_id")?.takeIf { it != 0 }
    private val mForumBoardId: Int? = bundle?.getInt("board_id")?.takeIf { it != 0 }
    private val mForumBoardTagId: Int? = bundle?.getInt("board_tag_id")?.takeIf { it != 0 }
    var mForumThreadTagTitle: String? = bundle?.getString("forum_thread_tag_title")
    private val mFollowThreadFollowed: String? = bundle?.getString("forum_thread_followed")

    /**
     * Banner ads above the list; null hides the banner. MainApi has no request for them
     * (GetAdListParams is declared without a method), so the list has none.
     */
    val lAdList = MutableLiveData<List<AdInfo>?>(null)

    val lRefreshCount = MutableLiveData(0)

    /**
     * Feed-ad views the ad SDK fills; each page takes one. Set to null once used up, so the
     * fragment asks for new ones.
     */
    val lTemplateAdViewList = MutableLiveData<MutableList<View?>?>()

    var mIsDataFetched = false

    /**
     * Set while the video popup asks for more: a page without videos then loads the next one.
     */
    var mIsVideoListLoading = false

    private var mLoadCache = false

    override val cacheKey: String =
        "${javaClass.simpleName}_${mUserId}_${mForumId}_${mForumTagId}_${mForumBoardId}_${mForumBoardTagId}_${mForumThreadTagTitle}_$mFollowThreadFollowed"

    override fun onRefresh() {
        super.onRefresh()
        lRefreshCount.value = (lRefreshCount.value ?: 0) + 1
    }

    override suspend fun loadList(): List<ForumBoardThread> {
        val engine = KoinJavaComponent.inject(ApkEngine::class.java).value
        val result = mainApi.getForumThreadList(MainApi.ForumThreadListParams(
            userId = mUserId,
            forumId = mForumId,
            forumTagId = mForumTagId,
            forumBoardId = mForumBoardId,
            forumBoardTagId = mForumBoardTagId,
            tagTitle = mForumThreadTagTitle,
            followed = mFollowThreadFollowed,
            page = pageIndex + 1))
        arrangeTypeContent(result)
        mergeForumThreadList(engine, result)
        return result
    }

    override fun loadData(loadType: LoadType): Coroutine<List<ForumBoardThread>> {
        val task = super.loadData(loadType)
        // 没有数据时先读缓存，缓存加载后延迟刷新
        if (dataList.size == 0 && !mLoadCache) {
            mLoadCache = true
            task.onCache(RequestCacheStrategy.RequestCacheOnly, ForumThreadListViewModelLoadDataOnCache1().type, cacheKey)
            task.onStart { loadData2() }
            task.onFinally { loadData3(this@ForumThreadListViewModel) }
        } else if (pageIndex == 0) {
            task.onCache(RequestCacheStrategy.RequestNetAndSaveCache, ForumThreadListViewModelLoadDataOnCache2().type, cacheKey)
        }
        return task
    }

    override fun onLoadSuccess(items: List<ForumBoardThread>, loadType: LoadType) {
        val withAd = items.toMutableList()
        val adViews = lTemplateAdViewList.value
        if (withAd.isNotEmpty() && !adViews.isNullOrEmpty()) {
            withAd.add(withAd.size / 2, ForumBoardThread(adViews.removeAt(0)))
            if (adViews.isEmpty()) lTemplateAdViewList.value = null
        }
        super.onLoadSuccess(withAd, loadType)
        if (loadType == LoadType.MORE && mIsVideoListLoading) {
            mIsVideoListLoading = false
            if (items.isNotEmpty() && items.all { it.videoList.isEmpty() }) {
                mIsVideoListLoading = true
                // After this load has finished, or onLoadMore would see it still running.
                launch { onLoadMore() }
            }
        }
    }

    override fun onLoadDataFail(e: Throwable?, loadType: LoadType) {
        mIsVideoListLoading = false
        super.onLoadDataFail(e, loadType)
    }

    @Subscribe
    fun onAddCommentEvent(event: AddCommentEvent) {
        dataList.filter(AddCommentThreadFilter(event)).forEach { it.forumBoardThreadCommentCount.inc() }
    }

    @Subscribe
    fun onLikeForumBoardThreadEvent(event: LikeForumBoardThreadEvent) {
        dataList.filter(LikeForumBoardThreadFilter(event)).forEach {
            // Like the detail page: only 1 counts as a like, anything else as an unlike.
            it.isSupport.set(event.like == 1)
            if (event.like == 1) it.forumBoardThreadLikeCount.inc() else it.forumBoardThreadLikeCount.dec()
        }
    }

    override fun isNeedEventBus(): Boolean = true
}
