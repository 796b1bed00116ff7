/*
 * Search result for one app. Its type is always app, its key is the app's id, and it is parceled
 * as the app entity alone.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.MarketInfo

class AppSearchResultDataItem(
    override var entity: MarketInfo
) :
    BaseSearchResultDataItem<MarketInfo>(SEARCH_RESULT_TYPE_APP, entity) {
    /**
     * 获取一个唯一的 key 用于标识同一个内容是否相同
     */
    override fun getKey(): Any? {
        return entity.id
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the MarketInfo fields are written; the type needs no storage because the
        // constructor fixes it to app.
        entity.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppSearchResultDataItem> = object :
            Parcelable.Creator<AppSearchResultDataItem> {
            override fun createFromParcel(parcel: Parcel): AppSearchResultDataItem {
                // Rebuilds the entity through MarketInfo's own creator, reading back what
                // writeToParcel wrote.
                return AppSearchResultDataItem(MarketInfo.CREATOR.createFromParcel(parcel) as MarketInfo)
            }

            override fun newArray(size: Int): Array<AppSearchResultDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
