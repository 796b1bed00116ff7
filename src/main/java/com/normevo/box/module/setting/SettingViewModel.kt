/*
 * Backs the settings screen by measuring and clearing two cache directories, checking the server
 * for an update and signalling logout. Work runs through executeWithPageState, and the block's
 * result reaches onSuccess as it. Results are published through LiveData: cacheSize holds the size
 * text and action holds SettingEvent codes from the companion. For an update, commonResponse is
 * filled before action is set, so an observer of SETTING_ACTION_UPDATE can read it.
 */
package com.normevo.box.module.setting

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.event.SettingEvent
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.tools.ToastUtils
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import com.peldevia.utils.FileUtils
import com.peldevia.utils.PathUtils
import java.io.File

class SettingViewModel(val api: MainApi, application: Application) :
    BaseViewModel(application) {
    /**
     * Stays null until checkUpdate finds an update, and is replaced by each later one.
     */
    var commonResponse: CommonResponse? = null
    val action by lazy { MutableLiveData<SettingEvent>() }
    val appVersion by lazy { MutableLiveData("检查更新 （" + "1.0.964" + ")") }
    val cacheSize by lazy { MutableLiveData<String>() }

    fun requestCacheSize(context: Context) {
        executeWithPageState {
            var totalCacheSize = 0L
            // The external cache counts only while storage is mounted; the internal path is always
            // added.
            if (PathUtils.isExternalStorageMounted()) {
                //外部缓存
                totalCacheSize += FileUtils.getFileSize(
                    PathUtils.buildPath(
                        3,
                        null,
                        false,
                        context
                    )
                )
            }
            //内部缓存区
            totalCacheSize += FileUtils.getFileSize(PathUtils.buildPath(5, null, false, context))

            // The formatted total is the block's result and becomes it in onSuccess.
            FileUtils.formatDiskSize(totalCacheSize)
        }.onSuccess {
            cacheSize.value = it
        }.onError { }
    }

    fun clearCache(context: Context) {
        if (PathUtils.isExternalStorageMounted()) {
            FileUtils.clearDirAllFile(File(PathUtils.buildPath(3, null, false, context)))
        }
        FileUtils.clearDirAllFile(File(PathUtils.buildPath(5, null, false, context)))
        // The directories are not measured again, so this literal text is what is shown; setting
        // value directly requires the main thread.
        cacheSize.value = "0.0B"
    }


    fun logout() {
        executeWithPageState {
        }.onSuccess {
            action.postValue(SettingEvent(SETTING_ACTION_LOGOUT))
        }.onError {}
    }

    fun checkUpdate() {
        executeWithPageState {
            api.start()
        }.onSuccess {
            if (it != null) {
                val update = it.update
                // With no update, a toast is shown and commonResponse is left as it was; a null
                // response does nothing.
                if (update == null) {
                    ToastUtils.toast("已经是最新版本")
                } else {
                    // Forced, non-forced and unset force all store the update and emit
                    // SETTING_ACTION_UPDATE the same way.
                    if (update.force == true) {
                        commonResponse = CommonResponse(update, NetConfig.ERROR_CODE.UPDATE.code, "", null, null)
                        action.value = SettingEvent(SETTING_ACTION_UPDATE)
                    } else {
                        if (update.force == false) {

                        }
                        commonResponse = CommonResponse(update, NetConfig.ERROR_CODE.UPDATE.code, "", null, null)
                        action.value = SettingEvent(SETTING_ACTION_UPDATE)
                    }
                }
            }


        }.onError { }

    }

    companion object {
        const val SETTING_ACTION_LOGOUT = 1
        const val SETTING_ACTION_UPDATE = 2
    }
}
