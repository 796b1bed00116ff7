/*
 * Loads the home screen's data. One request takes the first app-index block, merged with the apk
 * engine, keeps its market apps that are not installed, and publishes them through marketInfos.
 * Two more requests fill the companion caches with app categories and app-index blocks. Those
 * caches are shared process-wide and stay null until a request succeeds. The init coroutine
 * advances the search hint every three seconds until viewModelScope is cancelled.
 */
package com.normevo.box.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.box.utils.mergeBaseBlockList
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.utils.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel(
    val api: MainApi,
    application: Application,
    val apkEngine: ApkEngine
) : BaseViewModel(application) {


    val marketInfos: MutableLiveData<List<MarketInfo>> by lazy {
        MutableLiveData()
    }


    init {
        // Rotate the search hint every 3 seconds
        launch(viewModelScope.coroutineContext) {
            // The loop has no exit condition, so it ends only when the scope's cancellation
            // interrupts delay.
            while (true) {
                delay(3000)
                UserManager.nextSearchHint()
            }
        }
    }


    fun requestRecommendApp() {
        execute {
            // Results are merged with the apk engine's data before the first block is read.
            val mergeBaseBlockList = api.appBlock(MainApi.appBlockParams("install:index", 1)).apply { mergeBaseBlockList(apkEngine, this) }
            if (mergeBaseBlockList.count() > 0) {
                mergeBaseBlockList[0]
                    .content
                    .marketList
                    ?.filter {
                        !AppUtils.isInstall(getApplication(), it.android?.packageName)
                    }
            } else {
                emptyList()
            }
        }.onSuccess {
            marketInfos.value = it
        }.onError {
            // On failure an empty list is posted, so observers see no recommendations instead of
            // keeping stale ones.
            marketInfos.value = emptyList()
        }



        //缓存应用的标签数据和应用首页
        execute {
            api.getCategoryList(MainApi.GetCategoryListParams("app"))
        }.onSuccess {
            applicationTabCache = it
            Timber.d("cache getCategoryList: ${applicationTabCache?.size}")
        }

        execute {
            api.appBlock(MainApi.appBlockParams("app:index", 1))
        }.onSuccess {
            blockListCache = it
            Timber.d("cache appBlockParams: ${blockListCache?.size}")
        }
    }


    companion object {
        /**
         * Lives in the companion, so values persist across ViewModel instances. Readers must
         * handle null until the fetch completes.
         */
        var applicationTabCache: List<CategoryInfo>? = null
        var blockListCache: List<BaseBlock<*>>? = null
    }

}
