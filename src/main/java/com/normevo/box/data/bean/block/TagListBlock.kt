/*
 * Writes a tag grid block to a Parcel as id, type, title and its TagListBlockContent; CREATOR
 * reverses that order to rebuild it.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

/**
 * tag标签块, type tag:list:grid.
 */
class TagListBlock(
    override var id: Long,
    override var type: String?,
    override var title: String?,
    override var content: TagListBlockContent
) : BaseBlock<TagListBlockContent>(id, type, title, content) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeParcelable(content, flags)
    }

    companion object CREATOR : Parcelable.Creator<TagListBlock> {
        override fun createFromParcel(parcel: Parcel): TagListBlock {
            // The content's own class loader lets the framework resolve TagListBlockContent from
            // the class name written before it.
            return TagListBlock(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(TagListBlockContent::class.java.classLoader)!!
            )
        }

        /**
         * A sized but empty array, as Parcel expects for typed array reads.
         */
        override fun newArray(size: Int): Array<TagListBlock?> {
            return arrayOfNulls(size)
        }
    }
}
