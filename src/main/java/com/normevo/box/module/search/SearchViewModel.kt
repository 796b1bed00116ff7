/*
 * Drives a search screen: it holds the query text, show/hide flags, a most-recent-first history
 * list, and LiveData for hot-search blocks and search results. Every search path (init bundle
 * text, the search button, a HotSearchEvent) goes through search, which normalizes the text,
 * records history, updates UI flags and then calls requestSearch. Network work runs in execute
 * blocks, and results are posted to LiveData in onSuccess. UI actions are delegated to an optional
 * Navigator, which must be set through setNavigator before they can happen.
 */
package com.normevo.box.module.search

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.search.Facet
import com.normevo.box.data.bean.search.HotSearchEvent
import com.normevo.box.data.bean.search.SearchResult
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel

import org.greenrobot.eventbus.Subscribe

class SearchViewModel(
    private val bundle: Bundle?,
    val mainApi: MainApi,
    application: Application
) : BaseViewModel(application) {

    interface Navigator {
        fun saveHistory(searchHistory: MutableList<String>)
        fun hideKeyboard()
        fun addHistory(txt: String)
        fun search(txt: String?)
        fun removeHistory(index: Int)
        fun removeAllHistory()
        fun clearSearchHistory()
        fun moveCursorToEnd()
        fun refreshAutoCompleteList(list: List<String>)
        fun launcherFinish()
    }

    /**
     * Stays null until setNavigator, so navigator calls made from init are skipped.
     */
    private var mNavigator: Navigator? = null
    var mPreSearchTxt: String? = null
    val oSearchHistory = ObservableArrayList<String>()
    val oSearchTxt = ObservableField<String>()
    val oAutoCompleteIsShow = ObservableBoolean(false)
    val oIsSearching = ObservableBoolean(false)
    val oResultIsShow = ObservableBoolean(false)
    val lBlockList = MutableLiveData<List<BaseBlock<*>>>()
    val lSearchResult = MutableLiveData<SearchResult>()
    val lSelectFacet = MutableLiveData<Facet>()
    /**
     * Set by search and read by requestSearch when it builds the request, so it must be assigned
     * before the request is sent.
     */
    var mOpenCorrect = true
        private set

    init {
        val string = bundle?.getString("search_text")
        if (!TextUtils.isEmpty(string)) {
            // This runs before setNavigator can be called, so only observable state, history and
            // the request are updated.
            search(string)
        }
        loadHotSearchAppList()
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    //热门搜索
    fun loadHotSearchAppList() {
        execute {
            val appBlockParams = MainApi.appBlockParams("search:index", 1)
            val list = mainApi.appBlock(appBlockParams)
            list.forEach {
                if (it is GameListBlock) {
                    // Ranks are 1-based per block, so the third app gets rank 3.
                    it.content.app.forEachIndexed { index, appInfo -> appInfo.rank = index + 1 }
                }
            }
            list
        }.onSuccess {
            lBlockList.value = it
        }
    }

    /**
     * query auto-complete suggestions for the current search text
     * */
    fun autoCompleteQuery() {
        oSearchTxt.get()?.let {
            execute {
                mainApi.searchAutoComplete(MainApi.SearchAutoCompleteParams(it))
            }.onSuccess {
                mNavigator?.refreshAutoCompleteList(it!!)
            }
        }
    }

    fun search(txt: String?, isOpenCorrect: Boolean = true) {
        if (TextUtils.isEmpty(txt)) return
        // Trims characters up to space at both ends and drops newlines, so input made only of
        // whitespace ends up empty and is rejected on the next line.
        val mSearchTxt = txt!!.trim { it <= ' ' }.replace("\n", "")
        if (mSearchTxt == "") return
        mOpenCorrect = isOpenCorrect

        mNavigator?.hideKeyboard()
        oSearchTxt.set(mSearchTxt)
        mNavigator?.moveCursorToEnd()
        add(mSearchTxt)
        oAutoCompleteIsShow.set(false)
        oResultIsShow.set(true)
        mNavigator?.search(mSearchTxt)
        // Always asks for the "all" scope and page 1.
        requestSearch(mSearchTxt)
    }

    fun requestSearch(txt: String) {
        oIsSearching.set(true)
        execute {
            val searchParams = MainApi.SearchParams(txt, "all", 1, mOpenCorrect)
            mainApi.search(searchParams)
        }.onSuccess {
            lSearchResult.value = it
        }
    }

    fun onClickSearch(view: View) {
        if (TextUtils.isEmpty(oSearchTxt.get())) {
            // An empty box searches the current hint text instead.
            search(UserManager.mSearchHint.get())
        } else {
            search(oSearchTxt.get())
        }
    }

    fun onClickClear(view: View) {
        mNavigator?.clearSearchHistory()
    }

    fun onClickBack(view: View) {
        mNavigator?.launcherFinish()
    }

    fun onClickClearSearchTxt(view: View) {
        oSearchTxt.set("")
    }

    /**
     * Moves history to index 0 and keeps at most ten entries, removing a duplicate or the tenth
     * entry first. For example, adding "b" to [a,b,c] removes b, leaving [a,c] with size 2. It
     * then appends a slot, giving [a,c,""], shifts entries right to [a,a,c], and sets index 0 to
     * give [b,a,c].
     */
    fun add(history: String) {
        var size = oSearchHistory.size
        if (oSearchHistory.contains(history)) {
            // The index is read before removal, so the navigator sees the old position.
            mNavigator?.removeHistory(oSearchHistory.indexOf(history))
            oSearchHistory.remove(history)
            size -= 1
        } else if (size > 9) {
            mNavigator?.removeHistory(9)
            oSearchHistory.removeAt(9)
            size -= 1
        }
        oSearchHistory.add("")
        while (size >= 1) {
            oSearchHistory[size] = oSearchHistory[size - 1]
            size -= 1
        }

        mNavigator?.addHistory(history)

        oSearchHistory[0] = history
        mNavigator?.saveHistory(oSearchHistory)
    }

    fun deleteAll() {
        mNavigator?.removeAllHistory()
        oSearchHistory.clear()
        mNavigator?.saveHistory(oSearchHistory)
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun hotSearchEvent(hotSearchEvent: HotSearchEvent) {
        // Goes through the same path as typed input, with correction enabled by default.
        search(hotSearchEvent.searchTxt)
    }
}
