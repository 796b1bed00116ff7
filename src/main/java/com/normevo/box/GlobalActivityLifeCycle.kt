/*
 * Acts as the app-wide activity observer, reacting to network responses, foreground and background
 * switches, and APK events from EventBus, using the inherited mCurrActivity as the screen for any
 * UI it shows. Non-zero response statuses go to GlobalErrorHandle, and alert mission data goes to
 * AwSDKExtend. A background timestamp shared by onBackground and onForeground decides when a
 * splash ad is replayed. APK download and install events lead to installs, stat events, an icon
 * change and install-task reports. A manual update download opens an UpdateDialog, and either
 * button releases the UPDATE guard in KeepTaskUnique.
 */
package com.normevo.box

import android.app.Activity
import android.os.SystemClock
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.box.event.ManualUpdateDownloadedEvent
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.splash.SplashAdPlayerActivity
import com.normevo.box.module.update.UpdateDialog
import com.normevo.box.utils.LauncherIconSelector
import com.normevo.box.utils.StatHelper
import com.normevo.sdk.extend.AwSDKExtend
import com.squareup.moshi.Moshi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.BaseActivityLIfeCycle
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import com.peldevia.net.RetrofitClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * 全局页面生命周期监听者
 */
class GlobalActivityLifeCycle(val apkEngine: ApkEngine, private val moshi: Moshi, val mainApi: MainApi):BaseActivityLIfeCycle(),RetrofitClient.NetworkEvent {

    init {
        // The instance registers itself on construction so its @Subscribe methods get events from
        // the first post onward.
        EventBus.getDefault().register(this)
    }


    /**
     * Returns early without an activity, so both error handling and alert forwarding are skipped
     * when no screen is current.
     */
    override fun onNetEvent(commonResponse: CommonResponse) {
        if (mCurrActivity == null) {
            return
        }
        if (commonResponse.status != 0) {
            if (commonResponse.status == NetConfig.ERROR_CODE.UPDATE.code) {
                Timber.d("app:update:from box global error code $commonResponse")
            }
            // A new handler is made for each failing response, bound to whatever activity is
            // current at that moment.
            GlobalErrorHandle(mCurrActivity!!, commonResponse, moshi).handle()
        }
        // This runs for every response, including status 0, because alert data can come with a
        // successful result.
        handleTaskDialog(commonResponse)
    }


    fun handleTaskDialog(commonResponse: CommonResponse) {
        commonResponse.alert?.run {
            // The alert is forwarded when either mission list has entries, and is dropped when
            // both are null or empty.
            if (!mission.isNullOrEmpty() || !missionUserLoopTask.isNullOrEmpty()) {
                AwSDKExtend.onNewMissionTaskData(this)
            }
        }
    }

    /**
     * Holds the elapsedRealtime of the last background switch, and 0 means no ad should follow the
     * next foreground.
     */
    private var mAppBackgroundStartTime: Long = 0
    override fun onForeground(activity: Activity) {
        Timber.d("onForeground() called with: activity = [$activity]")
        // 从第一次打开 APP 到退到后台之前，不会展示广告
        if (mAppBackgroundStartTime == 0L) {
            return
        }
        // 如果广告开关是关着的，直接退出
        if (!UserManager.mAdIsOpen) {
            return
        }
        // 后台停留时长超过 30 秒，展示广告，并重新记录
        if (SystemClock.elapsedRealtime() - mAppBackgroundStartTime > (30 * 1000)) {
            mAppBackgroundStartTime = SystemClock.elapsedRealtime()
            SplashAdPlayerActivity.start(activity)
        }
    }

    override fun onBackground(activity: Activity) {
        Timber.d("onBackground() called with: activity = [$activity] ${activity.isFinishing}")
        // If the app leaves the foreground because an activity is finishing, the stamp is reset to
        // 0 so the next foreground shows no ad.
        if (activity.isFinishing) {
            mAppBackgroundStartTime = 0
        } else {
            mAppBackgroundStartTime = SystemClock.elapsedRealtime()
        }
    }

    @Subscribe
    public fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        if (mCurrActivity == null) {
            return
        }
        val downloadConfig = apkEngine.getDownloadConfig(apkExtendInfo.id.url)
        when(apkExtendInfo.apkState){
            ApkExtendInfo.ApkState.downloaded->{
                if (apkExtendInfo.infoSource == ApkExtendInfo.InfoSource.download) {
                    StatHelper.sendEvent(mCurrActivity!!, "app_downloaded", apkExtendInfo.id.toString())
                }
                // A missing config counts as auto-install, and only an explicit false skips it.
                // installApk still needs the event to come from a download.
                if (downloadConfig?.autoInstall != false) {
                    installApk(apkExtendInfo)
                }
            }
            ApkExtendInfo.ApkState.installed->{
                if (apkExtendInfo.infoSource == ApkExtendInfo.InfoSource.install) {
                    StatHelper.sendEvent(mCurrActivity!!, "app_installed", apkExtendInfo.id.toString())
                }
                if (apkExtendInfo.isSecondAppInstalled()) {
                    LauncherIconSelector(apkEngine.context).changeIcon(false)
                }
                // Only a non-null appId greater than zero is reported, and other values are
                // skipped.
                apkExtendInfo.id.appId?.toLong()?.takeIf { it > 0 }?.let {
                    reportAppInstallEvent(it)
                }
            }
            else->{
                // Do nothing
            }
        }
    }

    fun reportAppInstallEvent(appId:Long){
        CommonViewModel().execute(runBackground = {
            mainApi.submitTask(MainApi.SubmitTaskParams(taskEvent = "app:install:$appId", count = 1))
        })
    }


    /**
     * Both buttons complete the UPDATE task, which clears the guard that
     * GlobalErrorHandle.handleUpdate checks before showing another prompt.
     */
    @Subscribe
    public fun onMenuUpdateDownloadSuccess(manualUpdateDownloadedEvent: ManualUpdateDownloadedEvent) {
        if (mCurrActivity == null || manualUpdateDownloadedEvent.apkExtendInfo == null || manualUpdateDownloadedEvent.updateBean == null) {
            return;
        }
        mCurrActivity?.run {
            UpdateDialog(this, manualUpdateDownloadedEvent.updateBean, object : UpdateDialog.DialogClickListener {
                override fun onConfirm() {
                    apkEngine.installApk(this@run, manualUpdateDownloadedEvent.apkExtendInfo.id.url, manualUpdateDownloadedEvent.updateBean.size)
                    KeepTaskUnique.getInstance().completeTask(NetConfig.ERROR_CODE.UPDATE)
                }

                override fun onCancel() {
                    KeepTaskUnique.getInstance().completeTask(NetConfig.ERROR_CODE.UPDATE)
                }

            }).show()
        }


    }




    fun ApkExtendInfo.isSecondAppInstalled(): Boolean {
        // The check needs the URL to match and the feature flag to be on, so a matching URL alone
        // does not change the icon.
        return id.url == BuildConfigClone.SECOND_APP_URL && BuildConfigClone.SECOND_APP_ENABLE
    }

    fun installApk(apkExtendInfo: ApkExtendInfo) {
        // Events reported by the install source are not re-installed, and with no current activity
        // the install is silently skipped.
        if (apkExtendInfo.infoSource == ApkExtendInfo.InfoSource.download) {
            if (mCurrActivity != null) {
                apkEngine.installApk(mCurrActivity!!, apkExtendInfo.id.url, apkExtendInfo.size)
            }
        }
    }
}
