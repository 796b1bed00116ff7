/*
 * Wraps a list of images as content of type "image" and parcels only the list, as a count followed
 * by each ImageInfo's body, which CREATOR reads back in the same order.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.ImageInfo

class ImageContent(data: List<ImageInfo>) : BaseContent<List<ImageInfo>>("image", data), Parcelable {
    override var data: List<ImageInfo> = data

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type tag is not written: the constructor supplies "image" again on read, and
        // writeParcelable in ForumBoardThread records the class.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageContent> {
        override fun createFromParcel(parcel: Parcel): ImageContent {
            val data = run {
                val size = parcel.readInt()
                arrayListOf<ImageInfo>().apply {
                    repeat(size) {
                        add(ImageInfo.createFromParcel(parcel))
                    }
                }
            }
            return ImageContent(data)
        }

        override fun newArray(size: Int): Array<ImageContent?> {
            return Array(size) { null }
        }
    }

}
