/*
 * Parcels a banner carousel block: three header fields written directly, then the list content
 * through writeParcelable, read back in the same order.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

/**
 * 轮播图块, type app:list:banner.
 */
class BannerListBlock(
    override var id: Long,
    override var type: String?,
    override var title: String?,
    override var content: BlockListContent<BigBannerBlockContent>
) : BaseBlock<BlockListContent<BigBannerBlockContent>>(id, type, title, content) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeParcelable(content, flags)
    }

    companion object CREATOR : Parcelable.Creator<BannerListBlock> {
        override fun createFromParcel(parcel: Parcel): BannerListBlock {
            // Only the raw BlockListContent class is checked at runtime; the BigBannerBlockContent
            // element type is erased, so the cast is unchecked, and a null content fails it.
            return BannerListBlock(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<BlockListContent<*>>(BlockListContent::class.java.classLoader) as BlockListContent<BigBannerBlockContent>
            )
        }

        /**
         * Empty slots for Parcel's typed array reads.
         */
        override fun newArray(size: Int): Array<BannerListBlock?> {
            return arrayOfNulls(size)
        }
    }
}
