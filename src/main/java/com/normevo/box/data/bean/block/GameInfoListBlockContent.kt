package com.normevo.box.data.bean.block

import android.os.Parcelable

import com.normevo.box.data.bean.MarketInfo
import kotlinx.android.parcel.Parcelize

/**
 * 游戏列表块内容
 * @property marketList List<MarketInfo>?
 */
@Parcelize
data class GameInfoListBlockContent(val app: List<MarketInfo>?, val tag: String?) :
    BlockContent, Parcelable {
    /**
     * JSON keys app and tag are exposed under the BlockContent names; both stay null when absent.
     */
    override val marketList: List<MarketInfo>?
        get() = app

    override val moreTag: String?
        get() = tag
}
