// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2, not served): the client, its configuration and the
// listener and download types that com.hr.videoproxy.downloader.FetchDownloader uses. Nothing in the app
// enqueues a download, so the client holds its configuration and listeners and has nothing to report.
package com.tonyodev.fetch2

import android.content.Context
import com.tonyodev.fetch2core.DownloadBlock

class FetchConfiguration private constructor(
    val context: Context,
    val downloadConcurrentLimit: Int,
    val namespace: String?
) {
    class Builder(private val context: Context) {
        private var downloadConcurrentLimit = 1
        /**
         * Stays null unless set. Fetch2 itself falls back to a default namespace when none is
         * given.
         */
        private var namespace: String? = null

        fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int) = apply { this.downloadConcurrentLimit = downloadConcurrentLimit }

        fun setNamespace(namespace: String?) = apply { this.namespace = namespace }

        fun build() = FetchConfiguration(context, downloadConcurrentLimit, namespace)
    }
}

class Fetch private constructor(val fetchConfiguration: FetchConfiguration) {
    private val listeners = linkedSetOf<FetchListener>()

    fun addListener(listener: FetchListener) {
        listeners.add(listener)
    }

    companion object {
        fun getInstance(fetchConfiguration: FetchConfiguration) = Fetch(fetchConfiguration)
    }
}

interface Download {
    val url: String
    val file: String
    val group: Int
}

interface Error {
    val throwable: Throwable?
}

interface FetchGroup

interface FetchListener {
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
}

interface FetchGroupListener : FetchListener {
    fun onProgress(groupId: Int, download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long, fetchGroup: FetchGroup)
}

abstract class AbstractFetchListener : FetchListener {
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}
    override fun onCompleted(download: Download) {}
    override fun onError(download: Download, error: Error, throwable: Throwable?) {}
}

abstract class AbstractFetchGroupListener : AbstractFetchListener(), FetchGroupListener {
    override fun onProgress(groupId: Int, download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long, fetchGroup: FetchGroup) {}
}
