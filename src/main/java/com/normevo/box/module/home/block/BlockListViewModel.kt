/*
 * Loads the home screen's block list page by page, taking the first page from a one-shot home
 * cache when one exists and otherwise from the network. Both sources go through mergeBaseBlockList
 * with the apk engine before being returned. The model subscribes to the event bus and pushes each
 * incoming ApkExtendInfo into the apps held by the loaded blocks. Each refresh also bumps a
 * counter that observers can watch.
 */
package com.normevo.box.module.home.block

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.block.BannerListBlock
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.HomeViewModel
import com.normevo.box.utils.mergeBaseBlockList
import com.normevo.box.utils.updateExtendInfoIfSameUrl
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListViewModel

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class BlockListViewModel(
    private val apkEngine: ApkEngine,
    private val mainApi: MainApi,
    application: Application
) : BaseListViewModel<BaseBlock<*>>(application) {


    /**
     * Starts at 0 and rises by one after every onRefresh.
     */
    val lRefreshCount = MutableLiveData(0)
    override fun onRefresh() {
        super.onRefresh()
        lRefreshCount.value = (lRefreshCount.value ?: 0) + 1
    }

    override suspend fun loadList(): List<BaseBlock<*>> {
        // This local shadows the base pageIndex and asks for the next page, so a base index of 0
        // requests page 1.
        val pageIndex = pageIndex + 1
        // The first page is taken from the home cache once, if present
        val list = if (HomeViewModel.blockListCache != null && pageIndex == 1) {
            // Clearing the cache here sends a later reload of page 1 to the network.
            HomeViewModel.blockListCache!!.also { HomeViewModel.blockListCache = null }
        } else {
            mainApi.appBlock(MainApi.appBlockParams("app:index", pageIndex))
        }
        mergeBaseBlockList(apkEngine, list)
        return list
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        Timber.d("updateExtendInfoIfSameUrl() called $apkExtendInfo")
        // Only these three block types hold apps, and any other block type is left untouched.
        dataList.forEach { block ->
            if (block is BigBannerBlock) {
                updateExtendInfoIfSameUrl(block.content.app, apkExtendInfo)
            } else if (block is BannerListBlock) {
                block.content.forEach {
                    updateExtendInfoIfSameUrl(it.app, apkExtendInfo)
                }
            } else if (block is GameListBlock) {
                block.content.app.forEach {
                    updateExtendInfoIfSameUrl(it, apkExtendInfo)
                }
            }
        }
    }

    override fun isNeedEventBus(): Boolean = true
}
