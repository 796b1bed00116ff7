/*
 * Routes clicks inside home block rows to statistics events and navigation, and starts APK
 * handling for app buttons. onBlockClickHandler reads the clicked view's sub tag and dispatches
 * first by view id, then by the block's content type, to game lists, app details, web pages,
 * inline video or tab selection. The receiver may be a Fragment or an Activity: the context
 * extension resolves it to an Activity and throws for anything else. onClickBlockApkDownload makes
 * its own check for view-model fragments and activities before handing off to ApkClickHandler.
 */
package com.normevo.box.module.home.block

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlockContent
import com.normevo.box.data.bean.block.BlockListContent
import com.normevo.box.data.bean.block.GameInfoListBlockContent
import com.normevo.box.data.bean.block.TagListBlockContent
import com.normevo.box.data.bean.block.menu.BaseMenu
import com.normevo.box.data.bean.block.menu.LinkMenu
import com.normevo.box.data.bean.block.menu.TagMenu
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.game.list.GameListFragment
import com.normevo.box.module.thread.list.ListVideoPlayManagerProvider
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.StatHelper
import com.normevo.sdk.view.WebViewerFragment
import com.normevo.funbox.R
import com.google.android.exoplayer2.ui.PlayerView
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.util.IntentStarter

import java.security.InvalidParameterException

import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * Entry point for a click on any view of a block row; view carries the clicked element under
 * R.id.item_data_sub_tag, while block is the whole row.
 */
fun ComponentCallbacks.onBlockClickHandler(view: View, block: BaseBlock<*>, position: Int) {

    // context resolves to the receiver's Activity; a Fragment that is not attached yields null,
    // and the whole click is then ignored, including the stat event.
    context?.let {

        StatHelper.sendEvent(it, "home_block_click", block.title)

        val dataWithContent = view.getTag(R.id.item_data_sub_tag)
        Timber.d("TAG: $block")
        Timber.d("SUBTAG: $dataWithContent")

        // Branch order matters: the view-id checks for the title and the banner media run before
        // the content-type checks, so a title click on a game list block never opens app details.
        if (view.id == R.id.layout_block_title) {
            // 点击标题
            if (!TextUtils.isEmpty(block.content.moreTag)) {
                // TextUtils.isEmpty is also true for null, so the !! here only ever sees a
                // non-empty tag.
                GameListFragment.start(it, block.content.moreTag!!, true, block.title)
            }
        } else if (view.id == R.id.layout_banner_media && dataWithContent is BigBannerBlockContent) {
            // 点击视频播放
            if (dataWithContent.banner.type == "video") {
                val videoInfo = dataWithContent.banner.videoInfo

                // The receiver must implement ListVideoPlayManagerProvider or this cast throws; a
                // null manager silently skips playback.
                if (videoInfo != null) {
                    (this as ListVideoPlayManagerProvider).provideListVideoPlayManager()?.setCurVideo(
                            videoInfo,
                            view.findViewById<PlayerView>(R.id.exoPlayerView),
                            true
                    )
                }
            }
        } else if (block.content is GameInfoListBlockContent || block.content is BigBannerBlockContent) {
            // click app
            val marketInfo = if (dataWithContent is MarketInfo) {
                dataWithContent
            } else if (dataWithContent is BigBannerBlockContent) {
                dataWithContent.app
            } else null

            if (marketInfo != null) {
                if (view.id == R.id.bt_android) {
                    // Example: a MarketInfo whose web url is null or empty is logged as
                    // app_want_click, one with a url as h5_want_click, and both then go through
                    // onClickBlockApkDownload.
                    if (marketInfo.web?.url.isNullOrEmpty()) {
                        StatHelper.sendEventWithApp(it, "app_want_click", block.title, marketInfo.title)
                    } else {
                        StatHelper.sendEventWithApp(it, "h5_want_click", block.title, marketInfo.title)
                    }
                    onClickBlockApkDownload(it, marketInfo)

                } else {
                    StatHelper.sendEventWithApp(it, "goto_detail", block.title, marketInfo.title)
                    AppDetailFragment.start(it, marketInfo)
                }
            } else {
                Timber.d("onGameListClick not find MarketInfo find $dataWithContent")
            }
        } else if (block.content is TagListBlockContent) {
            // click tag
            if (view.id == R.id.tag) {
                // Tag views must carry a String sub tag; the tag text is both the stat label and
                // the game list query.
                val tagInfo = dataWithContent as String
                StatHelper.sendEvent(it, "home_tag_click", tagInfo)
                GameListFragment.start(it, tagInfo, true, block.title)
            }

        } else if (block.content is BlockListContent<*>) {
            // click menu or banner in a block list
            if (dataWithContent is BaseMenu) {
                if (dataWithContent is TagMenu) {
                    val categoryInfo = dataWithContent.tag

                    // Category menus act only inside a BlockListFragment; if its parent is not an
                    // ApplicationFragment, the click is logged and nothing opens.
                    if (categoryInfo != null && this is BlockListFragment) {

                        StatHelper.sendEvent(it, "home_category_click", categoryInfo.title)
                        val parent = this.parentFragment
                        if (parent is ApplicationFragment) {
                            // If the parent has a tab for this category it switches to it; only
                            // when it reports false is a separate game list opened.
                            if (!parent.selectTabCategoryByTitle(categoryInfo)) {
                                GameListFragment.start(it, categoryInfo.title, true, block.title)
                            }
                        }
                    }
                } else if (dataWithContent is LinkMenu) {
                    // Blank uris are ignored; otherwise the uri goes to WebViewerFragment under
                    // intent_webviewer_url.
                    if (dataWithContent.uri.isNotBlank()) {
                        IntentStarter.create(it).withData("intent_webviewer_url", dataWithContent.uri).startFragment(WebViewerFragment::class.java)
                    }
                }
            } else if (dataWithContent is BigBannerBlockContent) {
                StatHelper.sendEventWithApp(it, "goto_detail", block.title, dataWithContent.app.title)
                AppDetailFragment.start(it, dataWithContent.app)
            }
        }
    }
}

/**
 * Checks the receiver type, then resolves MainApi and ApkEngine from Koin and lets ApkClickHandler
 * decide what the click on item does.
 */
fun ComponentCallbacks.onClickBlockApkDownload(context: Context, item: MarketInfo) {
    // only view-model fragments and activities are accepted
    when (this) {
        is BaseVMFragment<*, *> -> mViewModel
        is BaseVMActivity<*, *> -> mViewModel
        else -> throw InvalidParameterException("非法参数")
    }
    // These delegates are lazy and resolve on their first read, which happens in the
    // handleMarkClick call below.
    val mainApi: MainApi by KoinJavaComponent.inject(MainApi::class.java)
    val apkEngine: ApkEngine by KoinJavaComponent.inject(ApkEngine::class.java)
    ApkClickHandler.handleMarkClick(context, item, mainApi, apkEngine, ApkClickHandler.OpenType.not_define)
}

/**
 * Maps a Fragment to its host activity, which is null while it is detached, and an Activity to
 * itself; any other receiver throws InvalidParameterException.
 */
val ComponentCallbacks.context: Activity?
    get() {
        return when (this) {
            is Fragment -> {
                this.activity
            }
            is Activity -> {
                this
            }
            else -> {
                throw InvalidParameterException("非法参数")
            }
        }
    }
