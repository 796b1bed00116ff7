/*
 * Links a forum tag to a board with a thread count, optional id, admin flag and a UI selection
 * state. Equality and hashing depend only on id, so two tags with the same id match even if their
 * other fields differ.
 */
package com.normevo.box.data.bean.forum

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

class ForumBoardTag(
        val forumBoardThreadCount: Int = 0,
        val tag: ForumTag,
        val id: Int?,
        val isAdmin: Boolean? = null
) : Parcelable {
    /**
     * This field is not written to the parcel, so a restored tag always starts unselected.
     */
    var selected: ObservableBoolean = ObservableBoolean(false)

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            ForumTag.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    /**
     * Two tags whose ids are both null count as equal, and hashCode maps a null id to 0 to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ForumBoardTag

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(forumBoardThreadCount)
        tag.writeToParcel(parcel, 0)
        // An optional id is written as flag 1 followed by the value, or as a lone 0 when null. The
        // constructor reads the flag first to decide.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isAdmin?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForumBoardTag> {
        override fun createFromParcel(parcel: Parcel): ForumBoardTag {
            return ForumBoardTag(parcel)
        }

        override fun newArray(size: Int): Array<ForumBoardTag?> {
            return arrayOfNulls(size)
        }
    }
}
