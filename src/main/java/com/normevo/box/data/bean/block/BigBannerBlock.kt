/*
 * Round-trips a single big-banner block through a Parcel: writeToParcel emits id, type, title and
 * the content with its class name, and CREATOR reads them back in that order.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

/**
 * 单个应用大图块, type app:banner.
 */
class BigBannerBlock(
    override var id: Long,
    override var type: String?,
    override var title: String?,
    override var content: BigBannerBlockContent
) : BaseBlock<BigBannerBlockContent>(id, type, title, content) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeParcelable(content, flags)
    }

    /**
     * Kotlin exposes this named companion as the static CREATOR field that Parcel looks up by name
     * when reading this class.
     */
    companion object CREATOR : Parcelable.Creator<BigBannerBlock> {
        override fun createFromParcel(parcel: Parcel): BigBannerBlock {
            return BigBannerBlock(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(BigBannerBlockContent::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<BigBannerBlock?> {
            return arrayOfNulls(size)
        }
    }
}
