/*
 * Holds one configuration entry: an optional amount and wallet, plus a required idx.
 */
package com.normevo.box.data.bean.task

import com.normevo.kwhttp.data.task.Wallet

data class Configuration(
    val amount: Int?,
    val wallet: Wallet?,
    val idx: Int
)
