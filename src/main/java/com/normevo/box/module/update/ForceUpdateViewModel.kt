/*
 * Turns the download state of one UpdateBean into LiveData for an update screen. init reads the
 * bean from the bundle, derives the download URL, fetches the engine's current ApkExtendInfo and
 * renders it. After that, EventBus events for the same URL, which arrive because isNeedEventBus is
 * true, are stored on the bean and rendered again through setApkData.
 */
package com.normevo.box.module.update

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.UpdateBean
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.BaseViewModel

import org.greenrobot.eventbus.Subscribe

class ForceUpdateViewModel(bundle: Bundle, val apkEngine: ApkEngine, application: Application) :
    BaseViewModel(application) {
    val updateBean = MutableLiveData<UpdateBean>()
    val downloadUrl: String

    val error = MutableLiveData<Boolean>()
    val progress = MutableLiveData(0)
    val buttonShow = MutableLiveData(false)
    val buttonText = MutableLiveData("")

    init {
        updateBean.value = bundle.getParcelable("bundle_update")
        // A bundle with no bean or no uri throws here, so the view model cannot be built without a
        // download URL.
        downloadUrl = updateBean.value?.uri?.getDownloadUrl() ?: throw NullPointerException()
        val info = apkEngine.obtainApkInfo(downloadUrl, updatePackageName, updateBean.value?.size ?: 0)
        updateBean.value?.apkExtendInfo?.set(info)
        setApkData(info)
    }

    override fun isNeedEventBus(): Boolean = true

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        if (apkExtendInfo.id.url == downloadUrl) {
            updateBean.value?.apkExtendInfo?.set(apkExtendInfo)
            // The error flag is cleared on every matching event, and the error branch of
            // setApkData sets it again.
            error.value = false
            setApkData(apkExtendInfo)
        }
    }

    /**
     * Maps each state to the UI. none resets progress to 0, downloading updates the percent and
     * hides the button, error shows a retry button, and downloaded shows an install button at 100.
     */
    fun setApkData(apkExtendInfo: ApkExtendInfo) {
        when (apkExtendInfo.apkState) {
            ApkExtendInfo.ApkState.downloading -> {
                apkExtendInfo.downloadingState?.apply {
                    when (this) {
                        ApkExtendInfo.DownloadingState.none -> {
                            progress.value = 0

                        }

                        ApkExtendInfo.DownloadingState.downloading -> {
                            val downProg = apkExtendInfo.downloadProgress
                            downProg?.let {
                                // Computes the percent in floating point before truncating. For
                                // example, 512 of 2048 bytes gives 0.25 * 100 = 25.
                                progress.value = ((it.downloaded.toFloat() / it.total) * 100).toInt()
                            }
                            buttonShow.value = false
                        }

                        ApkExtendInfo.DownloadingState.error -> {
                            error.value = true
                            buttonShow.value = true
                            buttonText.value = ("重试")
                        }

                        else -> {}
                    }
                }

            }

            ApkExtendInfo.ApkState.downloaded -> {
                buttonText.value = ("安装")
                buttonShow.value = true
                progress.value = 100
            }

            else -> {}
        }
    }


    /**
     * Reads the package name from the base view model's context.
     */
    val updatePackageName: String
        get() = mContext.packageName
}
