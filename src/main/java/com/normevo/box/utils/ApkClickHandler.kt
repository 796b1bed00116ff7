/*
 * Routes a click on a market entry either to an in-app web page or through the native APK
 * lifecycle, then reports the open to the server. handleMarkClick picks the branch from OpenType.
 * handleAndroidApp reads the ApkEngine state for the item and moves it one step forward: it starts
 * or resumes a download, shows a wait toast, installs the downloaded file, or launches the
 * installed package. Web opens and native launches also submit an "app:open" task through
 * reportOpenApp. The object keeps no state of its own; the engine and API come in as parameters,
 * except in reportOpenApp.
 */
package com.normevo.box.utils

import android.content.Context
import android.text.TextUtils
import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.webviewapp.WebAppActivity
import com.normevo.sdk.extend.AwSDKExtend
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo.ApkState
import com.peldevia.apk.ApkExtendInfo.DownloadingState
import com.peldevia.base.util.IntentUtils
import com.peldevia.utils.AppUtils
import com.peldevia.utils.ext.toast
import org.koin.java.KoinJavaComponent

object ApkClickHandler {
    /**
     * not_define lets a web url win over android data, while h5 and android restrict the click to
     * one branch and do nothing when that half of the data is absent.
     */
    enum class OpenType {
        not_define,//默认值
        h5,
        android
    }

    fun handleMarkClick(contextObj: Any, marketInfo: MarketInfo, mainApi: MainApi, apkEngine: ApkEngine, openType: OpenType = OpenType.not_define) {
        // When the object cannot be turned into a Context, the method returns before any branch
        // and before the open report.
        val context = IntentUtils.contextObjToContext(contextObj) ?: return
        when (openType) {
            // For example, an item with both a web url and android data opens the web page, never
            // the APK.
            OpenType.not_define -> {
                // 未定义, 根据web和android类型一起处理, 一般列表逻辑处理
                // 网页类型
                if (!TextUtils.isEmpty(marketInfo.web?.url)) {
                    handleWebApp(contextObj, marketInfo)

                } else {
                    // 处理android
                    handleAndroidApp(marketInfo, apkEngine, context)
                }
            }
            OpenType.h5 -> {
                // h5
                if (!TextUtils.isEmpty(marketInfo.web?.url)) {
                    handleWebApp(contextObj, marketInfo)
                }
            }
            OpenType.android -> {
                // android
                if (marketInfo.android != null) {
                    handleAndroidApp(marketInfo, apkEngine, context)
                }
            }
        }
        // 上报应用被打开
        CommonViewModel().execute {
            mainApi.marketOpen(marketInfo.id)
        }
    }


    /**
     * 具体的android类型处理
     */
    fun handleAndroidApp(marketInfo: MarketInfo, apkEngine: ApkEngine, context: Context) {
        // 需要先判断android是否存在
        val android = marketInfo.android ?: return
        // Cached extendInfo from the merge step is preferred; otherwise the engine is asked by
        // download address, package name, size (0 when unknown) and id, and a missing url ends the
        // method silently.
        val apkInfo = android.extendInfo?.get() ?: apkEngine.obtainApkInfo(android.url?.getDownloadUrl() ?: return, android.packageName, android.packageSize ?: 0, marketInfo.id)
        when (apkInfo.apkState) {
            ApkState.none -> {
                // 先转为下载中
                download(marketInfo, apkEngine, context)
            }
            ApkState.downloading -> {
                // 下载中状态
                apkInfo.downloadingState?.let { downloadingState ->
                    when (downloadingState) {
                        DownloadingState.none, DownloadingState.downloading -> {
                            // 下载中状态再次点击无效果(不处理)
                            context.toast("下载中...请稍候~")

                        }
                        // A paused or failed download is restarted through download, which checks
                        // the url and package name again.
                        DownloadingState.pause, DownloadingState.error -> {
                            // 下载暂停再次点击, 变为下载状态
                            download(marketInfo, apkEngine, context)
                        }
                    }
                } ?: context.toast("下载中...请稍候~")

            }
            ApkState.downloaded -> {
                // 安装apk
                openInstallApp(context, apkEngine, marketInfo)
            }
            ApkState.installed -> {
                // 启动app
                openNativeApp(marketInfo, context)
            }
        }
    }

    /**
     * 提交 打开应用 的任务
     */
    fun reportOpenApp(id: Long) {
        CommonViewModel().execute {
            // MainApi is resolved from Koin inside the block, unlike handleMarkClick, which
            // receives it as a parameter.
            val mainApi: MainApi by KoinJavaComponent.inject(MainApi::class.java)
            mainApi.submitTask(MainApi.SubmitTaskParams("app:open:${id}", 1))
        }
    }


    /**
     * 具体的网页类型处理
     */
    fun handleWebApp(contextObj: Any, marketInfo: MarketInfo) {

        reportOpenApp(marketInfo.id)
        // h5
        AwSDKExtend.pauseMissionTaskAlert(3000)
        // 直接打开h5
        WebAppActivity.start(contextObj, marketInfo.web?.url!!, marketInfo.orientation)

    }

    fun openNativeApp(marketInfo: MarketInfo, context: Context) {
        reportOpenApp(marketInfo.id)
        AppUtils.openApp(marketInfo.android?.packageName, context)
    }

    fun openInstallApp(
        context: Context,
        apkEngine: ApkEngine,
        marketInfo: MarketInfo
    ) {
        // Install is looked up by the same download address that obtainApkInfo and download use,
        // with size 0 when unknown.
        val downloadUrl = marketInfo.android?.url?.getDownloadUrl()!!
        val packageSize = marketInfo.android?.packageSize ?: 0
        apkEngine.installApk(context, downloadUrl, packageSize)
    }

    /**
     * 下载App 当url和packageName都存在时, 表示是合法数据, 可以下载
     */
    fun download(
        marketInfo: MarketInfo,
        apkEngine: ApkEngine,
        contextObjToContent: Context?
    ) {
        val url = marketInfo.android?.url
        val packageName = marketInfo.android?.packageName
        // Both a non-empty url and a non-null package name are required; otherwise the context, if
        // any, shows a toast and nothing starts.
        if (!TextUtils.isEmpty(url) && packageName != null) {
            // 直接下载
            val downloadUrl = marketInfo.android?.url?.getDownloadUrl()!!
            apkEngine.download(downloadUrl)
        } else {
            contextObjToContent?.toast("android信息不完整")
        }
    }
}
