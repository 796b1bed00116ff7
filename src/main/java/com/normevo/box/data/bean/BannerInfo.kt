/*
 * A banner that carries either an image or a video payload, tagged by type. It is parceled by
 * hand. ImageInfo is written inline after a presence flag, while VideoInfo goes through
 * writeParcelable, and the reading constructor mirrors that exact order.
 */
package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerInfo(val type: String?, val imageInfo: ImageInfo?, val videoInfo: VideoInfo?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else {
                ImageInfo.CREATOR.createFromParcel(parcel) as ImageInfo
            }
        },
        parcel.readParcelable<VideoInfo?>(BannerInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(if (imageInfo == null) 0 else 1)
        imageInfo?.writeToParcel(parcel, 0)
        parcel.writeParcelable(videoInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerInfo> {
        /**
         * Type codes shared with BannerInfoJsonAdapter; TYPE_UNKNOWN marks any type the adapter
         * does not recognise.
         */
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
        const val TYPE_UNKNOWN = "unknown"
        override fun createFromParcel(parcel: Parcel): BannerInfo {
            return BannerInfo(parcel)
        }

        override fun newArray(size: Int): Array<BannerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
