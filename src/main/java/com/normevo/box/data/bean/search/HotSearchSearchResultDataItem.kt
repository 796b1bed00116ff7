/*
 * Wraps a list of strings as a search result item that can travel through a Parcel; only the list
 * is written, and CREATOR rebuilds the item from that list alone.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable

class HotSearchSearchResultDataItem(override val entity: List<String>) : BaseSearchResultDataItem<List<String>>(
    "hot_search", entity
), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(entity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSearchSearchResultDataItem> {
        override fun createFromParcel(parcel: Parcel): HotSearchSearchResultDataItem {
            // The !! holds because writeToParcel always writes the non-null entity list.
            return HotSearchSearchResultDataItem(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<HotSearchSearchResultDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
