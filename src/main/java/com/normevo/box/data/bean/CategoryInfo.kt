package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableBoolean

/**
 * 分类标签. Top-level entries become tabs; a child with isNav true and isList false holds the
 * sub-category chips. id 0 is the "全部" entry added by addDefaultCategory.
 */
data class CategoryInfo(
    val id: Int?,
    val title: String,
    val isList: Boolean?,
    val isNav: Boolean?,
    val children: MutableList<CategoryInfo>?
) : Parcelable {
    /**
     * Chip selection; outside the constructor, so JSON, equals and the parcel leave it out.
     */
    val isSelected = ObservableBoolean(false)

    override fun describeContents() = 0

    /**
     * writeValue keeps nulls; children get a 1/0 presence flag, then size and items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeValue(isList)
        parcel.writeValue(isNav)
        if (children != null) {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryInfo> {
        override fun createFromParcel(parcel: Parcel): CategoryInfo {
            val loader = CategoryInfo::class.java.classLoader
            return CategoryInfo(
                parcel.readValue(loader) as Int?,
                parcel.readString() ?: "",
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                if (parcel.readInt() != 0) {
                    MutableList(parcel.readInt()) { createFromParcel(parcel) }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<CategoryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
