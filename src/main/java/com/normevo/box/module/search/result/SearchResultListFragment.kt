/*
 * Shows search results as a list whose pages come from SearchResultListViewModel, and routes taps
 * on them. The adapter maps each item's type string to a view type and a row layout. Ad rows get a
 * banner instead of normal data binding. Taps on app rows either log a want event and pass the app
 * to ApkClickHandler, or open the app detail page; taps on thread rows open the thread detail
 * page. Thread videos autoplay while the list scrolls, and pull-to-refresh is turned off.
 */
package com.normevo.box.module.search.result

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.normevo.box.data.bean.search.AppSearchResultDataItem
import com.normevo.box.data.bean.search.BaseSearchResultDataItem
import com.normevo.box.data.bean.search.ThreadSearchResultDataItem
import com.normevo.box.databinding.FragmentListBinding
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.IndexDividerItemDecoration
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.funbox.R
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.BaseViewHolder
import com.peldevia.base.arch.list.adapter.CommonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class SearchResultListFragment : BaseListFragment<FragmentListBinding, SearchResultListViewModel, BaseSearchResultDataItem<*>>() {

    /**
     * The fragment's arguments Bundle is passed to the view model's constructor, so the view
     * model's search keys come from the bundle used to create this fragment.
     */
    override val mViewModel: SearchResultListViewModel by viewModel { parametersOf(arguments) }

    /**
     * One banner helper serves every ad row and is released only in onDestroy.
     */
    private val mAdHelperBanner = AdHelperBanner()

    /**
     * Dispatches first on the item class, then on the clicked view id; hot-search, related-search
     * and ad items do nothing on click.
     */
    override fun onItemClick(view: View, t: BaseSearchResultDataItem<*>, position: Int) {
        when (t) {
            is AppSearchResultDataItem -> {
                when (view.id) {
                    R.id.bt_android -> {
                        // A null or empty web url logs app_want_click, otherwise h5_want_click;
                        // either way the app then goes to handleMarkClick.
                        if (t.entity.web?.url.isNullOrEmpty()) {
                            StatHelper.sendEventWithApp(
                                context!!,
                                "app_want_click",
                                "搜索结果",
                                t.entity.title
                            )
                        } else {
                            StatHelper.sendEventWithApp(
                                context!!,
                                "h5_want_click",
                                "搜索结果",
                                t.entity.title
                            )
                        }
                        ApkClickHandler.handleMarkClick(
                            this,
                            t.entity,
                            mViewModel.mainApi,
                            KoinJavaComponent.inject(ApkEngine::class.java).value
                        )
                    }
                    else -> {
                        // Any tap on an app row other than bt_android counts as opening its detail
                        // page.
                        StatHelper.sendEventWithApp(
                            context!!,
                            "goto_detail",
                            "搜索结果",
                            t.entity.title
                        )
                        AppDetailFragment.start(this, t.entity)
                    }
                }
            }
            is ThreadSearchResultDataItem -> {
                // Thread rows open their detail page whichever view inside them was tapped.
                ForumThreadDetailFragment.start(this, t.entity)
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewModel.onFetchData()
        // Set after super so bound LiveData in the layout follows this fragment's lifecycle.
        mViewBinding.lifecycleOwner = this
        mRecyclerView.addItemDecoration(IndexDividerItemDecoration(context, LinearLayout.VERTICAL))

        // The lambda maps a list position to the first video of the thread item there; getOrNull
        // yields null for other item types and out-of-range positions, so those rows play nothing.
        ListVideoPlayManager(context!!).listenRecyclerViewScrollVideoPlay(
            this,
            mViewBinding.recyclerView
        ) { mViewModel.dataList.getOrNull(it).let { if (it is ThreadSearchResultDataItem) it.entity.videoList.getOrNull(0) else null } }

        // The safe call is needed because mRefreshLayout may be null.
        mRefreshLayout?.isEnabled = false
    }

    override val mAdapter: CommonAdapter<BaseSearchResultDataItem<*>> =
        object : CommonAdapter<BaseSearchResultDataItem<*>>(
            getSimpleDiffCallback(),
            // data binding variable ids for the item and its click listener
            19,
            12,
            subItemClickListener = this@SearchResultListFragment
        ) {
            // For example, an item of type "thread" gives 2, which getLayoutId turns into
            // item_search_result_thread; unknown types keep the base adapter's value.
            override fun getItemViewType(position: Int): Int {
                val itemViewType = super.getItemViewType(position)
                // When the base adapter reports 999 it is returned as is, before getItem reads the
                // item's type.
                if (999 == itemViewType) {
                    return itemViewType
                }
                return when (getItem(position).type) {
                    "app" -> 1
                    "thread" -> 2
                    "hot_search" -> 3
                    "relative_search" -> 4
                    "ad" -> 5
                    else -> super.getItemViewType(position)
                }
            }

            override fun onBindViewHolder(
                holder: BaseViewHolder<ViewDataBinding>,
                position: Int
            ) {
                // Ad rows skip the base binding and load the banner into adContainer on every
                // bind; if the fragment has no activity, the row is left empty.
                if (getItemViewType(position) == 5) {
                    activity?.let {
                        mAdHelperBanner.show(
                            it,
                            "banner2_1",
                            adContainer = holder.binding.root.findViewById(com.normevo.sdk.R.id.adContainer)
                        )
                    }
                } else {
                    super.onBindViewHolder(holder, position)
                }
            }

            // Every view type outside 1 to 5, 999 included, falls back to the hot-search layout.
            override fun getLayoutId(viewType: Int): Int {
                return when (viewType) {
                    1 -> R.layout.item_search_result_app
                    2 -> R.layout.item_search_result_thread
                    3 -> R.layout.item_search_result_hot
                    4 -> R.layout.item_search_result_relative
                    5 -> R.layout.item_feed_banner_ad
                    else -> R.layout.item_search_result_hot
                }
            }
        }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The banner is destroyed before super so it is released while the fragment still exists.
        mAdHelperBanner.destroy()
        super.onDestroy()
    }

    companion object
}
