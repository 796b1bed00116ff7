/*
 * Describes one reward entry; amount, id, wallet and received flag may be null, idx may not.
 */
package com.normevo.box.data.bean.task

import com.normevo.kwhttp.data.task.Wallet

data class RuseReward(
    val amount: Int?,
    val id: Int?,
    val isReceived: Boolean?,
    val wallet: Wallet?,
    val idx: Int
)
