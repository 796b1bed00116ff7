/*
 * Bundles a whole search response into a Parcel in a fixed sequence that createFromParcel reads
 * back step for step: keyword lists, optional facets, result items, search time and the query.
 * Null string lists are carried by writeStringList and createStringArrayList. Facets use an
 * explicit presence flag and count. Result items are written polymorphically, so each subclass's
 * own CREATOR rebuilds it.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable

data class SearchResult(
    val correctedKeyword: List<String>?,
    val relatedKeyword: List<String>?,
    val hotKeyword: List<String>?,
    val facet: List<Facet>?,
    val list: List<BaseSearchResultDataItem<*>>,
    val searchTime: Double,
    val query: SearchQuery
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(correctedKeyword)
        parcel.writeStringList(relatedKeyword)
        parcel.writeStringList(hotKeyword)
        // A leading 1/0 marks whether the facet list is present
        val facet = this.facet
        if (facet != null) {
            parcel.writeInt(1)
            // The count goes before the items so the reader can size its list and knows how many
            // Facet records to read.
            parcel.writeInt(facet.size)
            for (item in facet) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(list.size)
        for (item in list) {
            // writeParcelable records each item's class name, which lets readParcelable pick the
            // matching subclass CREATOR, such as ThreadSearchResultDataItem's.
            parcel.writeParcelable(item, flags)
        }
        parcel.writeDouble(searchTime)
        query.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult {
            val correctedKeyword = parcel.createStringArrayList()
            val relatedKeyword = parcel.createStringArrayList()
            val hotKeyword = parcel.createStringArrayList()
            val facet: ArrayList<Facet>?
            if (parcel.readInt() != 0) {
                val facetSize = parcel.readInt()
                facet = ArrayList(facetSize)
                repeat(facetSize) {
                    facet.add(Facet.CREATOR.createFromParcel(parcel) as Facet)
                }
            } else {
                facet = null
            }
            val listSize = parcel.readInt()
            val list = ArrayList<BaseSearchResultDataItem<*>>(listSize)
            repeat(listSize) {
                // SearchResult's class loader is used to find the item subclasses by name. The !!
                // holds because list elements are non-null when written.
                list.add(parcel.readParcelable<BaseSearchResultDataItem<*>>(SearchResult::class.java.classLoader)!!)
            }
            val searchTime = parcel.readDouble()
            val query = SearchQuery.CREATOR.createFromParcel(parcel)
            return SearchResult(correctedKeyword, relatedKeyword, hotKeyword, facet, list, searchTime, query)
        }

        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
