/*
 * Carries a forum's banner, title, id and optional list of boards, and flattens it into an Android
 * Parcel so it can pass between components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: banner, board list, id, title. Each board is written and read by
 * ForumBoard's own parcel code.
 */
package com.normevo.box.data.bean.forum

import android.os.Parcel
import android.os.Parcelable

data class Forum(
        val banner: String?,
        var forumBoard: List<ForumBoard>?,
        val id: Int,
        val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            // presence flag, then element count, then each board
            if (parcel.readInt() != 0) {
                // A null list writes a single 0, while an empty list writes 1 then 0. This keeps
                // null and empty distinct after the round trip.
                val count = parcel.readInt()
                ArrayList<ForumBoard>(count).apply {
                    repeat(count) { add(ForumBoard.CREATOR.createFromParcel(parcel)) }
                }
            } else null,
            parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        val forumBoard = this.forumBoard
        if (forumBoard != null) {
            parcel.writeInt(1)
            parcel.writeInt(forumBoard.size)
            for (board in forumBoard) {
                board.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Forum> {
        override fun createFromParcel(parcel: Parcel): Forum {
            return Forum(parcel)
        }

        override fun newArray(size: Int): Array<Forum?> {
            return arrayOfNulls(size)
        }
    }

}
