/*
 * Builds each page of search results for the list. The first page may reuse a result already
 * passed in through the bundle; later pages call mainApi.search. App items get apk state attached
 * and thread items are rearranged. An ad placeholder may go at the top, and the first page also
 * gets hot and related keyword rows. ApkExtendInfo events from EventBus update app items already
 * in the list.
 */
package com.normevo.box.module.search.result

import android.app.Application
import android.os.Bundle
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.search.AnySearchResultDataItem
import com.normevo.box.data.bean.search.AppSearchResultDataItem
import com.normevo.box.data.bean.search.BaseSearchResultDataItem
import com.normevo.box.data.bean.search.HotSearchSearchResultDataItem
import com.normevo.box.data.bean.search.RelativeSearchSearchResultDataItem
import com.normevo.box.data.bean.search.SearchResult
import com.normevo.box.data.bean.search.ThreadSearchResultDataItem
import com.normevo.box.data.net.MainApi
import com.normevo.box.utils.arrangeTypeContent
import com.normevo.box.utils.setExtendInfo
import com.normevo.box.utils.updateExtendInfoIfSameUrl
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListViewModel
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent
import kotlin.math.min

class SearchResultListViewModel(
    bundle: Bundle?,
    val mainApi: MainApi,
    application: Application
) :
    BaseListViewModel<BaseSearchResultDataItem<*>>(application) {

    private var searchAllResult: SearchResult? = bundle?.getParcelable("search_all_result")

    private var keyword: String? = bundle?.getString("search_text")

    /**
     * getString with a default yields "all" when the key is missing, but the whole value is null
     * if the bundle is null.
     */
    private var facet: String? = bundle?.getString("facet", "all")
    /**
     * When a bundle exists without this key, getBoolean gives false; only a null bundle leaves
     * null, which the search call then treats as true.
     */
    private var openCorrect: Boolean? = bundle?.getBoolean("open_correct")

    private val apkEngine: ApkEngine = KoinJavaComponent.inject(ApkEngine::class.java).value

    override fun isNeedEventBus(): Boolean = true

    override suspend fun loadList(): List<BaseSearchResultDataItem<*>> {
        // With neither a keyword and facet nor a preloaded result, the page is empty.
        if ((keyword == null || facet == null) && searchAllResult == null) return emptyList()
        val result = mutableListOf<BaseSearchResultDataItem<*>>()
        // The preloaded result serves only while dataList is empty, which is the first page; other
        // pages ask for pageIndex + 1.
        val srcData = if (searchAllResult != null && dataList.isEmpty()) searchAllResult!! else mainApi.search(
            MainApi.SearchParams(
                keyword!!,
                facet!!,
                pageIndex + 1,
                openCorrect ?: true
            )
        )
        srcData.list.forEach {
            when (it) {
                is AppSearchResultDataItem -> {
                    it.entity.setExtendInfo(apkEngine)
                }
                is ThreadSearchResultDataItem->{
                    arrangeTypeContent(listOf(it.entity))
                }
            }
        }
        // The placeholder goes at index 0 only when ads are on, the page has items and its first
        // item is not already an ad.
        if (UserManager.mAdIsOpen && srcData.list.isNotEmpty() && srcData.list[0].type != "ad") {
            result.add(AnySearchResultDataItem("ad", null))
        }
        result.addAll(srcData.list)
        if (dataList.isEmpty()) {
            if (!srcData.hotKeyword.isNullOrEmpty()) {
                // Indices count the ad placeholder and earlier inserts: with 10 results and an ad,
                // hot lands after the ad and two results, and related then lands at index 8. With
                // 2 results and no ad, both go at index 2, so related ends up before hot.
                result.add(
                    min(3, srcData.list.size),
                    HotSearchSearchResultDataItem(srcData.hotKeyword)
                )
            }
            if (!srcData.relatedKeyword.isNullOrEmpty()) {
                result.add(
                    min(8, srcData.list.size),
                    RelativeSearchSearchResultDataItem(srcData.relatedKeyword)
                )
            }
        }
        return result
    }

    @Subscribe
    fun onApkEvent(entity: ApkExtendInfo) {
        // Posted with EventBus's default thread mode, this handler runs on the posting thread and
        // hands every app item to updateExtendInfoIfSameUrl.
        dataList.forEach {
            if (it is AppSearchResultDataItem) {
                updateExtendInfoIfSameUrl(it.entity, entity)
            }
        }
    }
}
