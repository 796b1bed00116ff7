/*
 * Loads the rank-index blocks once at construction, numbers the entries in each block's market
 * list, and publishes the list through lRankBlockList, with a cache strategy attached to the same
 * request. It also listens on the event bus and turns a double-click on tab position 3 into an
 * emission on lTabDoubleClick.
 */
package com.normevo.box.module.home.game

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BlockContent
import com.normevo.box.data.event.TabDoubleClickEvent
import com.normevo.box.data.net.MainApi
import com.normevo.box.utils.mergeBaseBlockList
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.peldevia.base.arch.cache.TypeHelper

import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class RankViewModel(bundle: Bundle?, val mainApi: MainApi, application: Application) :
    BaseViewModel(application) {

    val lTabDoubleClick = MutableLiveData<Boolean>()
    var lRankBlockList = MutableLiveData<List<BaseBlock<*>>>()

    init {
        val coroutine = executeWithPageState {
            val apkEngine: ApkEngine = KoinJavaComponent.inject(ApkEngine::class.java).value
            val baseBlockList = mainApi.appBlock(MainApi.appBlockParams("rank:index", 1)).apply {
                // Ranks inside each block start at 1
                this.forEach { baseBlock ->
                    baseBlock.content.marketList?.forEachIndexed { index, marketInfo ->
                        marketInfo.rank = index + 1
                    }
                }
            }
            // Its return value is dropped; what gets emitted is baseBlockList itself.
            mergeBaseBlockList(apkEngine, baseBlockList)
            baseBlockList
        }
        coroutine.onSuccess {
            lRankBlockList.value = it
        }
        coroutine.onCache(
            RequestCacheStrategy.RequestCacheAndSaveCache,
            object : TypeHelper<List<BaseBlock<BlockContent>>>() {}.type,
            RankViewModel::class.java.simpleName
        )
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun tabDoubleClickEvent(tabDoubleClickEvent: TabDoubleClickEvent) {
        if (tabDoubleClickEvent.tabPosition == 3) {
            // Only the emission matters to the observer; the value alternates true, false, true on
            // successive events, starting from true when it is unset.
            lTabDoubleClick.value = !(lTabDoubleClick.value ?: false)
        }
    }
}
