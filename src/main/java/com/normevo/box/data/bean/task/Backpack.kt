package com.normevo.box.data.bean.task

import com.normevo.kwhttp.data.task.Wallet

/**
 * 背包: how much of one wallet (coins, coupons) the user holds.
 */
data class Backpack(val amount: Int, val wallet: Wallet?)
