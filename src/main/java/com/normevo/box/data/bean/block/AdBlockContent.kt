/*
 * Block content for ad blocks, holding one nullable type string that is parcelled as a single
 * string. BaseBlockJsonAdapter uses it as the content for the AD_BANNER and AD_FEED block types.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

data class AdBlockContent(val type: String?) : Parcelable, BlockContent {
    companion object CREATOR : Parcelable.Creator<AdBlockContent> {
        override fun createFromParcel(parcel: Parcel): AdBlockContent {
            return AdBlockContent(parcel.readString())
        }

        override fun newArray(size: Int): Array<AdBlockContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(type)
        }
    }
}
