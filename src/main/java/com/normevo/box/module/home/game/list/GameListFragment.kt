/*
 * Shows a paged list of MarketInfo games, optionally under a rank header, with GameListViewModel
 * built from the fragment arguments. Data is fetched once on the first resume. A tap on the
 * download button logs a want-click and hands the item to ApkClickHandler, while other taps log
 * and open AppDetailFragment. reloadData swaps in the tag from a CategoryInfo and refreshes. The
 * companion start writes the argument keys that the view model reads.
 */
package com.normevo.box.module.home.game.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.databinding.LayoutRankHeaderBinding
import com.normevo.box.module.base.headerlist.BaseListWithHeaderFragment2
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.thread.list.IScrollToTop
import com.normevo.box.module.thread.list.ReloadDataListener
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.IndexDividerItemDecoration
import com.normevo.box.utils.SizeRepository
import com.normevo.box.utils.StatHelper
import com.normevo.funbox.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.createPageAdapter
import com.peldevia.base.util.IntentStarter

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * 游戏列表，可带排行榜头部
 */
class GameListFragment : BaseListWithHeaderFragment2<GameListViewModel, MarketInfo>(), IScrollToTop, ReloadDataListener {

    override val mAdapter: CommonAdapter<MarketInfo> = createPageAdapter(19, R.layout.item_game, 12)

    /**
     * Koin builds the view model with the arguments Bundle as its first parameter, matching
     * GameListViewModel's bundle constructor argument.
     */
    override val mViewModel: GameListViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun isSupportToolbar(): Boolean {
        // A null arguments Bundle leaves mShowToolbar null, which defaults to showing the toolbar.
        return mViewModel.mShowToolbar ?: true
    }

    override fun getStatName(): String? {
        // Only instances that show a toolbar report their own stat name; the others defer to the
        // base class.
        if (isSupportToolbar()) {
            return "GameListFragment"
        }

        return super.getStatName()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mRecyclerView.addItemDecoration(IndexDividerItemDecoration(context, RecyclerView.VERTICAL).apply {
            // The left margin is twice the 8dp size from SizeRepository.
            setMarginLeft(SizeRepository.getDP8(context!!) * 2)
        })
        mViewModel.mTag?.let {
            mToolBar?.setTitle(it)
        }
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()

        // The flag lives in the view model, so a fetch is not repeated on later resumes while the
        // same view model is kept. It is set before fetching.
        if (!mViewModel.mIsDataFetched) {
            mViewModel.mIsDataFetched = true
            mViewModel.onFetchData()
        }
    }

    override fun onItemClick(view: View, t: MarketInfo, position: Int) {
        when (view.id) {
            R.id.bt_android -> {
                // An item with no web url counts as an app want-click, and one with a url counts
                // as an H5 want-click; a null parent is sent as an empty string.
                if (t.web?.url.isNullOrEmpty()) {
                    StatHelper.sendEventWithApp(context!!, "app_want_click", mViewModel.mParent ?: "", t.title)
                } else {
                    StatHelper.sendEventWithApp(context!!, "h5_want_click", mViewModel.mParent ?: "", t.title)
                }
                // ApkEngine is taken from Koin here rather than from the view model.
                ApkClickHandler.handleMarkClick(this, t, mViewModel.mainApi, KoinJavaComponent.inject(ApkEngine::class.java).value)
            }
            else -> {
                StatHelper.sendEventWithApp(context!!, "goto_detail", mViewModel.mParent ?: "", t.title)
                AppDetailFragment.start(this, t)
            }
        }
    }

    companion object {
        /**
         * The keys tag, parent and show_toolbar must stay in step with the Bundle reads in
         * GameListViewModel. rank_block is not set here, so lists started this way load by tag.
         */
        fun start(contentObj: Any, tag: String?, showToolbar: Boolean, parent: String?) {
            IntentStarter.create(contentObj).apply {
                withData("tag", tag)
                withData("parent", parent)
                withData("show_toolbar", showToolbar)
                startFragment(GameListFragment::class.java)
            }
        }
    }

    override fun scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0)
    }

    override fun isForceKeepScrollState(): Boolean {
        return true
    }

    override fun getHeaderView(): View? {
        // There is no header unless the rank block has a title. The binding is inflated against
        // the toolbar layout for layout params but is not attached, and its viewModel is the title
        // object.
        return mViewModel.mRankBlock?.title?.run {
            LayoutRankHeaderBinding.inflate(LayoutInflater.from(context), view?.findViewById<CollapsingToolbarLayout>(com.normevo.box.R.id.toolbarLayout), false)?.apply {
                viewModel = this@GameListFragment.mViewModel.mRankBlock?.title
            }?.root
        }
    }

    override fun reloadData(data: Any?) {
        (data as? CategoryInfo)?.run {
            mViewModel.mTag = title
            mViewModel.onRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
