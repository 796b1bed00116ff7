/*
 * Adapts the Fetch download library to the OuterDownloader contract. getDownloader builds a Fetch
 * instance from a parameter map. addListener records the InnerListener and attaches two Fetch
 * listeners, which turn Fetch start, completion, error and group-progress events into
 * InnerListener calls. Each event goes to every listener in innerListenerList, with the Download
 * copied into a DownloadTask of url, file and group. getDownloader must run before addListener,
 * since the Fetch listeners are attached only when fetch is non-null.
 */
package com.hr.videoproxy.downloader

import android.app.Application

import com.tonyodev.fetch2.AbstractFetchGroupListener
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchGroup
import com.tonyodev.fetch2.FetchGroupListener
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock

import org.koin.java.KoinJavaComponent

class FetchDownloader : OuterDownloader() {
    companion object {
        var NAMESPACE = "namaspace"
        var THREAD_COUNT = "thread_count"
        /**
         * Builds the map that getDownloader reads, keyed by the NAMESPACE and THREAD_COUNT values;
         * for example, genParams("mp4", 3) yields {NAMESPACE to "mp4", THREAD_COUNT to 3}.
         */
        fun genParams(namespace: String, threadCount: Int): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put(NAMESPACE, namespace)
                put(THREAD_COUNT, threadCount)
            }
        }
    }

    /**
     * Null until getDownloader runs; addListener uses safe calls, so before that it only stores
     * the InnerListener.
     */
    private var fetch: Fetch? = null

    fun getDownloader(params: Map<String, Any>): OuterDownloader {
        val fetchConfiguration: FetchConfiguration =
            FetchConfiguration.Builder(KoinJavaComponent.inject(Application::class.java).value)
                .apply {
                    // The cast throws if THREAD_COUNT is missing or not an Int, while a missing
                    // NAMESPACE passes null through the nullable cast.
                    setDownloadConcurrentLimit(params[THREAD_COUNT] as Int)
                    setNamespace(params[NAMESPACE] as String?)
                }
                .build()
        fetch = Fetch.getInstance(fetchConfiguration)
        return this
    }

    private val fetchListener: FetchListener = object : AbstractFetchListener() {
        override fun onStarted(
            download: Download,
            downloadBlocks: List<DownloadBlock>,
            totalBlocks: Int
        ) {
            this@FetchDownloader.innerListenerList.forEach {
                it.onStarted(
                    DownloadTask(
                        download.url,
                        download.file,
                        download.group.toLong()
                    )
                )
            }
        }

        override fun onCompleted(download: Download) {
            this@FetchDownloader.innerListenerList.forEach {
                it.onCompleted(
                    DownloadTask(
                        download.url,
                        download.file,
                        download.group.toLong()
                    )
                )
            }
        }

        // The Error handed on carries only the message of Fetch's error throwable, which is null
        // when that throwable is absent; the separate throwable argument is passed through
        // unchanged.
        override fun onError(download: Download, error: com.tonyodev.fetch2.Error, throwable: Throwable?) {
            this@FetchDownloader.innerListenerList.forEach {
                it.onError(
                    DownloadTask(
                        download.url,
                        download.file,
                        download.group.toLong()
                    ),
                    Error(error.throwable?.message),
                    throwable
                )
            }
        }
    }

    private val fetchGroupListener: FetchGroupListener = object : AbstractFetchGroupListener() {
        override fun onProgress(
            groupId: Int,
            download: Download,
            etaInMilliSeconds: Long,
            downloadedBytesPerSecond: Long,
            fetchGroup: FetchGroup
        ) {
            this@FetchDownloader.innerListenerList.forEach {
                it.onGroupProgress(
                    groupId.toLong(),
                    etaInMilliSeconds,
                    downloadedBytesPerSecond
                )
            }
        }
    }

    override fun addListener(listener: InnerListener) {
        super.addListener(listener)
        fetch?.addListener(fetchListener)
        fetch?.addListener(fetchGroupListener)
    }
}
