/*
 * Runs APK update downloads as a started service and mirrors the download engine's state into
 * notifications. start() packs an UpdateBean and an action code into an intent, and onStartCommand
 * reads them back, registers the APK with the injected ApkEngine, then downloads (actions 1 and 3)
 * or installs (action 2). Between onCreate and onDestroy the service is subscribed to EventBus,
 * and onApkEvent turns events for the current bean's URL into progress or tap-to-act
 * notifications. Each action notification restarts this same service with action 1, 2 or 3, so the
 * cycle continues from the notification shade. updateBean and action are replaced by every start
 * command.
 */
package com.normevo.box.module.update

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.event.ManualUpdateDownloadedEvent
import com.normevo.funbox.R
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.apk.DownloadConfig
import com.peldevia.apk.getProgress
import com.peldevia.utils.ext.toast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * 下载服务
 */
class ApkDownloadService : Service() {

    companion object {
        /**
         * Uses the same extra keys that onStartCommand reads. A failure from startService is
         * caught and only printed, so the caller gets no signal that the service did not start.
         */
        fun start(context: Context, updateBean: UpdateBean?, action: Int) {
            val intent = Intent(context, ApkDownloadService::class.java)
            intent.putExtra("bundle_update", updateBean)
            intent.putExtra("bundle_action", action)
            try {
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Set from the latest start command. Until it is set, onApkEvent ignores every event, and
     * afterwards it only handles events for this bean's download URL.
     */
    private var updateBean: UpdateBean? = null
    val apkEngine: ApkEngine by inject()
    /**
     * Replaced on every onStartCommand, where a missing extra yields 0, which matches none of the
     * handled actions.
     */
    private var action = 3

    override fun onCreate() {
        super.onCreate()
        // The guard avoids registering twice, because EventBus throws if a subscriber that is
        // already registered registers again.
        if (!EventBus.getDefault().isRegistered(this@ApkDownloadService)) {
            EventBus.getDefault().register(this@ApkDownloadService)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this@ApkDownloadService)) {
            EventBus.getDefault().unregister(this@ApkDownloadService)
        }
    }

    /**
     * Receives every ApkExtendInfo posted on the default bus, and drops those whose id.url differs
     * from the current bean's download URL. A null downloadingState produces no notification.
     */
    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        val ub = updateBean
        ub?.let {
            if (apkExtendInfo.id.url == (it.uri.getDownloadUrl())) {
                Timber.d("UpdateOnApkEvent() called $apkExtendInfo")
                if (apkExtendInfo.apkState === ApkExtendInfo.ApkState.downloading) {
                    apkExtendInfo.downloadingState?.let {
                        when (it) {
                            ApkExtendInfo.DownloadingState.downloading -> {
                                notificationProgress(apkExtendInfo)
                            }

                            ApkExtendInfo.DownloadingState.pause -> {
                                notificationAction("点击下载", apkExtendInfo.id.url, 3)
                            }

                            ApkExtendInfo.DownloadingState.error -> {
                                // Removes the progress entry, which is keyed by the URL hash,
                                // before posting a retry notification that restarts the service
                                // with action 1.
                                NotificationManagerCompat.from(this).cancel(apkExtendInfo.id.url.hashCode())
                                notificationAction("更新下载失败，点击重试", apkExtendInfo.id.url, 1)
                                toast("更新下载失败，点击通知栏重试")
                            }

                            else -> {}
                        }
                    }
                } else if (apkExtendInfo.apkState === ApkExtendInfo.ApkState.downloaded) {
                    // On completion the progress entry is removed and an install notification
                    // carrying action 2 is posted.
                    NotificationManagerCompat.from(this).cancel(apkExtendInfo.id.url.hashCode())
                    notificationAction("更新已下载完成，点击开始安装", apkExtendInfo.id.url, 2)
                    // 非强制更新时发送下载完成事件
                    if (ub.force == null || ub.force == false) {
                        EventBus.getDefault().post(ManualUpdateDownloadedEvent(apkExtendInfo, ub))
                    }
                }
            }
        }
    }

    /**
     * Starts as an indeterminate bar, and notificationProgress switches it to a determinate 0–100
     * value.
     */
    fun createProgressNotification(title: String): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(this, "channel_apk_download")
            .setContentTitle("应用更新")
            .setContentText(title)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_download)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setProgress(100, 0, true)
        builder.setTicker(title)
        return builder
    }

    fun createActionNotification(title: String, intent: Intent): NotificationCompat.Builder {
        // Request code 0 is shared by every action notification, and service intents with
        // different extras still match each other. FLAG_UPDATE_CURRENT therefore makes the newest
        // bean and action replace those of any earlier pending intent.
        val builder = NotificationCompat.Builder(this, "channel_apk_download")
            .setContentTitle("应用更新")
            .setContentIntent(PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .setContentText(title)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_download)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        return builder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With a null bean nothing is started, and the superclass result is still returned.
        updateBean = intent?.getParcelableExtra("bundle_update")
        action = intent?.getIntExtra("bundle_action", 0) ?: 0
        updateBean?.let {
            Timber.d("UpdateDownload service start download: ${it.force ?: true}")
            // A null force is treated as forced here. The file name comes from the md5, so an md5
            // of "abc" gives "awupdate-abc".
            val downloadConfig = DownloadConfig(it.force ?: true, downloadFileName = "awupdate-${it.md5}")
            val downloadUrl = it.uri.getDownloadUrl()
            // The APK is registered with the engine before each action; the returned info is not
            // used here.
            apkEngine.obtainApkInfo(downloadUrl, application.packageName, it.size)
            when (action) {
                1 -> {
                    toast("已重新开始下载")
                    apkEngine.download(downloadUrl, downloadConfig)
                }

                2 -> {
                    apkEngine.installApk(this, downloadUrl, 0L)
                }

                3 -> {
                    apkEngine.download(downloadUrl, downloadConfig)
                }

                else -> {}
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Posts a notification when currAction is 1, 2 or 3; tapping it restarts this service with that
     * action, which retries the download, installs the downloaded APK, or downloads.
     */
    fun notificationAction(string: String, url: String, currAction: Int) {
        //已缓存，Action
        if (currAction in 1..3) {
            // 发送自己的服务
            val service = Intent(this, ApkDownloadService::class.java)
            // The bean travels with the intent so that the restarted service can rebuild the
            // download config and URL.
            service.putExtra("bundle_update", updateBean)
            service.putExtra("bundle_action", currAction)
            val builder = createActionNotification(string, service)
            val updateBeanToDownloadNotification = NotificationManagerCompat.from(this)
            // The notification id is the hash of the bean's uri, or 0 when there is no bean or
            // uri.
            updateBeanToDownloadNotification.notify(updateBean?.uri?.hashCode() ?: 0, builder.build())
        }
    }

    /**
     * The notification id is the URL hash, so each event updates the same entry. The ETA uses
     * integer division, so 12500 ms becomes "12".
     */
    fun notificationProgress(apkExtendInfo: ApkExtendInfo) {
        val progress = apkExtendInfo.getProgress()
        apkExtendInfo.downloadProgress?.let {
            val progressNotification =
                createProgressNotification("${(it.etaInMilliSeconds / 1000)}秒后安装更新")
                    .setProgress(100, progress, false)
            val updateBeanToDownloadNotification = NotificationManagerCompat.from(this)
            updateBeanToDownloadNotification.notify(apkExtendInfo.id.url.hashCode(), progressNotification.build())
        }
    }

    /**
     * Binding is not supported; the service is only ever started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
