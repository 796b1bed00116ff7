package com.peldevia.base.arch.list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

/**
 * A fragment whose layout holds a RecyclerView with id recyclerView (and optionally a
 * SwipeRefreshLayout with id refreshLayoutView) showing mViewModel's list through mAdapter. Row
 * clicks reach onItemClick.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMFragment<VB, VM>(), OnItemClickListener<T> {

    abstract val mAdapter: CommonAdapter<T>

    /**
     * Set before subclass properties, so adapters built in property initialisers can use it.
     */
    val diffCallback: ItemCallbackWithData<T> = ItemCallbackWithData()

    val retryClickListener = OnRetryClickListener { mViewModel.onLoadMore() }

    lateinit var mRecyclerView: RecyclerView

    var mRefreshLayout: SwipeRefreshLayout? = null

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.MORE

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /**
     * How many rows before the end the next page starts loading.
     */
    open fun getLoadMoreAdvanceCount(): Int = 1

    /**
     * True keeps the scroll position while a new list is shown.
     */
    open fun isForceKeepScrollState(): Boolean = false

    open fun isEnableRefresh(): Boolean = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        val (recyclerView, refreshLayout) = bindList(
            viewLifecycleOwner, view, mViewModel, mAdapter, getLayoutManager(), getLoadMoreType(),
            getLoadMoreAdvanceCount(), isEnableRefresh(), isForceKeepScrollState()
        )
        mRecyclerView = recyclerView
        mRefreshLayout = refreshLayout
    }

    /**
     * A failed first page shows the error page, whose retry fetches it again.
     */
    override fun dispatchPageState(pageState: PageState?) {
        if (pageState == null || !routeListPageState(pageState, mAdapter)) return
        if (pageState.loadType == LoadType.FETCH && pageState.pageStateType == PageStateType.ERROR) {
            mStateView.handlePageState(pageState)
        } else {
            super.dispatchPageState(pageState)
        }
    }
}
