/*
 * Backs an app detail screen: it takes a MarketInfo passed in the bundle, or else loads one by id
 * from MainApi, and keeps it in mApp along with a block of same-category apps in
 * lCategoryBlockList. Each loaded app gets ApkEngine state through setExtendInfo, and every
 * ApkExtendInfo event is passed to updateExtendInfoIfSameUrl for the shown app and for each listed
 * app. A speed-up flow raises the engine's limit for the app's download URL for a 60-second
 * countdown and then restores the lower limit. The LiveData flags tell the view when to show the
 * dialog, handle a click or send a broadcast.
 */
package com.normevo.box.module.home.game.detail

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.GameInfoListBlockContent
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.net.MainApi
import com.normevo.box.utils.mergeMarketList
import com.normevo.box.utils.setExtendInfo
import com.normevo.box.utils.updateExtendInfoIfSameUrl
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.utils.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent.inject

class AppDetailViewModel(private val bundle: Bundle?, val mainApi: MainApi, application: Application) : BaseViewModel(application) {
    /**
     * Null when the bundle or its "app" key is missing, and a null value here selects the
     * load-by-id branch of the second init block.
     */
    val mApp = run {
        val app =
            bundle?.getParcelable<MarketInfo>("app")

        app?.apply { setExtendInfo(inject(ApkEngine::class.java).value) }
        MutableLiveData(app)
    }

    init {
        // the package extra is read but not used
        bundle?.getString("package")
    }

    val lIsSpeed = MutableLiveData(false)
    /**
     * Seconds of boost left; it starts at 60 and is reset to 60 when a countdown ends.
     */
    val lSpeedRestSeconds = MutableLiveData(60)
    val apkEngine: ApkEngine = inject(ApkEngine::class.java).value
    val lIsShowSpeedDialog = MutableLiveData(false)
    val lHandleClick = MutableLiveData(false)
    val lSendBroadcast = MutableLiveData(false)
    val lCategoryBlockList = MutableLiveData<List<BaseBlock<*>>>()
    override fun isNeedEventBus(): Boolean = true

    init {
        // With a passed app, the screen shows it at once, applies the lower limit if it is already
        // downloading, and refreshes it from getApp in the background.
        mApp.value?.let { app ->
            if (app.android?.extendInfo?.get()?.apkState == ApkExtendInfo.ApkState.downloading) limitSpeed()

            requestTagAppList()
            execute {
                val id = mApp.value!!.id.toInt()
                val detail = mainApi.getApp(id)
                detail.setExtendInfo(inject(ApkEngine::class.java).value)
                detail
            }.onSuccess { mApp.value = it }
        } ?: run {
            // Without a passed app, a positive id is required; a missing bundle or an id of 0
            // loads nothing and leaves mApp null.
            val id = bundle?.getInt("id") ?: 0
            val from = bundle?.getBoolean("from_task_center") ?: false
            if (id > 0) {
                executeWithPageState {
                    val detail = mainApi.getApp(id)
                    detail.setExtendInfo(inject(ApkEngine::class.java).value)

                    // Coming from the task center with the app already installed, the install task
                    // is reported before the detail is published; for example, id 42 submits
                    // "app:install:42" with value 1.
                    if (from && AppUtils.isInstall(getApplication(), detail.android?.packageName)) {
                        val param = MainApi.SubmitTaskParams("app:install:$id", 1)
                        mainApi.submitTask(param)
                    }
                    detail
                }.onSuccess {
                    mApp.value = it
                    lSendBroadcast.value = true
                    // Related apps are requested only after mApp holds the loaded detail, because
                    // requestTagAppList reads its category and id.
                    requestTagAppList()
                }        
            }
        }
    }

    fun requestTagAppList() {
        execute {
            // The last category entry's title is the query; an app without categories yields null
            // instead of a list.
            val category = mApp.value!!.category?.lastOrNull()?.title ?: return@execute null
            val params = MainApi.GetAppParams(category, 1)
            // Page 1 of that category without the shown app; for example, ids 5, 7 and 9 while
            // showing 7 keep 5 and 9.
            val list = mainApi.getAppList(params).filterTo(ArrayList()) {
                it.id != mApp.value!!.id
            }
            // An empty result yields an empty block list rather than a block with no apps.
            if (list.isEmpty()) return@execute listOf<GameListBlock>()
            mergeMarketList(apkEngine, list)
            listOf(
                    GameListBlock(
                        0L,
                        "app:list:line",
                        "大家还下载了",
                        GameInfoListBlockContent(list, category)
                    ))
        }.onSuccess {
            lCategoryBlockList.value = it
        }
    }

    fun onClickSpeedBtn(view: View) {
        // While downloading with no boost running, a click only asks for the dialog; otherwise the
        // view handles it and the lower limit is applied.
        if (mApp.value?.android?.extendInfo?.get()?.apkState == ApkExtendInfo.ApkState.downloading &&
                lIsSpeed.value == false) {
            lIsShowSpeedDialog.value = true
        } else {
            lHandleClick.value = true
            limitSpeed()
        }
    }

    fun limitSpeed() {
        // Nothing happens if the app has no url or getDownloadUrl returns null; speed and the
        // countdown follow the same rule.
        mApp.value?.android?.url?.let { url ->
            url.getDownloadUrl()?.let { downloadUrl ->
                apkEngine.updateSpeedLimit(downloadUrl, 131072L)
            }
        }
    }

    fun speed() {
        mApp.value?.android?.url?.let { url ->
            url.getDownloadUrl()?.let { downloadUrl ->
                lIsSpeed.value = true
                startCountDownTime()
                apkEngine.updateSpeedLimit(downloadUrl, 10485760L)
            }
        }
    }

    /**
     * Each call waits one second, decrements the counter and relaunches itself until it reaches 0,
     * so 60 ticks down to 0 after 60 seconds; the flag then clears and the lower limit returns.
     */
    fun startCountDownTime() {
        launch {
            delay(1000)
            lSpeedRestSeconds.value = lSpeedRestSeconds.value?.minus(1)
            if (lSpeedRestSeconds.value == 0) {
                lSpeedRestSeconds.value = 60
                lIsSpeed.value = false

                mApp.value?.android?.url?.let { url ->
                    url.getDownloadUrl()?.let { downloadUrl ->
                        apkEngine.updateSpeedLimit(downloadUrl, 131072L)
                    }
                }
            } else {
                startCountDownTime()
            }
        }
    }

    override fun onCleared() {
        // Leaving the screen sets the higher limit, so the download is not held at the lower cap
        // once this model is gone.
        mApp.value?.android?.url?.let { url ->
            url.getDownloadUrl()?.let { downloadUrl ->
                apkEngine.updateSpeedLimit(downloadUrl, 10485760L)
            }
        }
        super.onCleared()
    }

    @Subscribe
    fun onApkEvent(event: ApkExtendInfo) {
        updateExtendInfoIfSameUrl(mApp.value, event)
        lCategoryBlockList.value?.forEach { blockInfo ->
            blockInfo.content.marketList?.forEach {
                updateExtendInfoIfSameUrl(it, event)
            }
        }
    }

}
