package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

/**
 * Fallback for block types this version does not know. Its content may have any JSON shape, so
 * it is skipped (transient) and the block shows only its title.
 */
class AnyBlock(
    override var id: Long,
    override var type: String?,
    override var title: String?,
    @Transient override var content: BlockContent = object : BlockContent {}
) : BaseBlock<BlockContent>(id, type, title, content) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<AnyBlock> {
        override fun createFromParcel(parcel: Parcel): AnyBlock {
            return AnyBlock(parcel.readLong(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AnyBlock?> {
            return arrayOfNulls(size)
        }
    }
}
