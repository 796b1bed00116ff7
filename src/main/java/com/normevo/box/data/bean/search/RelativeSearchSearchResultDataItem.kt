/*
 * Carries a list of strings as a parcelable search result item, passing "relative_search" to the
 * base class. Only the list is written, so createFromParcel rebuilds the item from it alone.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable
import com.peldevia.base.arch.list.JudgeItemContentAreSame

class RelativeSearchSearchResultDataItem(override val entity: List<String>) :
    BaseSearchResultDataItem<List<String>>(
        "relative_search", entity
    ), Parcelable, JudgeItemContentAreSame {

    /**
     * The key is the list's text form, e.g. [a, b], so lists holding equal strings in the same
     * order give equal keys.
     */
    override fun getKey(): Any =
        entity.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(entity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelativeSearchSearchResultDataItem> {
        override fun createFromParcel(parcel: Parcel): RelativeSearchSearchResultDataItem {
            return RelativeSearchSearchResultDataItem(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<RelativeSearchSearchResultDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
