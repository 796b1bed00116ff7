/*
 * Backs a list screen of the user's added games, followed by content blocks. It also drives a
 * rotating ticker of generated reward entries. loadList fetches a page of games and appends one
 * block list only when the current list does not already end in a block. Download-state events
 * from EventBus are applied to every game in the list, including games nested inside blocks.
 * Deleting a game updates the local list first, then asks the server to remove it, and finally
 * clears its local download.
 */
package com.normevo.box.module.home.playing.v2

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.MyGame
import com.normevo.box.data.bean.block.BannerListBlock
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlock
import com.normevo.box.data.bean.block.BlockContent
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.WithUserInfoListViewModel
import com.normevo.box.utils.mergeBaseBlockList
import com.normevo.box.utils.mergeMyGameList
import com.normevo.box.utils.updateExtendInfoIfSameUrl
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.loadmore.LoadMoreState

import java.util.UUID

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class PlayingViewModelV2(
    val apkEngine: ApkEngine,
    val api: MainApi,
    application: Application
) : WithUserInfoListViewModel<Any>(application) {
    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * Load-more footer state; set to END when a load returns nothing and to ERROR when a load
     * fails.
     */
    val lLoadMoreState = MutableLiveData<LoadMoreState>()

    val todayReward: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val userMakeMoneyInfo: MutableLiveData<UserMakeMoneyInfo> by lazy {
        MutableLiveData()
    }

    val firstItemIsBlock: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val lRefreshCount = MutableLiveData(0)

    override fun onRefresh() {
        super.onRefresh()
        // Counts refreshes, starting from 0 when the value is null.
        lRefreshCount.value = (lRefreshCount.value ?: 0) + 1
    }

    override suspend fun loadList(): List<Any> {
        // Requests the page after pageIndex, then merges local APK state into the returned games
        // before they are shown.
        val games = api.marketMine(page = MainApi.Page(pageIndex + 1))
        mergeMyGameList(apkEngine, games)

        // 如果当前数据的底部是 Block 类型，就不重复读取 调取区块方法
        dataList.lastOrNull()?.let {
            // On the first load, dataList is empty, so lastOrNull is null and the block list is
            // appended after the games.
            if (it is BaseBlock<*>) {
                return games
            }
        }

        val blocks = mutableListOf<Any>()
        blocks.addAll(games)

        val list =
            api.appBlock(appBlockParams = MainApi.appBlockParams("mineApp:index", page = 1))
        mergeBaseBlockList(apkEngine, list)
        blocks.addAll(list)

        return blocks
    }

    override fun onLoadSuccess(items: List<Any>, loadType: LoadType) {
        super.onLoadSuccess(items, loadType)
        // Checked after super so that it reflects the list as the superclass left it.
        firstItemIsBlock.value = dataList.firstOrNull() is BaseBlock<*>
    }

    fun requestData() {
        initSwitchText()
    }

    /**
     * 初始化轮询，累计奖励文案
     */
    fun initSwitchText() {
        // Math.random is in [0,1), so the reward is 500 to 699.
        todayReward.value = (Math.random() * 200).toInt() + 500
        val list = mutableListOf<UserMakeMoneyInfo>()
        for (i in 0..29) {
            var num = ""
            var type = ""
            var unit = ""
            val username = UUID.randomUUID().toString().replace("-", "").let {
                // A dash-free UUID has 32 hex characters, so this keeps the last 8.
                it.substring(it.length - 8)
            }
            // i % 3 cycles the three entry types, giving ten of each across the 30 entries.
            when (i % 3) {
                0 -> {
                    type = "成功提现"
                    // Formats a value in [0,1) to two decimals, so it reads 0.00 to 1.00.
                    num = "%.2f".format(Math.random())
                    unit = "元"
                }
                1 -> {
                    type = "成功通过微信提现"
                    num = "%.2f".format(Math.random())
                    unit = "元"
                }
                2 -> {
                    type = "成功领取金币"
                    num = ((Math.random() * 200).toInt() + 500).toString()
                    unit = "个"
                }
            }
            list.add(UserMakeMoneyInfo(username, type, num, unit))
        }

        execute {
            for (i in 0 until 3000) {
                // postValue is used because this runs inside a coroutine. For example, i = 31
                // posts list[1]. The loop runs 3000 times at 3 s each, about 2.5 hours.
                userMakeMoneyInfo.postValue(list[i % 30])
                delay(3000)
            }
        }.onSuccess { }
    }

    /**
     * 删除已添加的游戏
     *
     * @param position
     */
    fun delete(position: Int) {
        // The position must hold a MyGame, or the cast throws.
        val game = dataList[position] as MyGame

        dataList.removeAt(position)
        // Republishes a copy of the list as a refresh so the UI updates before the server call
        // returns.
        onLoadSuccess(dataList.toList(), LoadType.REFRESH)
        execute {
            api.marketRemove(game.app.id)
        }

        // 删除本地下载缓存
        game.app.android?.run {
            // return@run skips the download deletion when there is no URL.
            val url = url?.getDownloadUrl() ?: return@run
            apkEngine.deleteDownload(url = url)
        }
    }

    override fun handleLoadTypeFetch(items: List<Any>, emptyList: Boolean) {
        super.handleLoadTypeFetch(items, emptyList)
        if (emptyList) {
            // An empty result still leaves the page NORMAL and ends load-more, rather than showing
            // an empty page.
            mPageState.value = PageState(PageStateType.NORMAL).apply { loadType(LoadType.MORE) }
            lLoadMoreState.value = LoadMoreState.STATE_END
        }
    }

    override fun handleLoadTypeRefresh(items: List<Any>, emptyList: Boolean) {
        super.handleLoadTypeRefresh(items, emptyList)
        if (emptyList) {
            mPageState.value = PageState(PageStateType.NORMAL).apply { loadType(LoadType.MORE) }
            lLoadMoreState.value = LoadMoreState.STATE_END
        }
    }

    override fun onLoadDataFail(e: Throwable?, loadType: LoadType) {
        // Does not call super; failures only switch the footer to ERROR and keep the page NORMAL.
        mPageState.value = PageState(PageStateType.NORMAL).apply { loadType(LoadType.MORE) }
        lLoadMoreState.value = LoadMoreState.STATE_ERROR
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        Timber.d("onApkEvent() called with: apkExtendInfo = [$apkExtendInfo]")
        // Checks every item, since the same download URL can appear both as a game and inside a
        // block.
        dataList.forEach { data ->
            if (data is MyGame) {
                updateExtendInfoIfSameUrl(
                    app = data.app,
                    apkExtendInfo = apkExtendInfo
                )
            } else if (data is BlockContent) {
                if (data is BigBannerBlock) {
                    updateExtendInfoIfSameUrl(
                        app = data.content.app,
                        apkExtendInfo = apkExtendInfo
                    )
                } else if (data is BannerListBlock) {
                    data.content.forEach {
                        updateExtendInfoIfSameUrl(
                            app = it.app,
                            apkExtendInfo = apkExtendInfo
                        )
                    }
                } else if (data is GameListBlock) {
                    data.content.app.forEach {
                        updateExtendInfoIfSameUrl(
                            app = it,
                            apkExtendInfo = apkExtendInfo
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds display strings for one ticker entry. The amount is already formatted.
     */
    class UserMakeMoneyInfo(
        val username: String,
        val method: String,
        val amount: String,
        val unit: String
    )

    companion object
}
