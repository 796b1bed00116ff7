package com.normevo.box.data.bean.block

import android.os.Parcelable

import com.normevo.box.data.bean.MarketInfo
import kotlinx.android.parcel.Parcelize

/**
 * 游戏列表块内容
 * @property marketList List<MarketInfo>?
 */
@Parcelize
data class GameInfoListBlockContent(val app: List<MarketInfo>, val tag: String?) :
    BlockContent, Parcelable {
    /**
     * JSON keys app and tag are exposed under the BlockContent names; tag stays null when absent.
     */
    override fun getMarketList(): List<MarketInfo>? = app

    override fun getMoreTag(): String? = tag
}
