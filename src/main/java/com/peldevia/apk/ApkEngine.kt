package com.peldevia.apk

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.normevo.sdk.tools.SdkUtils
import com.normevo.sdk.tools.StrUtils
import com.peldevia.net.NetConfig
import com.peldevia.utils.AppUtils
import com.peldevia.utils.PathUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors

import okhttp3.OkHttpClient
import okhttp3.Request

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Downloads APKs with OkHttp into the dlapk folder, throttled to each download's speed limit, and
 * keeps one ApkExtendInfo per URL. Every change of an info happens on the main thread and then a
 * copy of it is posted on EventBus, so the lists that hold it set a new value and their views bind
 * it again: progress while downloading, downloaded (infoSource download) at the end, error after
 * the last failed retry, installed (infoSource install) when its package is added.
 * A file goes by DownloadConfig.downloadFileName, or by the URL's md5; the bytes in flight sit in
 * a ".part" file, and a later download resumes it.
 */
class ApkEngine(application: Application) {

    val context: Context = application.applicationContext

    private val infos = HashMap<String, ApkExtendInfo>()

    private val configs = HashMap<String, DownloadConfig>()

    /** URL to the token of its download's worker; a worker whose token is gone stops. */
    private val running = HashMap<String, Any>()

    /** URLs whose finished file was not whole and that were downloaded once more. */
    private val downloadedAgain = HashSet<String>()

    private val handler = Handler(Looper.getMainLooper())

    private val client by lazy { NetConfig.toServer(OkHttpClient.Builder()).build() }

    private val executor = Executors.newFixedThreadPool(3)

    /** URL to file name, for downloads named by their config, so they are found after a restart. */
    private val names = context.getSharedPreferences("apk_engine_names", Context.MODE_PRIVATE)

    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val packageName = intent.data?.schemeSpecificPart ?: return
            synchronized(infos) { infos.values.filter { it.id.packageName == packageName } }.forEach {
                update(it) { setApkState(ApkExtendInfo.ApkState.installed).setInfoSource(ApkExtendInfo.InfoSource.install) }
            }
        }
    }

    /**
     * Starts listening for installed packages.
     */
    fun init() {
        context.registerReceiver(packageReceiver, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") })
    }

    /**
     * The info of url, with what is on the device: installed when appName (the package name) is,
     * downloaded when the file is complete, paused when part of it is there. Known infos are
     * returned as they are, with the given details filled in.
     */
    fun obtainApkInfo(url: String, appName: String? = null, size: Long = 0L, appId: Long? = null): ApkExtendInfo =
        synchronized(infos) {
            infos[url]?.apply {
                if (appName != null) id.packageName = appName
                if (appId != null) id.appId = appId
                if (size > 0) this.size = size
            } ?: ApkExtendInfo(ApkExtendInfo.ID(url, appName, appId ?: 0L), size).also { info ->
                val part = partFile(url)
                when {
                    AppUtils.isInstall(context, appName) -> info.setApkState(ApkExtendInfo.ApkState.installed)
                    apkFile(url).exists() -> info.setApkState(ApkExtendInfo.ApkState.downloaded)
                    part.exists() -> info.setApkState(ApkExtendInfo.ApkState.downloading)
                        .setDownloadingState(ApkExtendInfo.DownloadingState.pause)
                        .setDownloadProgress(DownloadProgress(size, part.length(), 0, 0))
                }
                infos[url] = info
            }
        }

    /**
     * Starts downloading url, unless it is downloading already.
     */
    fun download(url: String, config: DownloadConfig = DownloadConfig()) {
        val token = Any()
        synchronized(infos) {
            if (running.containsKey(url)) return
            running[url] = token
            configs[url] = config
        }
        if (config.downloadFileName != null) names.edit().putString(url, config.downloadFileName).apply()
        val info = obtainApkInfo(url)
        update(info) {
            setApkState(ApkExtendInfo.ApkState.downloading).setDownloadingState(ApkExtendInfo.DownloadingState.none)
                .setInfoSource(ApkExtendInfo.InfoSource.network)
        }
        executor.execute {
            var attempt = 0
            while (true) {
                try {
                    fetch(url, info, token)
                    update(info) {
                        setApkState(ApkExtendInfo.ApkState.downloaded).setDownloadingState(null)
                            .setInfoSource(ApkExtendInfo.InfoSource.download)
                    }
                    break
                } catch (e: Exception) {
                    Timber.d(e, "download $url failed, attempt $attempt")
                    // A deleted download stops quietly.
                    if (!isRunning(url, token)) return@execute
                    if (attempt++ >= config.autoRetryMax) {
                        update(info) { setDownloadingState(ApkExtendInfo.DownloadingState.error) }
                        break
                    }
                    Thread.sleep(RETRY_DELAY)
                }
            }
            synchronized(infos) { if (running[url] === token) running.remove(url) }
        }
    }

    /**
     * Opens the system installer with the downloaded file of url. A missing file, or one whose
     * length is not size (when size is known), is downloaded again instead, once; after that the
     * download ends in error.
     */
    fun installApk(context: Context, url: String, size: Long) {
        val file = apkFile(url)
        if (file.exists() && (size <= 0 || file.length() == size)) {
            SdkUtils.installApp(context, file.absolutePath)
        } else {
            file.delete()
            if (synchronized(infos) { downloadedAgain.add(url) }) download(url, getDownloadConfig(url) ?: DownloadConfig())
            else update(obtainApkInfo(url)) { setApkState(ApkExtendInfo.ApkState.downloading).setDownloadingState(ApkExtendInfo.DownloadingState.error) }
        }
    }

    /**
     * speedLimit in bytes per second, applied at once to a running download.
     */
    fun updateSpeedLimit(url: String, speedLimit: Long) {
        val config = synchronized(infos) { configs.getOrPut(url) { DownloadConfig() } }
        config.speedLimit = speedLimit
        EventBus.getDefault().post(DownloadConfigEvent(url, config))
    }

    fun getDownloadConfig(url: String): DownloadConfig? = synchronized(infos) { configs[url] }

    /**
     * Stops the download of url and deletes its files.
     */
    fun deleteDownload(url: String) {
        synchronized(infos) { running.remove(url) }
        apkFile(url).delete()
        partFile(url).delete()
        synchronized(infos) { infos[url] }?.let { info ->
            update(info) { setApkState(ApkExtendInfo.ApkState.none).setDownloadingState(null).setDownloadProgress(null) }
        }
    }

    private fun isRunning(url: String, token: Any) = synchronized(infos) { running[url] === token }

    /**
     * Downloads url into its part file, resuming what is there, then renames it.
     */
    private fun fetch(url: String, info: ApkExtendInfo, token: Any) {
        val part = partFile(url)
        val have = if (part.exists()) part.length() else 0L
        val request = Request.Builder().url(url).apply { if (have > 0) header("Range", "bytes=$have-") }.build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val resumed = response.code == 206
            val start = if (resumed) have else 0L
            val limit = getDownloadConfig(url)?.speedLimit ?: Long.MAX_VALUE
            SpeedLimitResponseBody(url, limit, response.body!!).use { body ->
                val total = if (body.contentLength() >= 0) start + body.contentLength() else info.size
                val source = body.source()
                val buffer = ByteArray(8192)
                val startTime = SystemClock.uptimeMillis()
                var lastReport = startTime
                var downloaded = start
                FileOutputStream(part, resumed).use { out ->
                    while (true) {
                        if (!isRunning(url, token)) throw IOException("download of $url deleted")
                        val n = source.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        downloaded += n
                        val now = SystemClock.uptimeMillis()
                        if (now - lastReport >= REPORT_INTERVAL || downloaded == total) {
                            lastReport = now
                            val perSecond = (downloaded - start) * 1000 / maxOf(1L, now - startTime)
                            val eta = if (perSecond > 0) (total - downloaded) * 1000 / perSecond else 0L
                            val progress = DownloadProgress(total, downloaded, eta, perSecond)
                            update(info) {
                                setDownloadingState(ApkExtendInfo.DownloadingState.downloading).setDownloadProgress(progress)
                            }
                        }
                    }
                }
            }
        }
        if (!part.renameTo(apkFile(url))) throw IOException("can't move $part")
    }

    /**
     * Changes info on the main thread, then posts a copy of it.
     */
    private fun update(info: ApkExtendInfo, change: ApkExtendInfo.() -> Unit) {
        handler.post {
            info.change()
            EventBus.getDefault().post(info.copy())
        }
    }

    private fun apkFile(url: String) = File(dir(), fileName(url) + ".apk")

    private fun partFile(url: String) = File(dir(), fileName(url) + ".apk.part")

    private fun dir() = File(PathUtils.buildPath(2, "dlapk", true, context)!!)

    private fun fileName(url: String): String = names.getString(url, null)
        ?: StrUtils.md5Hash(url)

    companion object {
        private const val REPORT_INTERVAL = 300L

        private const val RETRY_DELAY = 1000L
    }
}
