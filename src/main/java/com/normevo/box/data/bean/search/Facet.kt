/*
 * Parcelable search facet holding a name, a search count and a title.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable

data class Facet(
    val name: String?,
    val searchCount: Int,
    val title: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel: name, searchCount, then title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(searchCount)
        parcel.writeString(title)
    }

    /**
     * Naming the companion CREATOR makes it the static creator field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<Facet> {
        override fun createFromParcel(parcel: Parcel): Facet {
            return Facet(parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Facet?> {
            return arrayOfNulls(size)
        }
    }
}
