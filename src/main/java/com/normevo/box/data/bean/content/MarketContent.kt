/*
 * Wraps one MarketInfo as content of type "market"; only the MarketInfo body is parceled, and
 * CREATOR rebuilds it with MarketInfo.createFromParcel.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.MarketInfo

class MarketContent(data: MarketInfo) : BaseContent<MarketInfo>("market", data), Parcelable {

    override var data = data

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No flag or class name is written, so the reader must already know that a MarketInfo
        // follows.
        data.writeToParcel(parcel, 0)
    }


    companion object CREATOR : Parcelable.Creator<MarketContent> {
        override fun createFromParcel(parcel: Parcel): MarketContent {
            val data = MarketInfo.createFromParcel(parcel)
            return MarketContent(data)
        }

        override fun newArray(size: Int): Array<MarketContent?> {
            return Array(size) { null }
        }
    }
}
