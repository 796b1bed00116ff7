/*
 * Fills each market item's extendInfo holder with the ApkEngine's current download and install
 * info, so screens and ApkClickHandler can read the state without asking the engine again. The
 * merge functions walk different containers (my-game lists, content lists, forum threads, blocks)
 * and call setExtendInfo on every MarketInfo they reach. They change the items in place, and those
 * that return a list return the same list. updateExtendInfoIfSameUrl later applies a single engine
 * update to one item.
 */
package com.normevo.box.utils

import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.MyGame
import com.normevo.box.data.bean.block.BannerListBlock
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.bean.content.BaseContent
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.MarketContent
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo

fun mergeMyGameList(
    apkEngine: ApkEngine,
    marketList: List<MyGame>
): List<MyGame> {
    marketList.forEach {
        it.app.setExtendInfo(apkEngine)
    }
    return marketList
}

/**
 * Only MarketContent entries are touched, other content types are skipped, and unlike the other
 * merge functions nothing is returned.
 */
fun mergeBaseContentList(apkEngine: ApkEngine, contentList: List<BaseContent<*>>) {
    contentList.forEach {
        when (it) {
            is MarketContent -> {
                it.data.setExtendInfo(apkEngine)
            }
        }
    }
}

fun mergeMarketList(
    apkEngine: ApkEngine,
    marketList: List<MarketInfo>
): List<MarketInfo> {
    marketList.forEach {
        it.setExtendInfo(apkEngine)
    }
    return marketList
}

fun mergeForumThreadList(apkEngine: ApkEngine, forumBoardThreadList: List<ForumBoardThread>): List<ForumBoardThread> {
    forumBoardThreadList.forEach {
        // Threads without an app are skipped.
        it.app?.let { app ->
            app.setExtendInfo(apkEngine)
        }
    }
    return forumBoardThreadList
}

/**
 * Only the three block types below are filled; any other block passes through unchanged.
 */
fun mergeBaseBlockList(apkEngine: ApkEngine, blockList: List<BaseBlock<*>>): List<BaseBlock<*>> {
    blockList.forEach {
        when (it) {
            is BigBannerBlock -> {
                it.content.app.setExtendInfo(apkEngine)
            }
            is BannerListBlock -> {
                it.content.forEach { content ->
                    content.app.setExtendInfo(apkEngine)
                }
            }
            is GameListBlock -> {
                it.content.app.forEach { content ->
                    content.setExtendInfo(apkEngine)
                }
            }
        }
    }
    return blockList
}

/**
 * 从 apkEngine 获取apk信息并设置到 extendInfo, 也可以通过[updateExtendInfoIfSameUrl]去更新
 */
fun MarketInfo.setExtendInfo(apkEngine: ApkEngine) {
    val androidInfo = this.android ?: return
    // Info is stored only into a holder that already exists, so a null extendInfo or a missing url
    // leaves the item unfilled.
    androidInfo.extendInfo?.let {
        val downloadUrl = androidInfo.url?.getDownloadUrl() ?: return
        val packageName = androidInfo.packageName
        val packageSize = androidInfo.packageSize ?: 0
        // The item's own id goes to the engine along with the download address, package name and
        // size.
        it.set(apkEngine.obtainApkInfo(downloadUrl, packageName, packageSize, id))
    }
}

fun updateExtendInfoIfSameUrl(app: MarketInfo?, apkExtendInfo: ApkExtendInfo) {
    // A null app, android part or url returns without any change.
    val url = app?.android?.url ?: return
    // The info is keyed by the download address of android.url, so info for another app's
    // download leaves this item unchanged.
    if (apkExtendInfo.id.url == url.getDownloadUrl()) { // 属于同一个Url时, 才更新
        app.android?.extendInfo?.set(apkExtendInfo)
    }
}
