/*
 * Parcels a category menu block whose content is a BlockListContent of BaseMenu items such as
 * LinkMenu and AnyMenu; header fields are written directly, the content as a nested Parcelable.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

import com.normevo.box.data.bean.block.menu.BaseMenu

/**
 * 分类菜单块, type category:list:icon.
 */
class MenuListBlock(
    override var id: Long,
    override var type: String?,
    override var title: String?,
    override var content: BlockListContent<BaseMenu>
) : BaseBlock<BlockListContent<BaseMenu>>(id, type, title, content) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeParcelable(content, flags)
    }

    companion object CREATOR : Parcelable.Creator<MenuListBlock> {
        override fun createFromParcel(parcel: Parcel): MenuListBlock {
            // readParcelable yields BlockListContent<*>; the cast restores the BaseMenu element
            // type without checking it, since generics are erased at runtime.
            return MenuListBlock(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<BlockListContent<*>>(BlockListContent::class.java.classLoader) as BlockListContent<BaseMenu>
            )
        }

        override fun newArray(size: Int): Array<MenuListBlock?> {
            return arrayOfNulls(size)
        }
    }
}
