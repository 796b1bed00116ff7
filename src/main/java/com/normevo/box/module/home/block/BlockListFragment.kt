/*
 * Home list fragment that shows blocks through BlockAdapter, forwards row clicks to
 * onBlockClickHandler and drives inline video for banner blocks. On creation it starts the first
 * fetch and registers a callback that tells ListVideoPlayManager which video belongs to an outer
 * row and inner item. It resets that manager whenever the view model's refresh count changes. It
 * also hands the manager to the click handler and pauses video before scrolling to top.
 */
package com.normevo.box.module.home.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.normevo.box.R
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlockContent
import com.normevo.box.data.bean.block.BlockListContent
import com.normevo.box.databinding.FragmentBlockListBinding
import com.normevo.box.module.thread.list.IScrollToTop
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.module.thread.list.ListVideoPlayManagerProvider
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreType

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class BlockListFragment : BaseListFragment<FragmentBlockListBinding, BlockListViewModel, BaseBlock<*>>(),
    ListVideoPlayManagerProvider,
    IScrollToTop{

    override val mViewModel: BlockListViewModel by viewModel()

    /**
     * Passing this makes the fragment the adapter's item click and retry listener, which is how
     * row clicks reach onItemClick.
     */
    override val mAdapter: CommonAdapter<BaseBlock<*>> by lazy {
        BlockAdapter(this)
    }

    /**
     * Created on first access from the fragment's context; if that context is null then, lazy
     * caches null and every later use here becomes a no-op.
     */
    val mListVideoPlayManager: ListVideoPlayManager? by lazy {
        ListVideoPlayManager(context ?: return@lazy null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewModel.onFetchData()

        // Example: outer position 2 holding a BlockListContent of three BigBannerBlockContent
        // items, with innerPosition 1, yields the second banner's videoInfo; out-of-range
        // positions or other content yield null.
        mListVideoPlayManager?.listenInnerRecyclerViewVideoPlay(this, mRecyclerView) { position, innerPosition ->
            if (position in 0 until mViewModel.dataList.size) {
                val blockContent = mViewModel.dataList[position].content

                if (blockContent is BigBannerBlockContent) {  // 单条banner
                    // A single banner counts as one inner item, so only innerPosition 0 maps to a
                    // video.
                    return@listenInnerRecyclerViewVideoPlay if (innerPosition == 0) {
                        blockContent.banner.videoInfo
                    } else {
                        null
                    }

                } else if (blockContent is BlockListContent<*>) { // 滚动banner
                    if (blockContent.isNotEmpty()) {
                        val innerBlockContent = blockContent.firstOrNull()

                        // Only the first element's type is checked; the cast below assumes every
                        // element is a BigBannerBlockContent.
                        if (innerBlockContent is BigBannerBlockContent) {

                            if (innerPosition in 0 until blockContent.size) {
                                return@listenInnerRecyclerViewVideoPlay (blockContent[innerPosition] as BigBannerBlockContent)
                                    .banner.videoInfo
                            }
                        }
                    }
                }
            }

            return@listenInnerRecyclerViewVideoPlay null
        }

        // Tied to viewLifecycleOwner, so the observer goes away with the view; each change of the
        // refresh count drops the current video state.
        mViewModel.lRefreshCount.observe(viewLifecycleOwner, Observer {
            mListVideoPlayManager?.reset()
        })
    }

    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.MORE

    override fun onItemClick(view: View, t: BaseBlock<*>, position: Int) {
        Timber.d("onItemClick() called with: view = [$view], t = [$t], position = [$position]")
        onBlockClickHandler(view, t, position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isSupportToolbar(): Boolean = false

    override fun isNeedBackIcon(): Boolean = false

    /**
     * Playback is paused before the row scrolls away; view!! requires the view to exist when this
     * is called.
     */
    override fun scrollToTop() {
        mListVideoPlayManager?.pauseCurVideo()
        view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }

    override fun provideListVideoPlayManager(): ListVideoPlayManager? = mListVideoPlayManager
}
