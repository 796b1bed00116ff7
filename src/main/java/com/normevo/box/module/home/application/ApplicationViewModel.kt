/*
 * View model for the application tab. Construction starts loading the app category list, taking a
 * list that HomeViewModel already fetched if one is waiting and otherwise calling the server. The
 * result fills mCategoryList and sets lCategoryListLoaded. When the second app is enabled in the
 * build config, apk events go to updateExtendInfoIfSameUrl along with the lazily built market
 * entry. Double clicks on tab 0 toggle lTabDoubleClick. The two subscribers receive events only
 * because isNeedEventBus returns true.
 */
package com.normevo.box.module.home.application

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.BuildConfigClone
import com.normevo.box.data.bean.AndroidInfo
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.event.TabDoubleClickEvent
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.WithUserInfoViewModel
import com.normevo.box.module.home.HomeViewModel
import com.normevo.box.utils.LauncherIconSelector
import com.normevo.box.utils.addDefaultCategory
import com.normevo.box.utils.updateExtendInfoIfSameUrl
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.peldevia.base.arch.cache.TypeHelper
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class ApplicationViewModel(application: Application) : WithUserInfoViewModel(application) {

    val lTabDoubleClick = MutableLiveData<Boolean>()

    val lSelectTabCategoryList = MutableLiveData<List<CategoryInfo>>()

    val lCategoryListLoaded = MutableLiveData<Boolean>(false)

    /**
     * Null when the second app is disabled. Otherwise the first access asks ApkEngine for the apk
     * info of the configured URL and package name.
     */
    val market: MarketInfo? by lazy {
        if (!BuildConfigClone.SECOND_APP_ENABLE) {
            null
        } else {
            val apkEngine = KoinJavaComponent.inject(ApkEngine::class.java).value
            val apkExtendInfo =
                apkEngine.obtainApkInfo(
                    BuildConfigClone.SECOND_APP_URL,
                    BuildConfigClone.SECOND_APP_PACKAGE_NAME
                )

            val appInfo = AndroidInfo(
                BuildConfigClone.SECOND_APP_PACKAGE_NAME,
                0L,
                BuildConfigClone.SECOND_APP_URL
            )
            // The safe call means the apk info is dropped when extendInfo is null.
            appInfo.extendInfo?.set(apkExtendInfo)
            // Marked as editor's choice, with the configured memo and app name
            MarketInfo(
                appInfo, null, 0L, emptyList(), null, true,
                BuildConfigClone.SECOND_APP_MEMO, null, null, null,
                BuildConfigClone.SECOND_APP_NAME, null
            )
        }
    }

    val showSecondApp: MutableLiveData<Boolean> by lazy {
        MutableLiveData(BuildConfigClone.SECOND_APP_ENABLE && LauncherIconSelector(application).currentSecond())
    }

    /**
     * Declared above init so the list already exists when requestCategoryList runs.
     */
    val mCategoryList = mutableListOf<CategoryInfo>()

    init {
        requestCategoryList()
    }

    fun requestCategoryList() {
        executeWithPageState {
            // Use the list prefetched by HomeViewModel once, otherwise ask the server
            HomeViewModel.applicationTabCache?.apply {
                HomeViewModel.applicationTabCache = null
            } ?: KoinJavaComponent.inject(MainApi::class.java).value
                .getCategoryList(MainApi.GetCategoryListParams("app"))
        }.onSuccess {
            // A null result leaves lCategoryListLoaded false.
            it?.apply {
                mCategoryList.addAll(this)
                mCategoryList.addDefaultCategory()
                lCategoryListLoaded.value = true
            }
        }.onCache(RequestCacheStrategy.RequestCacheAndSaveCache, object : TypeHelper<List<CategoryInfo>>() {}.type, ApplicationViewModel::class.java.simpleName)
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        // Checking the flag first means market is never built when the second app is disabled.
        if (BuildConfigClone.SECOND_APP_ENABLE) {
            updateExtendInfoIfSameUrl(market, apkExtendInfo)
        }
    }

    @Subscribe
    fun tabDoubleClickEvent(tabDoubleClickEvent: TabDoubleClickEvent) {
        if (tabDoubleClickEvent.tabPosition == 0) {
            // Null or false becomes true and true becomes false, so each double click changes the
            // value.
            lTabDoubleClick.value = lTabDoubleClick.value != true
        }
    }

    override fun isNeedEventBus() = true
}
