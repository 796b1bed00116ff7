/*
 * Download settings; speedLimit is bytes per second and defaults to no practical limit.
 */
package com.peldevia.apk

data class DownloadConfig(
    val autoInstall: Boolean = true,
    val autoRetryMax: Int = 3,
    var speedLimit: Long = Long.MAX_VALUE,
    val downloadFileName: String? =null
)
