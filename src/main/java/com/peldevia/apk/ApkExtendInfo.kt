/*
 * Holds the bindable state of one APK entry: its identity, size, lifecycle state, download state,
 * info source and current progress. Each setter stores the value in a private backing field,
 * notifies the registry with the matching generated BR id, and returns the same instance so calls
 * can be chained. The change registry is guarded by a lock on the instance, so callbacks can be
 * added, removed and notified from different threads.
 */
package com.peldevia.apk

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

class ApkExtendInfo(
    val id: ID,
    var size: Long = 0L,
) : Observable {

    // Detail state info
    private var _apkState: ApkState = ApkState.none
    private var _infoSource: InfoSource = InfoSource.network

    @get:Bindable
    val apkState: ApkState get() {
        return _apkState
    }

    /**
     * Assigns before notifying, so callbacks that read apkState see the new value.
     */
    fun setApkState(state: ApkState) = apply {
        _apkState = state
        notifyChange(BR.apkState)
    }

    private var _downloadingState: DownloadingState? = null

    @get:Bindable
    val downloadingState: DownloadingState? get() {
        return _downloadingState
    }

    fun setDownloadingState(downloadingState: DownloadingState?) = apply {
        _downloadingState = downloadingState
        notifyChange(BR.downloadingState)
    }

    @get:Bindable
    val infoSource: InfoSource get() {
        return _infoSource
    }

    fun setInfoSource(infoSource: InfoSource) = apply {
        _infoSource = infoSource
        notifyChange(BR.infoSource)
    }

    // Detail info
    private var _downloadProgress: DownloadProgress? = null

    @get:Bindable
    val downloadProgress: DownloadProgress? get() {
        return _downloadProgress
    }

    fun setDownloadProgress(downloadProgress: DownloadProgress?) = apply {
        _downloadProgress = downloadProgress
        notifyChange(BR.downloadProgress)
    }

    /**
     * Marked transient so serialization skips it; the null checks below recreate the registry if
     * an instance comes back with null.
     */
    @Transient
    private var propertyChangeRegistry: PropertyChangeRegistry? = PropertyChangeRegistry()

    /**
     * Uses the same lock as add and remove, and creates a missing registry first so a notify never
     * hits null.
     */
    fun notifyChange(propertyId: Int) {
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = PropertyChangeRegistry()
            }
            propertyChangeRegistry!!.notifyChange(this, propertyId)
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = PropertyChangeRegistry()
            }
            propertyChangeRegistry!!.add(callback)
        }
    }

    /**
     * Without a registry there are no callbacks, so removal simply returns.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                return
            }
            propertyChangeRegistry!!.remove(callback)
        }
    }

    /**
     * Equality and hashing cover url, packageName and appId together; appId defaults to 0, not
     * null.
     */
    data class ID(
        val url: String,
        var packageName: String?,
        var appId: Long? = 0L,
    )

    enum class DownloadingState {
        none,
        downloading,
        pause,
        error
    }

    enum class ApkState {
        none,
        downloading,
        downloaded,
        installed
    }

    enum class InfoSource {
        download,
        install,
        network
    }

    /**
     * Builds a new ID and a new DownloadProgress, so later edits on either side stay separate.
     * Fields are set directly, so no change events fire, and the copy starts with no callbacks.
     */
    fun copy(): ApkExtendInfo {
        val id1 = ID(id.url, id.packageName, id.appId)
        val copy = ApkExtendInfo(id1)
        copy._apkState = _apkState
        copy._infoSource = _infoSource
        copy._downloadingState = _downloadingState
        copy.size = size
        _downloadProgress?.let {
            copy._downloadProgress = DownloadProgress(
                it.total, it.downloaded,
                it.etaInMilliSeconds,
                it.downloadedBytesPerSecond
            )
        }
        return copy
    }

    override fun toString(): String {
        return "ApkExtendInfo(packageName='$id', apkState=$_apkState, downloadingState=$_downloadingState, downloadProgress=$_downloadProgress)"
    }
}
