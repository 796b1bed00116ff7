/*
 * Wraps one VideoInfo as content of type "video" and parcels it with writeParcelable, which stores
 * the class name with the body.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.VideoInfo

class VideoContent(data: VideoInfo) : BaseContent<VideoInfo>("video", data), Parcelable {
    override var data: VideoInfo = data

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }


    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel): VideoContent {
            // The !! turns a null VideoInfo read into a NullPointerException, so a constructed
            // VideoContent always holds a VideoInfo.
            val data = parcel.readParcelable<VideoInfo>(this::class.java.classLoader)!!
            return VideoContent(data)
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return Array(size) { null }
        }
    }
}
