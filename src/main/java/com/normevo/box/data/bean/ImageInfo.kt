package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 图片信息: one image of a post, banner or video cover. uri may be relative, see getRealImageUrl.
 */
data class ImageInfo(
    val id: Long,
    val uri: String,
    val w: Int? = null,
    val h: Int? = null,
    val memo: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parents write this body without a class name, so they read it back through CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uri)
        parcel.writeValue(w)
        parcel.writeValue(h)
        parcel.writeString(memo)
    }

    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            val loader = ImageInfo::class.java.classLoader
            return ImageInfo(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
