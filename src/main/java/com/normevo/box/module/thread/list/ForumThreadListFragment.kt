/*
 * Shows a paged list of forum threads with an optional banner carousel above it, inline video
 * playback in the rows, and feed ads mixed into the list. The view model exposes the threads, the
 * banner ads, a refresh counter and the template ad views as LiveData. onFragmentCreated wires
 * observers so that a banner list rebuilds the pager, each refresh resets video playback, and an
 * open video popup receives filtered list updates. Data is fetched once, on the first onResume.
 * Row clicks are routed by view id to app-mark handling, a video popup, a volume toggle or the
 * thread detail screen.
 */
package com.normevo.box.module.thread.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.normevo.box.R
import com.normevo.box.data.adapter.bindSrcToImage
import com.normevo.box.data.bean.AdInfo
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.databinding.FragmentForumThreadListBinding
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.videolist.VideoListPopup
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.GalleryTransformer
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.adVideoEnable
import com.normevo.box.utils.negate
import com.normevo.box.widget.FixQMUIViewPager
import com.normevo.box.widget.InkPageIndicator
import com.normevo.box.widget.RadiusWithBgImageView
import com.google.android.material.appbar.AppBarLayout
import com.ifmvo.togetherad.core.helper.AdHelperNative
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.BaseViewHolder
import com.peldevia.base.arch.list.adapter.CommonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * description: 论坛帖子列表
 */
class ForumThreadListFragment :
    BaseListFragment<FragmentForumThreadListBinding, ForumThreadListViewModel, ForumBoardThread>(),
    ReloadDataListener, ListVideoPlayManagerProvider, IScrollToTop {

    /**
     * Kept so that rebuilding the banner removes the previous page listener before adding a new
     * one; otherwise listeners would pile up.
     */
    private var mListener: ViewPager.OnPageChangeListener? = null
    /**
     * Kept for the same reason as mListener, so each initBanner call replaces the app bar offset
     * listener instead of adding another.
     */
    private var mOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Held so that list updates can be pushed into the popup while it is showing.
     */
    private var mVideoListPopup: VideoListPopup? = null
    /**
     * True only while the banner is in the dragging state; it is false when idle or settling.
     */
    private var mViewPageIsScrolling: Boolean = false
    /**
     * Created on first access. Lazy caches the result, so if there is no context at that moment it
     * stays null for the fragment's lifetime.
     */
    val mListVideoPlayManager: ListVideoPlayManager? by lazy {
        context?.let {
            ListVideoPlayManager(
                it
            )
        }
    }

    override fun getLoadMoreAdvanceCount() = 4

    /**
     * The map hands the class-level ListVideoPlayManager.mVolumeSwitcher to the adapter, so every
     * row gets the same instance rather than a per-row copy.
     */
    override val mAdapter: CommonAdapter<ForumBoardThread> by lazy {
        object : CommonAdapter<ForumBoardThread>(
            diffCallback,
            19,
            12,
            mapOf(
                21 to ListVideoPlayManager.mVolumeSwitcher,
            ),
            this@ForumThreadListFragment
        ) {
            override fun getItemViewType(position: Int): Int {
                val viewType = super.getItemViewType(position)
                // Any row whose thread carries a feedAd becomes type 1 unless the base type is
                // 999, which is left untouched. For example, base type 0 with an ad gives 1, and
                // 999 with an ad stays 999.
                return if (viewType != 999 && getItem(position).feedAd != null) {
                    1
                } else {
                    viewType
                }
            }

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // The index goes into the view model's list rather than the adapter's own items,
                // so it is bounds-checked first.
                if (position < mViewModel.dataList.size
                    && mViewModel.dataList[position].feedAd != null
                ) {
                    val ad = mViewModel.dataList[position].feedAd
                    if (ad is View) {
                        val adContainer =
                            holder.binding.root.findViewById<FrameLayout>(com.normevo.sdk.R.id.adContainer)
                        (ad.parent as? ViewGroup)?.removeAllViews()
                        adContainer?.removeAllViews()
                        adContainer?.addView(ad)
                    }
                }
            }

            /**
             * Only type 1 gets the ad layout; every other type, including 999, uses the thread
             * layout.
             */
            override fun getLayoutId(viewType: Int): Int {
                return when (viewType) {
                    1 -> com.normevo.funbox.R.layout.item_feed_ad
                    else -> com.normevo.funbox.R.layout.item_forum_thread
                }
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        // The lambda maps an adapter position to the first video of that thread. It returns null
        // when the position is outside the list or the thread has no video.
        mListVideoPlayManager?.listenRecyclerViewScrollVideoPlay(
            this,
            mRecyclerView
        ) { position: Int ->
            val size = mViewModel.dataList.size
            if (position in 0 until size) {
                mViewModel.dataList[position].videoList.firstOrNull()
            } else null
        }
        // Every emission rebuilds the banner; a null list hides it.
        mViewModel.lAdList.observe(viewLifecycleOwner) {
            initBanner(it)
        }
        mViewModel.lRefreshCount.observe(viewLifecycleOwner) {
            // A change in the refresh count resets playback, so a refreshed list does not keep the
            // old playing item.
            mListVideoPlayManager?.reset()
        }
        // The popup is updated only while it is showing, and with the same video-only filter used
        // when it was opened, so its indices stay aligned.
        mViewModel.liveDataList.observe(viewLifecycleOwner) { dataList: List<ForumBoardThread> ->
            if (mVideoListPopup?.isShow == true) {
                mVideoListPopup?.submitList(dataList.filter {
                    !it.videoList.isNullOrEmpty()
                })
            }
        }

        mViewModel.lTemplateAdViewList.observe(viewLifecycleOwner) {
            // requestAdTemplate first sets the value to an empty list. That non-null value does
            // not satisfy this check, so the observer does not loop; only a later null triggers a
            // new request.
            if (it == null && adVideoEnable(context)) {
                requestAdTemplate()
            }
        }
        requestAdTemplate()
    }

    private fun requestAdTemplate() {
        // A fresh list is stored in the LiveData and that same instance is passed as the last
        // argument. This requires the fragment to be attached, because activity is
        // force-unwrapped.
        mViewModel.lTemplateAdViewList.value = mutableListOf<View?>()
        AdHelperNative.showTemplate(
            activity!!,
            "feed",
            null,
            mapOf("width" to 300, "height" to 250),
            2,
            null,
            mViewModel.lTemplateAdViewList.value!!
        )
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // The flag lives on the view model, so only the first resume for that view model starts a
        // fetch.
        if (!mViewModel.mIsDataFetched) {
            mViewModel.mIsDataFetched = true
            mViewModel.onFetchData()
        }
        // Auto-swipe resumes only when the fragment is visible; onPause always stops it.
        if (isVisible) {
            requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner).setIsAutoSwipe(true)
        }
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner).setIsAutoSwipe(false)
    }

    private fun initBanner(adInfoList: List<AdInfo>?) {

        // Any non-null list, even an empty one, shows the app bar; only null hides the pager and
        // its indicator.
        if (adInfoList != null) {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
            if (mOffsetListener != null)
                requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
                    .removeOnOffsetChangedListener(mOffsetListener)
            mOffsetListener =
                object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
                        // Pull-to-refresh is enabled only when the header is fully expanded. An
                        // offset of 0 enables it, while -40 (partly collapsed) disables it, so the
                        // refresh gesture does not compete with collapsing.
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
                            .isEnabled = verticalOffset >= 0
                    }
                }
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
                .addOnOffsetChangedListener(mOffsetListener)
            requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner).setEnableLoop(true)
            requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner).setIsAutoSwipe(true)
            requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner)
                .setIndicator(requireView().findViewById<InkPageIndicator>(R.id.pageIndicator))
            requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner).setAdapter(
                object : QMUIPagerAdapter() {
                    // The count is fixed by the list captured here; a new list arrives through a
                    // new adapter built by the next initBanner call.
                    override fun getCount() = adInfoList.size

                    override fun destroy(container: ViewGroup, position: Int, `object`: Any) {
                        container.removeView(`object` as View)
                    }

                    override fun hydrate(container: ViewGroup, position: Int): Any {
                        return RadiusWithBgImageView(container.context).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    }

                    // If the recycled image view still has a parent, it is detached through
                    // destroy before addView, so it is never added twice.
                    override fun populate(container: ViewGroup, item: Any, position: Int) {
                        val imageView = item as RadiusWithBgImageView
                        imageView.id = View.generateViewId()
                        imageView.bindSrcToImage(adInfoList[position].banner)
                        if (imageView.parent != null) {
                            destroy(container, position, item)
                        }
                        container.addView(imageView)
                    }

                    override fun isViewFromObject(view: View, `object`: Any): Boolean =
                        view == `object`

                }
            )

            if (mListener != null)
                requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner)
                    .removeOnPageChangeListener(mListener!!)
            mListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Only DRAGGING sets this to true; the idle and settling states both clear it.
                    mViewPageIsScrolling = state == ViewPager.SCROLL_STATE_DRAGGING
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }
            }
            requireView().findViewById<ViewPager>(R.id.vpBanner).addOnPageChangeListener(
                mListener!!
            )

            // Side pages are scaled to 80 percent. For a 1080 px pager at 3x density, 24 dp is 72
            // px, giving a width of 1008 and an offset of 0.2 × 1008 / 2 = 100.8 px.
            val currentScale = 0.8f
            val vpBanner = requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner)
            // This is posted so it runs after layout, when the pager width is measured rather than
            // 0.
            vpBanner.post {
                val width =
                    vpBanner.width - QMUIDisplayHelper.dp2px(
                        vpBanner.context,
                        24
                    )
                val pagerItemWidth = width.toFloat()
                val offset = (1 - currentScale) * pagerItemWidth / 2

                vpBanner.setPageTransformer(
                    false,
                    GalleryTransformer(currentScale, offset)
                )
            }
        } else {
            requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner).visibility = View.GONE
            requireView().findViewById<InkPageIndicator>(R.id.pageIndicator).visibility = View.GONE
        }
    }

    override fun onItemClick(view: View, bean: ForumBoardThread, position: Int) {
        // Clicks on ad rows are ignored entirely.
        if (bean.feedAd != null) {
            return
        }
        when (view.id) {
            // This branch requires bean.app to be non-null; it is force-unwrapped twice.
            com.normevo.funbox.R.id.bt_android -> {
                StatHelper.sendEventWithApp(
                    context!!,
                    "app_want_click",
                    "帖子列表",
                    bean.app!!.title
                )
                ApkClickHandler.handleMarkClick(
                    this,
                    bean.app!!,
                    mViewModel.mainApi,
                    KoinJavaComponent.inject(ApkEngine::class.java).value
                )
            }
            com.normevo.funbox.R.id.videoLayout -> {
                // The popup receives only threads that have videos, and starts at the clicked
                // thread's index within that filtered list. Its load-more callback scrolls the
                // list to the last row, marks the load as coming from the video list, and requests
                // more data; the new data then reaches the popup through the liveDataList
                // observer.
                mVideoListPopup = VideoListPopup(
                    activity!!,
                    this,
                    mViewModel.dataList.filter {
                        !it.videoList.isNullOrEmpty()
                    }.toMutableList(),
                    getCurVideoIndex(position),
                    {
                        mRecyclerView.scrollToPosition(mViewModel.dataList.size - 1)
                        mViewModel.mIsVideoListLoading = true
                        mViewModel.onLoadMore()
                    }
                )
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss() {
                            // Paired with pauseCurVideo below: list playback is paused while the
                            // popup shows and resumed when it is dismissed.
                            mListVideoPlayManager?.resumeCurVideo()
                        }
                    })
                    .asCustom(mVideoListPopup)
                    .show()

                mListVideoPlayManager?.pauseCurVideo()
            }
            com.normevo.funbox.R.id.exo_volume -> {
                // The switcher is accessed on the class, not on an instance, so the toggle affects
                // all rows bound with it.
                ListVideoPlayManager.mVolumeSwitcher.negate()
            }
            else -> {
                ForumThreadDetailFragment.start(this, bean)
            }
        }
    }

    /**
     * Counts the threads with videos before position, which gives the clicked thread's index in
     * the filtered list. For example, if rows 1 and 2 have videos and position is 3, the result is
     * 2. Position must not exceed the list size.
     */
    private fun getCurVideoIndex(position: Int): Int {
        var curVideoIndex = 0
        for (i in 0 until position) {
            if (!mViewModel.dataList[i].videoList.isNullOrEmpty()) {
                curVideoIndex++
            }
        }
        return curVideoIndex
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * The fragment arguments are passed as the view model's construction parameters.
     */
    override val mViewModel: ForumThreadListViewModel by viewModel {
        parametersOf(
            arguments
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }

    /**
     * The current video is paused before jumping to the top, so it does not keep playing off
     * screen.
     */
    override fun scrollToTop() {
        mListVideoPlayManager?.pauseCurVideo()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }

    /**
     * Only a CategoryInfo argument has an effect: its title becomes the tag title before the
     * refresh. Any other type, or null, is ignored.
     */
    override fun reloadData(data: Any?) {
        (data as? CategoryInfo)?.let {
            mViewModel.mForumThreadTagTitle = it.title
            mViewModel.onRefresh()
        }
    }

    /**
     * Returns the same lazily created instance, which may be null when no context was available.
     */
    override fun provideListVideoPlayManager(): ListVideoPlayManager? {
        return mListVideoPlayManager
    }
}
