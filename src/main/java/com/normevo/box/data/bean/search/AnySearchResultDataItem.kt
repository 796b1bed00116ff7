/*
 * Wraps a search result of any type string with an optional Parcelable entity. It builds its key
 * from both and parcels them in a fixed order.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable

class AnySearchResultDataItem(
    val anyType: String,
    override val entity: Parcelable?
) :
    BaseSearchResultDataItem<Any?>(anyType, entity) {
    /**
     * 获取一个唯一的 key 用于标识同一个内容是否相同
     */
    override fun getKey(): Any? {
        // String concatenation turns a null entity into the text null, so items of one type with
        // no entity share a key; for example, ad with no entity gives adnull.
        return anyType + entity
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is written before the entity, and createFromParcel reads them back in the same
        // order.
        dest.writeString(anyType)
        dest.writeParcelable(entity, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnySearchResultDataItem> = object :
            Parcelable.Creator<AnySearchResultDataItem> {
            override fun createFromParcel(parcel: Parcel): AnySearchResultDataItem {
                // The !! on readString throws if the type was written as null.
                return AnySearchResultDataItem(
                    parcel.readString()!!,
                    parcel.readParcelable<Parcelable>(
                        AnySearchResultDataItem::class.java.classLoader
                    )
                )
            }

            override fun newArray(size: Int): Array<AnySearchResultDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
