package com.peldevia.base.arch.list

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.coroutine.Coroutine

/**
 * A paged list: loadList loads page pageIndex (0 first). onFetchData loads the first page with the
 * whole page loading, onRefresh reloads it under the pull-to-refresh spinner, and onLoadMore
 * appends the next page. An empty next page ends the list; a failed one keeps pageIndex, so
 * calling onLoadMore again retries the same page. Page states carry their LoadType, so list
 * screens show each one in its place.
 */
abstract class BaseListViewModel<T>(application: Application) : BaseViewModel(application) {

    val dataList: MutableList<T> = ArrayList()

    var pageIndex: Int = 0

    /**
     * Gets a new list on every change, so list adapters see the difference.
     */
    val liveDataList: MutableLiveData<List<T>> = MutableLiveData()

    /**
     * Whether the pull-to-refresh spinner shows.
     */
    val mRefresh: MutableLiveData<Boolean> = MutableLiveData(false)

    open val cacheKey: String = javaClass.name

    private var loading: Coroutine<List<T>>? = null

    private var lastPageIndex = 0

    abstract suspend fun loadList(): List<T>

    open fun onFetchData() = load(0, LoadType.FETCH)

    open fun onRefresh() = load(0, LoadType.REFRESH)

    /**
     * Does nothing while a page is loading.
     */
    open fun onLoadMore() {
        if (loading?.isActive != true) load(pageIndex + 1, LoadType.MORE)
    }

    override fun onClickRefresh() = onFetchData()

    private fun load(page: Int, loadType: LoadType) {
        if (loading?.isActive != true) lastPageIndex = pageIndex
        loading?.cancel()
        pageIndex = page
        loading = loadData(loadType)
    }

    /**
     * The load of the current pageIndex, with its callbacks in place; it starts once the caller
     * returns.
     */
    open fun loadData(loadType: LoadType): Coroutine<List<T>> = execute { loadList() }
        .onStart {
            when (loadType) {
                LoadType.FETCH -> mPageState.value = PageState(PageStateType.LOADING)
                LoadType.REFRESH -> mRefresh.value = true
                LoadType.MORE -> mPageState.value = PageState(PageStateType.LOADING, loadType = LoadType.MORE)
            }
        }
        .onSuccess {
            // An empty next page leaves pageIndex on the last page, so a later onLoadMore asks again.
            if (loadType == LoadType.MORE && it.isNullOrEmpty()) pageIndex = lastPageIndex
            onLoadSuccess(it ?: emptyList(), loadType)
        }
        .onError {
            pageIndex = lastPageIndex
            onLoadDataFail(it, loadType)
        }

    /**
     * FETCH and REFRESH replace dataList with items, MORE appends them.
     */
    open fun onLoadSuccess(items: List<T>, loadType: LoadType) {
        if (loadType != LoadType.MORE) dataList.clear()
        dataList.addAll(items)
        when (loadType) {
            LoadType.FETCH -> handleLoadTypeFetch(items, items.isEmpty())
            LoadType.REFRESH -> handleLoadTypeRefresh(items, items.isEmpty())
            LoadType.MORE -> mPageState.value =
                PageState(if (items.isEmpty()) PageStateType.EMPTY else PageStateType.NORMAL, loadType = LoadType.MORE)
        }
        sendData()
    }

    open fun handleLoadTypeFetch(items: List<T>, isEmpty: Boolean) {
        mPageState.value = PageState(if (isEmpty) PageStateType.EMPTY else PageStateType.NORMAL)
    }

    open fun handleLoadTypeRefresh(items: List<T>, isEmpty: Boolean) {
        mRefresh.value = false
        mPageState.value =
            PageState(if (isEmpty) PageStateType.EMPTY else PageStateType.NORMAL, loadType = LoadType.REFRESH)
    }

    open fun onLoadDataFail(e: Throwable?, loadType: LoadType) {
        if (loadType == LoadType.REFRESH) mRefresh.value = false
        mPageState.value = PageState(PageStateType.ERROR, e?.message, loadType)
    }

    fun sendData() {
        liveDataList.value = dataList.toList()
    }
}
