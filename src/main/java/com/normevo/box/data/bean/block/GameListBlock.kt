/*
 * Moves a game list block through a Parcel and back; one class covers all the list types, so the
 * type string travels with it while the content is always a GameInfoListBlockContent.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable

/**
 * 游戏列表块: types app:list:install, app:list:rank, app:list:line, app:list:vertical and app:list:search.
 */
class GameListBlock(
    override var id: Long,
    override var type: String?,
    override var title: String?,
    override var content: GameInfoListBlockContent
) : BaseBlock<GameInfoListBlockContent>(id, type, title, content) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(title)
        // flags are passed on so the content sees the same write flags as this block.
        parcel.writeParcelable(content, flags)
    }

    companion object CREATOR : Parcelable.Creator<GameListBlock> {
        override fun createFromParcel(parcel: Parcel): GameListBlock {
            return GameListBlock(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(GameInfoListBlockContent::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<GameListBlock?> {
            return arrayOfNulls(size)
        }
    }
}
