/*
 * Flattens an ad block into a Parcel and rebuilds it: id, type and title go first as plain values,
 * then the AdBlockContent as a nested Parcelable with its class name.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

/**
 * 广告块, types ad:banner and ad:feed; content.type "mine" marks the in-house ad.
 */
class AdBlock(
    override var id: Long,
    override var type: String?,
    override var title: String?,
    override var content: AdBlockContent
) : BaseBlock<AdBlockContent>(id, type, title, content) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeParcelable(content, flags)
    }

    companion object CREATOR : Parcelable.Creator<AdBlock> {
        /**
         * Reads in the exact order writeToParcel wrote; a parcel holding null content makes the !!
         * throw rather than build a block.
         */
        override fun createFromParcel(parcel: Parcel): AdBlock {
            return AdBlock(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(AdBlockContent::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AdBlock?> {
            return arrayOfNulls(size)
        }
    }
}
