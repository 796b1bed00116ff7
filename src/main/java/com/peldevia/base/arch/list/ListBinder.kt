package com.peldevia.base.arch.list

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.peldevia.base.R
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import com.peldevia.base.arch.list.loadmore.LoadMoreType

/**
 * The list wiring shared by BaseListFragment and BaseListActivity: finds recyclerView (and the
 * optional refreshLayoutView) in root, shows the view model's list and spinner, refreshes on pull,
 * and loads the next page once the last advanceCount + 1 rows are on screen.
 */
internal fun <T> bindList(
    owner: LifecycleOwner,
    root: View,
    viewModel: BaseListViewModel<T>,
    adapter: CommonAdapter<T>,
    layoutManager: RecyclerView.LayoutManager,
    loadMoreType: LoadMoreType,
    advanceCount: Int,
    enableRefresh: Boolean,
    keepScrollState: Boolean
): Pair<RecyclerView, SwipeRefreshLayout?> {
    val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    val refreshLayout = root.findViewById<SwipeRefreshLayout?>(R.id.refreshLayoutView)
    refreshLayout?.isEnabled = enableRefresh
    refreshLayout?.setOnRefreshListener { viewModel.onRefresh() }
    viewModel.mRefresh.observe(owner) { refreshLayout?.isRefreshing = it == true }
    viewModel.liveDataList.observe(owner) { list ->
        // Restoring the saved position keeps the rows in place while the new list is diffed in.
        val state = if (keepScrollState) layoutManager.onSaveInstanceState() else null
        adapter.submitList(list?.let { ArrayList(it) }) {
            state?.let { layoutManager.onRestoreInstanceState(it) }
        }
    }
    if (loadMoreType == LoadMoreType.MORE) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                if (adapter.currentList.isNotEmpty()
                    && adapter.loadMoreState == LoadMoreState.STATE_NORMAL
                    && last >= adapter.itemCount - 1 - advanceCount
                ) {
                    viewModel.onLoadMore()
                }
            }
        })
    }
    return recyclerView to refreshLayout
}

/**
 * Puts MORE states in the footer. Returns whether the page shows the state too: all others, and a
 * NORMAL one, which clears the page.
 */
internal fun <T> routeListPageState(pageState: PageState, adapter: CommonAdapter<T>): Boolean {
    if (pageState.loadType != LoadType.MORE) {
        // A new first page starts without footer.
        if (pageState.pageStateType != PageStateType.LOADING && pageState.pageStateType != PageStateType.ERROR) {
            adapter.changeLoadMoreState(LoadMoreState.STATE_NORMAL)
        }
        return true
    }
    adapter.changeLoadMoreState(
        when (pageState.pageStateType) {
            PageStateType.LOADING -> LoadMoreState.STATE_LOADING
            PageStateType.EMPTY -> LoadMoreState.STATE_END
            PageStateType.ERROR -> LoadMoreState.STATE_ERROR
            PageStateType.NORMAL -> LoadMoreState.STATE_NORMAL
        }
    )
    return pageState.pageStateType == PageStateType.NORMAL
}
