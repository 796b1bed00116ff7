/*
 * Wraps a ForumBoardThread as a parcelable search result item, passing "thread" to the base class.
 * The parcel holds only the thread's own fields, so createFromParcel delegates to
 * ForumBoardThread.CREATOR and wraps the result.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.content.ForumBoardThread
import com.peldevia.base.arch.list.JudgeItemContentAreSame

class ThreadSearchResultDataItem(override val entity: ForumBoardThread) : BaseSearchResultDataItem<ForumBoardThread>(
    "thread", entity
), Parcelable, JudgeItemContentAreSame {

    /**
     * Reuses the thread's own key, so the item's identity follows the thread it wraps.
     */
    override fun getKey(): Any? =
        entity.getKey()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        entity.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadSearchResultDataItem> {
        override fun createFromParcel(parcel: Parcel): ThreadSearchResultDataItem {
            return ThreadSearchResultDataItem(ForumBoardThread.CREATOR.createFromParcel(parcel) as ForumBoardThread)
        }

        override fun newArray(size: Int): Array<ThreadSearchResultDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
