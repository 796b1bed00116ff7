/*
 * An ArrayList that also serves as block content and can be parcelled. A parcel holds a marker of
 * 1 followed by the list items. The reader rebuilds the list typed as BigBannerBlockContent, using
 * that class's class loader. getMarketList collects the apps of the BigBannerBlockContent items
 * into a cached list.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

import com.normevo.box.data.bean.MarketInfo

class BlockListContent<E> : ArrayList<E>, Parcelable, BlockContent {
    constructor() : super()

    companion object CREATOR : Parcelable.Creator<BlockListContent<*>> {
        override fun createFromParcel(parcel: Parcel): BlockListContent<*>? {
            // A non-zero presence marker is followed by the items.
            return if (parcel.readInt()!=0)
                BlockListContent<BigBannerBlockContent>().apply { parcel.readList(this, BigBannerBlockContent::class.java.classLoader) }
            else
                null
        }

        override fun newArray(size: Int): Array<BlockListContent<*>?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Cache for getMarketList. It is not parcelled, so an unparcelled copy starts empty.
     */
    var marketInfoList: MutableList<MarketInfo> = mutableListOf()

    override fun getMarketList(): MutableList<MarketInfo> {
        // Fills the cache only while it is empty. For example, [bannerA, menuX] yields
        // [bannerA.app]. Items added after the first fill are not reflected, and a list without
        // banners is rescanned on each call.
        if (marketInfoList.isEmpty()) {
            forEach {
                when (it) {
                    is BigBannerBlockContent -> {
                        marketInfoList.add(it.app)
                    }
                }
            }
        }
        return marketInfoList
    }

    override fun describeContents() = 0

    // A presence marker, then the items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(1)
            writeList(this@BlockListContent)
        }
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): E = super.removeAt(index)
}
