/*
 * Holds the parameters of one search and writes them to a Parcel field by field. createFromParcel
 * must read them back in the same order: facet, keyword, flag, page, realKeyword.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable

data class SearchQuery(
    val facet: String?,
    val keyword: String?,
    val openCorrect: Boolean,
    val page: Int,
    val realKeyword: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facet)
        parcel.writeString(keyword)
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (openCorrect) 1 else 0)
        parcel.writeInt(page)
        parcel.writeString(realKeyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchQuery> {
        override fun createFromParcel(parcel: Parcel): SearchQuery {
            return SearchQuery(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchQuery?> {
            return arrayOfNulls(size)
        }
    }
}
