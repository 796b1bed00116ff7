/*
 * Describes a downloadable Android package and makes it Parcelable by hand. The constructor reads
 * fields in exactly the order writeToParcel writes them. The observable extendInfo holds live APK
 * state and is neither parceled nor part of equals, because it sits outside the primary
 * constructor.
 */
package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableField

import com.peldevia.apk.ApkExtendInfo

data class AndroidInfo(
    val packageName: String?,
    val packageSize: Long? = 0,
    val url: String?
) : Parcelable {
    /**
     * A freshly unparcelled instance starts with an empty field here.
     */
    @Transient
    val extendInfo: ObservableField<ApkExtendInfo> = ObservableField<ApkExtendInfo>()

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeInt(if (packageSize != null) 1 else 0)
        if (packageSize != null) {
            parcel.writeLong(packageSize)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AndroidInfo> {
        override fun createFromParcel(parcel: Parcel): AndroidInfo {
            return AndroidInfo(parcel)
        }

        override fun newArray(size: Int): Array<AndroidInfo?> {
            return arrayOfNulls(size)
        }
    }
}
