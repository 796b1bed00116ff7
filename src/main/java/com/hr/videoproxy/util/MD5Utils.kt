package com.hr.videoproxy.util

import com.normevo.sdk.tools.StrUtils

object MD5Utils {
    /**
     * 32 lowercase hex characters of the MD5 of the UTF-8 bytes.
     */
    fun strToMd5By32(str: String): String = StrUtils.md5Hash(str)
}
