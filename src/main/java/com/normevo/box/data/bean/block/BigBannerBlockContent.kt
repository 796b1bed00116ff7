/*
 * Pairs a market app with its banner, for the big banner block. The two are parcelled back to back
 * as nested objects with no presence flags, so neither may be null. getMarketList wraps the single
 * app so that callers can treat this content like a list.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

import com.normevo.box.data.bean.BannerInfo
import com.normevo.box.data.bean.MarketInfo

data class BigBannerBlockContent(
    val app: MarketInfo,
    val banner: BannerInfo
) : Parcelable, BlockContent {

    /**
     * A new list is built on every call, so changes made to it never reach app.
     */
    override fun getMarketList(): MutableList<MarketInfo>? {
        return mutableListOf(app)
    }

    companion object CREATOR : Parcelable.Creator<BigBannerBlockContent> {
        override fun createFromParcel(parcel: Parcel): BigBannerBlockContent {

            // The app is read before the banner, matching the order used in writeToParcel.
            return BigBannerBlockContent(
                MarketInfo.createFromParcel(parcel),
                BannerInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BigBannerBlockContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Always null, so this content has no "more" tag.
     */
    override fun getMoreTag(): String? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            app.writeToParcel(parcel, 0)
            banner.writeToParcel(parcel, 0)
        }
    }
}
