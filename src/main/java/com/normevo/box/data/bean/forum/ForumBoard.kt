/*
 * Holds one forum board with its counts, tag list, parent forum, follow state and admin flag, and
 * makes it Parcelable. The Parcel constructor reads the fields in the exact order writeToParcel
 * writes them, so adding or reordering a field means changing both in step. Nested tags and the
 * parent forum are written inline by their own writeToParcel and read back through their CREATOR.
 */
package com.normevo.box.data.bean.forum

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

data class ForumBoard(
        val banner: String?,
        val forumBoardCommentCount: Int = 0,
        val forumBoardThreadCount: Int = 0,
        val icon: String?,
        val id: Int,
        val title: String?,
        val forumBoardTag:MutableList<ForumBoardTag>?,
        val forum: Forum?,
        val followByCount: Int = 0,
        val isFollowed:ObservableBoolean? = ObservableBoolean(false),
        val isAdmin: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            // presence flag, then element count, then each tag
            if (parcel.readInt() != 0) {
                // Two tags are written as 1, 2, then each tag's fields, while a missing list is
                // just 0.
                val count = parcel.readInt()
                ArrayList<ForumBoardTag>(count).apply {
                    repeat(count) { add(ForumBoardTag.CREATOR.createFromParcel(parcel)) }
                }
            } else null,
            if (parcel.readInt() != 0) Forum.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt(),
            parcel.readParcelable(ForumBoard::class.java.classLoader),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeInt(forumBoardCommentCount)
        parcel.writeInt(forumBoardThreadCount)
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeString(title)
        if (forumBoardTag != null) {
            parcel.writeInt(1)
            parcel.writeInt(forumBoardTag.size)
            for (tag in forumBoardTag) {
                tag.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The parent forum gets a 1/0 presence flag before its fields, matching the readInt check
        // in the constructor.
        parcel.writeInt(if (forum != null) 1 else 0)
        forum?.writeToParcel(parcel, 0)
        parcel.writeInt(followByCount)
        // writeParcelable also records null, and the constructor restores the value with
        // readParcelable using this class's loader.
        parcel.writeParcelable(isFollowed, flags)
        // A nullable Boolean becomes a flag and a value. For example, false writes 1 then 0, and
        // null writes a lone 0.
        isAdmin?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForumBoard> {
        override fun createFromParcel(parcel: Parcel): ForumBoard {
            return ForumBoard(parcel)
        }

        override fun newArray(size: Int): Array<ForumBoard?> {
            return arrayOfNulls(size)
        }
    }

}
