/*
 * Defines the downloader contract used by FetchDownloader and its users: an InnerListener registry
 * that subclasses fan events out to, and the DownloadTask value passed with each event.
 */
package com.hr.videoproxy.downloader

abstract class OuterDownloader {
    val innerListenerList: MutableList<InnerListener> = arrayListOf()
    open fun addListener(listener: InnerListener) {
        innerListenerList.add(listener)
    }

    interface InnerListener {
        fun onStarted(downloadTask: DownloadTask)
        fun onCompleted(downloadTask: DownloadTask)
        fun onError(
            downloadTask: DownloadTask,
            error: Error,
            throwable: Throwable?
        )

        fun onGroupProgress(
            groupId: Long,
            etaInMilliSeconds: Long,
            downloadedBytesPerSecond: Long
        )
    }

    class DownloadTask(
        val url: String,
        val file: String,
        group: Long
    )
}
