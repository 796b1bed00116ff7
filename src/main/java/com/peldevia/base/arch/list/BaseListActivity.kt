/*
 * Sets up a list screen. In onActivityCreated, the decor view, view model, adapter and the
 * overridable options go through bindList. bindList hands back the RecyclerView and an optional
 * SwipeRefreshLayout, and both are kept in fields. Each page state passes through
 * routeListPageState first, and only the ones it lets through reach the state view or the base
 * activity.
 */
package com.peldevia.base.arch.list

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

/**
 * The activity twin of BaseListFragment.
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMActivity<VB, VM>(), OnItemClickListener<T> {

    abstract val mAdapter: CommonAdapter<T>

    val diffCallback: ItemCallbackWithData<T> = ItemCallbackWithData()

    /**
     * Retrying from the load-more footer asks the view model for the next page again.
     */
    val retryClickListener = OnRetryClickListener { mViewModel.onLoadMore() }

    lateinit var mRecyclerView: RecyclerView

    /**
     * Nullable, since bindList may hand back no refresh layout.
     */
    var mRefreshLayout: SwipeRefreshLayout? = null

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.MORE

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    open fun getLoadMoreAdvanceCount(): Int = 1

    open fun isForceKeepScrollState(): Boolean = false

    open fun isEnableRefresh(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val (recyclerView, refreshLayout) = bindList(
            this, window.decorView, mViewModel, mAdapter, getLayoutManager(), getLoadMoreType(),
            getLoadMoreAdvanceCount(), isEnableRefresh(), isForceKeepScrollState()
        )
        mRecyclerView = recyclerView
        mRefreshLayout = refreshLayout
    }

    override fun dispatchPageState(pageState: PageState?) {
        // A false result from routeListPageState ends handling here, as does a null state.
        if (pageState == null || !routeListPageState(pageState, mAdapter)) return
        // A failed first fetch goes straight to mStateView and skips super. Errors of refresh or
        // load-more, and every other state, get the base handling.
        if (pageState.loadType == LoadType.FETCH && pageState.pageStateType == PageStateType.ERROR) {
            mStateView.handlePageState(pageState)
        } else {
            super.dispatchPageState(pageState)
        }
    }
}
