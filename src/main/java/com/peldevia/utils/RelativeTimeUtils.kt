package com.peldevia.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RelativeTimeUtils {

    /**
     * 刚刚 within a minute, then minutes, hours and days ago; from 30 days on, the date.
     */
    fun format(date: Date): String {
        val seconds = (System.currentTimeMillis() - date.time) / 1000
        return when {
            seconds < 60 -> "刚刚"
            seconds < 3600 -> "${seconds / 60}分钟前"
            seconds < 86400 -> "${seconds / 3600}小时前"
            seconds < 30 * 86400 -> "${seconds / 86400}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        }
    }
}
