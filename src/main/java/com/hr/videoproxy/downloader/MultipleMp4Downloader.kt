/*
 * Wraps a lazily built FetchDownloader for MP4 downloads, logging start, completion and failure
 * and relaying completion and group progress to DownloadProgressListener instances on the main
 * thread. Finished files lose a ".temp" suffix by rename, and progress is reported by URL through
 * a shared group-id lookup.
 */
package com.hr.videoproxy.downloader

import android.os.Handler
import android.os.Looper
import com.hr.videoproxy.downloader.OuterDownloader.DownloadTask
import com.hr.videoproxy.downloader.OuterDownloader.InnerListener
import java.io.File

import timber.log.Timber

class MultipleMp4Downloader(
    videoCachePath: String,
    private val namespace: String = "mp4",
    private val threadCount: Int = 3,
    maxCacheCount: Int = 20
) {
    interface DownloadProgressListener {
        fun onProgress(mp4Url: String, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
        fun onComplete(mp4Url: String)
    }

    private val downloadProgressListenerList = ArrayList<DownloadProgressListener>()

    companion object {
        val baseMp4UrlGroupIdMap: MutableMap<String, Long> = LinkedHashMap()
        // Linear search for the first key whose mapped id equals groupId; with {"a.mp4" to 7}, id
        // 7 gives "a.mp4" and id 8 gives an empty string, which is what progress listeners then
        // receive.
        fun getMp4UrlByGroupId(groupId: Long): String {
            return baseMp4UrlGroupIdMap.keys.firstOrNull {
                baseMp4UrlGroupIdMap.get(it) == groupId
            } ?: ""
        }
    }

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built on first access; getDownloader runs before addListener so that fetch exists when the
     * Fetch listeners are attached.
     */
    private val fetchDlDownloader: OuterDownloader by lazy {
        val downloader = FetchDownloader()
        downloader.getDownloader(
            FetchDownloader.genParams(
                namespace,
                threadCount
            )
        )
        downloader.addListener(innerListener)
        downloader
    }

    private val innerListener = object : InnerListener {
        override fun onStarted(downloadTask: DownloadTask) {
            Timber.tag("MultipleMp4Downloader").d("开始下载" + downloadTask.url)
        }

        override fun onCompleted(downloadTask: DownloadTask) {
            Timber.tag("MultipleMp4Downloader").d("下载完成" + downloadTask.url)
            // Strip the temporary ".temp" suffix from the finished file
            val file = File(downloadTask.file)
            // The renameTo result is not checked, and listeners are notified either way; for
            // "x.mp4.temp" the target is "x.mp4".
            file.renameTo(File(downloadTask.file.removeSuffix(".temp")))
            downloadProgressListenerList.forEach {
                // Each callback is posted to the main-looper handler, so DownloadProgressListener
                // methods run on the main thread after this method returns.
                this@MultipleMp4Downloader.handler.post {
                    it.onComplete(downloadTask.url)
                }
            }
        }

        override fun onError(
            downloadTask: DownloadTask,
            error: Error,
            throwable: Throwable?
        ) {
            Timber.tag("MultipleMp4Downloader")
                .d("下载失败" + downloadTask.url + "," + error.message)
        }

        override fun onGroupProgress(
            groupId: Long,
            etaInMilliSeconds: Long,
            downloadedBytesPerSecond: Long
        ) {
            downloadProgressListenerList.forEach {
                this@MultipleMp4Downloader.handler.post {
                    it.onProgress(
                        getMp4UrlByGroupId(groupId),
                        etaInMilliSeconds,
                        downloadedBytesPerSecond
                    )
                }
            }
        }
    }
}
