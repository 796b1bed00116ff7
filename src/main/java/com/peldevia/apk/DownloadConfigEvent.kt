/*
 * EventBus message that SpeedLimitResponseBody matches by url to change its limit.
 */
package com.peldevia.apk

data class DownloadConfigEvent(
    val url: String?,
    val downloadConfig: DownloadConfig?
)
