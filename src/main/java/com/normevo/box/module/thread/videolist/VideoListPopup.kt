/*
 * A full-screen popup that pages vertically through video threads, one per screen, and plays the
 * video on the page in view. When ads are on, a null slot is inserted after every ten threads, and
 * the adapter renders it as a feed ad. Scrolling near the end calls the caller's load-more
 * function once. It then waits for the caller to pass the new list to submitList, which clears the
 * loading flag and resets autoplay. EventBus is registered in init and unregistered in onDismiss.
 */
package com.normevo.box.module.thread.videolist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.each
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.box.utils.negate
import com.normevo.box.utils.updateExtendInfoIfSameUrl
import com.normevo.funbox.R
import com.google.android.exoplayer2.ui.PlayerView
import com.ifmvo.togetherad.core.helper.AdHelperVideoFeed
import com.lxj.xpopup.core.BasePopupView
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.adapter.BaseViewHolder
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class VideoListPopup(
        context: Activity,
        private val mLifecycleOwner: LifecycleOwner,
        private var mVideoThreadList: MutableList<ForumBoardThread?>,
        private var mVideoIndex: Int = 0,
        private val mLoadMoreFunction: () -> Unit,
) : BasePopupView(context), OnItemClickListener<ForumBoardThread?> {

    private var mRecyclerView: RecyclerView? = null
    private var mIsLoading = false
    private var mIsAutoPlayed = false
    private val mListVideoPlayManager by lazy {
        ListVideoPlayManager(context)
    }
    // 19、12、21 为 DataBinding 变量 id
    val mAdapter: CommonAdapter<ForumBoardThread?> by lazy {
        object : CommonAdapter<ForumBoardThread?>(
                getSimpleDiffCallback(),
                19, 12, mapOf(21 to ListVideoPlayManager.mVolumeSwitcher), this) {
            /**
             * Null entries are the inserted ad slots; they get view type 1, which getLayoutId maps
             * to the ad layout.
             */
            override fun getItemViewType(position: Int): Int = if (position < mVideoThreadList.size && mVideoThreadList[position] == null) 1 else super.getItemViewType(position)

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // For ad slots, the container is cleared before a template ad is shown, so a
                // recycled holder does not stack ads.
                if (position < mVideoThreadList.size && mVideoThreadList[position] == null) {
                    val container = holder.binding.root.findViewById<ViewGroup>(com.normevo.sdk.R.id.adContainer)
                    container.removeAllViews()
                    AdHelperVideoFeed.showTemplate(context, "drawFeed", null, null, container, null)
                }
            }

            override fun getLayoutId(viewType: Int): Int = if (viewType == 1) R.layout.item_feed_video_ad else R.layout.item_video
        }
    }

    init {
        EventBus.getDefault().register(this)
        insertVideoFeedAd()
        if (mVideoThreadList.isNotEmpty() && UserManager.mAdIsOpen) {
            // Shifts the start index past the ad slots inserted before it. For example, index 25
            // becomes 27, because slots were added at 10 and 21.
            mVideoIndex += mVideoIndex / 10
        }
    }

    fun insertVideoFeedAd() {
        if (mVideoThreadList.isNotEmpty() && UserManager.mAdIsOpen) {
            // The ad count is taken from the size before any insertion. A list of 25 gets 2 slots,
            // at positions 10 and 21 (10 items, ad, 10 items, ad). The list passed to the
            // constructor is itself modified here.
            each(mVideoThreadList.size / 10) {
                mVideoThreadList.add((it + 1) * 10 + it, null)
            }
        }
    }

    /**
     * Position is an adapter position, so it counts ad slots.
     */
    fun setVideoIndex(position: Int) {
        this.mVideoIndex = position
        mRecyclerView?.scrollToPosition(position)
    }

    override fun getPopupLayoutId(): Int = R.layout.layout_video_list_popup

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        mRecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // Snaps so that exactly one item fills the screen per swipe.
        PagerSnapHelper().attachToRecyclerView(mRecyclerView)
        mRecyclerView!!.adapter = mAdapter
        // Tells the play manager which video belongs to a position: the first video of that
        // thread. Ad slots and out-of-range positions give null.
        mListVideoPlayManager.listenRecyclerViewScrollVideoPlay(lifecycleOwner = mLifecycleOwner, recyclerView = mRecyclerView!!) {
            if (mVideoThreadList.size > it && it >= 0) {
                mVideoThreadList[it]?.videoList?.get(0)
            } else {
                null
            }
        }
        mRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Fires when the first visible position comes within 3 of the list size; with 30
                // entries, that is position 27. mIsLoading keeps it from firing again until
                // submitList resets the flag.
                if (lastVisibleItemPosition >= mVideoThreadList.size - 3 && !mIsLoading) {
                    mIsLoading = true
                    mLoadMoreFunction()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // This listener stays attached and runs on every layout. mIsAutoPlayed limits it to one
        // attempt per list. Because the flag is set before the view lookup, a page that is not
        // laid out yet is not retried until the next submitList.
        mRecyclerView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // 布局完成后自动播放当前位置的视频
            override fun onGlobalLayout() {
                if (!mIsAutoPlayed && mVideoThreadList.isNotEmpty()) {
                    mIsAutoPlayed = true
                    mRecyclerView!!.layoutManager?.findViewByPosition(mVideoIndex)?.findViewById<PlayerView>(R.id.exoPlayerView)?.let {
                        mVideoThreadList[mVideoIndex]?.let { thread ->
                            mListVideoPlayManager.setCurVideo(thread.videoList[0], mRecyclerView!!.layoutManager?.findViewByPosition(mVideoIndex)?.findViewById<PlayerView>(R.id.exoPlayerView)!!)
                        }
                    }
                }
            }
        })

        mAdapter.submitList(mVideoThreadList)
        // Scrolls only after the list is submitted, so the target position exists.
        if (mVideoIndex != 0) {
            mRecyclerView!!.scrollToPosition(mVideoIndex)
        }
    }

    override fun onItemClick(view: View, bean: ForumBoardThread?, position: Int) {
        when (view.id) {
            R.id.appInfo -> { // 进入App详情
                // A null bean or a null app throws here.
                StatHelper.sendEventWithApp(context, "goto_detail", "视频列表", bean?.app!!.title)
                AppDetailFragment.start(context, bean.app!!)
            }
            R.id.threadInfo -> {
                ForumThreadDetailFragment.start(context, bean!!)
            }
            R.id.bt_android -> { // 想玩
                // An empty or missing web url marks a native app, so the app event is sent;
                // otherwise the H5 event is sent.
                if (bean?.app?.web?.url.isNullOrEmpty()) { // app 的 "想玩"
                    StatHelper.sendEventWithApp(context, "app_want_click", "视频列表", bean!!.app!!.title)
                } else {  // H5的"想玩"
                    StatHelper.sendEventWithApp(context, "h5_want_click", "视频列表", bean!!.app!!.title)
                }
                // MainApi and ApkEngine are resolved from Koin on each click.
                ApkClickHandler.handleMarkClick(context, bean!!.app!!, KoinJavaComponent.inject(MainApi::class.java).value, KoinJavaComponent.inject(ApkEngine::class.java).value)
            }
            R.id.exo_volume -> { // 静音切换
                // The switcher is shared and bound as variable 21 on every item, so the toggle
                // affects all pages.
                ListVideoPlayManager.mVolumeSwitcher.negate()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        StatHelper.pageStart(context, "VideoListPopup")
    }

    override fun onDismiss() {
        // Playback is stopped and the player released before the base dismissal runs.
        mListVideoPlayManager.pauseCurVideo()
        mListVideoPlayManager.releasePlayer()
        StatHelper.pageEnd(context, "VideoListPopup")
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    fun submitList(videoThreadList: List<ForumBoardThread?>) {
        // Keeps the current page as the index for the next autoplay; this position includes ad
        // slots.
        this.mVideoIndex = (mRecyclerView!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        mIsAutoPlayed = false
        // Copies the incoming list so that ads are inserted into a fresh list, not on top of the
        // slots from the previous one.
        this.mVideoThreadList = mutableListOf()
        this.mVideoThreadList.addAll(videoThreadList)
        insertVideoFeedAd()
        mAdapter.submitList(this.mVideoThreadList)

        // Re-enables load-more now that new data has arrived.
        mIsLoading = false
    }

    @Subscribe
    fun onEvent(apkExtendInfo: ApkExtendInfo) {
        // Matching items get the changed download info; ad slots pass a null app.
        for (item in mVideoThreadList) {
            updateExtendInfoIfSameUrl(item?.app, apkExtendInfo)
        }
    }

    companion object
}
