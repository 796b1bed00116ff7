package com.normevo.box.data.bean

import com.normevo.sdk.data.AwUserInfo
import java.util.Date

/**
 * Every field except id and app may be null. app carries the full MarketInfo.
 */
data class MyGame(
    val id: Long,
    val user: AwUserInfo?,
    val app: MarketInfo,
    val lastOpenAt: Date?
)
