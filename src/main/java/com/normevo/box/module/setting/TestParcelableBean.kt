/*
 * A Parcelable holding one nullable string, written and read back as a single parcel string, so
 * writeToParcel and createFromParcel must stay in step.
 */
package com.normevo.box.module.setting

import android.os.Parcel
import android.os.Parcelable

data class TestParcelableBean(val x: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(x)
    }

    companion object CREATOR : Parcelable.Creator<TestParcelableBean> {
        override fun createFromParcel(parcel: Parcel) = TestParcelableBean(parcel.readString())

        override fun newArray(size: Int): Array<TestParcelableBean?> = arrayOfNulls(size)
    }

}
