/*
 * Carries a tag id and title and writes them to a Parcel as a long then a string, which
 * createFromParcel reads back in the same order.
 */
package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable

data class MarketTag(
    val id: Long,
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketTag> {
        override fun createFromParcel(parcel: Parcel): MarketTag {
            return MarketTag(
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MarketTag?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * MarketInfo calls this directly for each tag, without a presence flag per item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
    }
}
