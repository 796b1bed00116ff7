package com.peldevia.utils

import com.normevo.sdk.tools.StrUtils

object CodesUtils {

    /**
     * "0aFF" gives [0x0a, 0xff]; either case is read.
     */
    fun hexToByte(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /**
     * Two lower-case hex digits per byte.
     */
    fun bytes2Hex(bytes: ByteArray): String = StrUtils.toHex(bytes)
}
