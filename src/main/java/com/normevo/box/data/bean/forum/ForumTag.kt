/*
 * A plain tag record of id, title and thread count, made Parcelable by writing and reading the
 * fields in the same order: count, id, title.
 */
package com.normevo.box.data.bean.forum

import android.os.Parcel
import android.os.Parcelable

data class ForumTag(
        val forumBoardThreadCount: Int = 0,
        val id: Int,
        val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
    )

    /**
     * ForumBoardTag embeds these three fields inline with no presence flag, because its tag is
     * non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(forumBoardThreadCount)
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForumTag> {
        override fun createFromParcel(parcel: Parcel): ForumTag {
            return ForumTag(parcel)
        }

        override fun newArray(size: Int): Array<ForumTag?> {
            return arrayOfNulls(size)
        }
    }

}
