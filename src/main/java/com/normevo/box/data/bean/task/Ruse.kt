/*
 * Groups a ruse's id, optional name, title and type, optional configuration list, and the wallet
 * and amount it uses.
 */
package com.normevo.box.data.bean.task

import com.normevo.kwhttp.data.task.Wallet

data class Ruse(
    val configuration: List<Configuration>?,
    val id: Int,
    val name: String?,
    val title: String?,
    val type: String?,
    val useWallet: Wallet?,
    val useWalletAmount: Int
)
