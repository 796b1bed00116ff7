/*
 * Loads the game list for GameListFragment and keeps its install state current. Items come either
 * from a rank block passed in the arguments, shown as a single page, or from MainApi by tag. Each
 * loaded list is merged with ApkEngine state, and ApkExtendInfo events from EventBus update
 * matching items in place.
 */
package com.normevo.box.module.home.game.list

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.net.MainApi
import com.normevo.box.utils.mergeMarketList
import com.normevo.box.utils.updateExtendInfoIfSameUrl
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListViewModel

import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class GameListViewModel(private val bundle: Bundle?,
                        val mainApi: MainApi,
                        private val apkEngine: ApkEngine,
                        application: Application) : BaseListViewModel<MarketInfo>(application) {
    var mIsDataFetched: Boolean = false
    var mTag: String? = bundle?.getString("tag")
    val mParent: String? = bundle?.getString("parent")
    val mRankBlock: BaseBlock<*>? = bundle?.getParcelable("rank_block")
    val mShowToolbar: Boolean? = bundle?.getBoolean("show_toolbar")

    override suspend fun loadList(): List<MarketInfo> {
        // Rank-block lists have no further pages: page 0 returns the whole list and any later page
        // returns empty, which ends paging.
        return mRankBlock?.content?.marketList?.let { marketList ->
            if (pageIndex == 0) {
                mergeMarketList(KoinJavaComponent.inject(ApkEngine::class.java).value, marketList)
                marketList
            } else {
                emptyList()
            }
        } ?: mTag?.let { tag ->
            mainApi.getAppList(MainApi.GetAppParams(tag, pageIndex + 1)).apply {
                mergeMarketList(apkEngine, this)
            }
        } ?: emptyList()
    }

    /**
     * Opting into EventBus lets onApkEvent below receive events.
     */
    override fun isNeedEventBus(): Boolean = true

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        // Every loaded item is checked, and updateExtendInfoIfSameUrl decides whether it matches.
        dataList.forEach { marketInfo ->
            updateExtendInfoIfSameUrl(marketInfo, apkExtendInfo)
        }
    }
}
