/*
 * Wraps an OkHttp response body and throttles reads to about speedLimit bytes per one-second
 * window. Each instance registers on the default EventBus when it is built and unregisters in
 * close(). A DownloadConfigEvent for the same url can therefore change the limit mid-download.
 * Reads pull at most 1024 bytes at a time and add them to a running window total. Once the total
 * reaches the limit, the thread sleeps out the rest of the second.
 */
package com.peldevia.apk

import android.os.SystemClock
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class SpeedLimitResponseBody(
    val url: String, @Volatile var speedLimit: Long, private val mResponseBody: ResponseBody
) : ResponseBody() {

    private var mBufferedSource: BufferedSource? = null
    @Volatile
    private var mLimitChangeFlag = false

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun contentType(): MediaType? {
        return mResponseBody.contentType()
    }

    override fun contentLength(): Long {
        return mResponseBody.contentLength()
    }

    @Subscribe
    fun onSpeedLimitEvent(downloadConfigEvent: DownloadConfigEvent) {
        Timber.d("onSpeedLimitEvent() called with: downloadConfigEvent = [${downloadConfigEvent}]")
        if (downloadConfigEvent.url == url) {
            // Sets the flag so the reading thread starts a fresh window under the new limit
            // instead of mixing in counts from the old one.
            speedLimit = downloadConfigEvent.downloadConfig!!.speedLimit
            mLimitChangeFlag = true
        }
    }

    /**
     * Wraps and caches on the first call, so later calls share one buffer and one throttle window.
     */
    override fun source(): BufferedSource {
        if (mBufferedSource == null) {
            mBufferedSource = source(mResponseBody.source()).buffer()
        }
        return mBufferedSource!!
    }

    override fun close() {
        super.close()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var cacheStartTime: Long = 0
            var cacheTotalBytesRead: Long = 0
            override fun read(sink: Buffer, byteCount: Long): Long {
                // The flag is volatile because it is set on the EventBus posting thread and read
                // on the download thread.
                if (mLimitChangeFlag) {
                    cacheStartTime = 0
                    cacheTotalBytesRead = 0
                    mLimitChangeFlag = false
                }
                if (cacheStartTime == 0L) {
                    cacheStartTime = SystemClock.uptimeMillis()
                }
                sink.buffer
                // Reads at most 1024 bytes regardless of byteCount, which keeps each step small
                // enough to check the limit often.
                val bytesRead = super.read(sink, 1024)
                if (bytesRead == -1L) return bytesRead
                cacheTotalBytesRead += bytesRead
                val costTime: Long = SystemClock.uptimeMillis() - cacheStartTime
                // Example: with a limit of 4096 and 1024-byte reads, the fourth read at 300 ms
                // reaches 4096. The thread sleeps 700 ms, then starts a new window.
                if (costTime <= 1000L && cacheTotalBytesRead >= speedLimit) {
                    val sleep = 1000L - costTime
                    Timber.d("sleep sleep:${sleep} costTime:${costTime} ")
                    SystemClock.sleep(sleep)
                    cacheStartTime = 0
                    cacheTotalBytesRead = 0
                } else if (costTime > 1000L) {
                    cacheStartTime = 0
                    cacheTotalBytesRead = 0
                }
                return bytesRead
            }
        }
    }

    companion object

}
