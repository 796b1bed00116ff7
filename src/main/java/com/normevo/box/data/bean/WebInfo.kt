/*
 * Wraps one nullable URL that round-trips through a Parcel as a single string, which may be null.
 */
package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable

data class WebInfo(val url: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WebInfo> {
        override fun createFromParcel(parcel: Parcel): WebInfo {
            return WebInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<WebInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(url)
        }
    }
}
