/*
 * Holds observable byte counts, remaining-time estimate and throughput for one download, readable
 * from bindings. It keeps its own callback registry, but its property setters send no
 * notifications. Bound views refresh when a holder such as ApkExtendInfo announces a new
 * DownloadProgress instance.
 */
package com.peldevia.apk

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

open class DownloadProgress(
    @get:Bindable
    var total: Long, @get:Bindable var downloaded: Long,
    @get:Bindable
    var etaInMilliSeconds: Long,
    @get:Bindable
    var downloadedBytesPerSecond: Long
) : Observable {

    /**
     * Transient so serialization skips it; the add path recreates it when it is null.
     */
    @Transient
    private var propertyChangeRegistry: PropertyChangeRegistry? = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = PropertyChangeRegistry()
            }
            propertyChangeRegistry!!.add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (propertyChangeRegistry == null) {
                return
            }
            propertyChangeRegistry!!.remove(callback)
        }
    }

    /**
     * Prints counts and the registry but leaves out the remaining-time estimate and speed.
     */
    override fun toString(): String {
        return "DownloadProgress(total=$total, downloaded=$downloaded, propertyChangeRegistry=$propertyChangeRegistry)"
    }
}
