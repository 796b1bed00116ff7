/*
 * Tests paging in BaseListViewModel through a small subclass whose loadList returns one page of
 * `pages` chosen by pageIndex, or throws while `offline` is set. An observer records every
 * PageState the model posts, in order. The `load` helper runs one action and then drives the main
 * looper until that load reports an end state. The test's steps share one model and depend on
 * their order: first page, next page, a failed load-more, then a load-more past the last page.
 */
package com.peldevia.base.arch.list

import android.app.Application
import android.os.Looper

import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType

import java.io.IOException

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseListViewModelTest {

    class PagedViewModel(app: Application) : BaseListViewModel<String>(app) {
        val pages = listOf(listOf("a", "b"), listOf("c", "d"))
        var offline = false

        override suspend fun loadList(): List<String> {
            if (offline) throw IOException("offline")
            // Any index past the two pages gives an empty list; index 2 is what the final step
            // expects to come back EMPTY.
            return pages.getOrElse(pageIndex) { emptyList() }
        }
    }

    private val model = PagedViewModel(RuntimeEnvironment.getApplication())
    private val states = mutableListOf<PageState>()

    init {
        // observeForever needs no lifecycle owner, so every posted state, LOADING included, lands
        // in `states`.
        model.mPageState.observeForever { states.add(it) }
    }

    /** Runs action, then the main looper until the load it started has reported its end. */
    private fun load(action: () -> Unit): PageState {
        val before = states.size
        action()
        val deadline = System.currentTimeMillis() + 5000
        // Waits for at least one new state whose latest entry is no longer LOADING, and fails
        // after five seconds.
        while (states.size == before || states.last().pageStateType == PageStateType.LOADING) {
            check(System.currentTimeMillis() < deadline) { "load did not finish: $states" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the load's background work time to post its result before the
            // next idle.
            Thread.sleep(5)
        }
        return states.last()
    }

    @Test
    fun pagesThroughFirstNextErrorRetryAndEnd() {
        val first = load { model.onFetchData() }
        assertEquals(PageStateType.NORMAL, first.pageStateType)
        assertEquals(listOf("a", "b"), model.liveDataList.value)

        val next = load { model.onLoadMore() }
        assertEquals(LoadType.MORE, next.loadType)
        assertEquals(PageStateType.NORMAL, next.pageStateType)
        assertEquals(listOf("a", "b", "c", "d"), model.liveDataList.value)
        assertEquals(1, model.pageIndex)

        model.offline = true
        val error = load { model.onLoadMore() }
        assertEquals(PageStateType.ERROR, error.pageStateType)
        assertEquals(LoadType.MORE, error.loadType)
        assertEquals("offline", error.showMsg)
        // A failed load-more is expected to leave pageIndex at 1, so the retry asks for index 2
        // and gets the empty end page.
        assertEquals(1, model.pageIndex)

        model.offline = false
        val end = load { model.onLoadMore() }
        assertEquals(PageStateType.EMPTY, end.pageStateType)
        assertEquals(LoadType.MORE, end.loadType)
        assertEquals(listOf("a", "b", "c", "d"), model.dataList)
    }
}
