package com.hr.videoproxy.util

import java.security.MessageDigest

object MD5Utils {
    /**
     * 32 lowercase hex characters of the MD5 of the UTF-8 bytes.
     */
    fun strToMd5By32(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
