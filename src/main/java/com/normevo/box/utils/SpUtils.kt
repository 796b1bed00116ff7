package com.normevo.box.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Reward videos after which ads are no longer shown.
 */
const val AD_VIDEO_FREE_COUNT = 5
private const val SP_AD_VIDEO_COUNT = "SP_AD_VIDEO_COUNT"

private fun sp(ctx: Context): SharedPreferences =
    ctx.getSharedPreferences("box_config", Context.MODE_PRIVATE)

/**
 * -1 when the key was never written.
 */
fun spGetInt(ctx: Context, key: String): Int = sp(ctx).getInt(key, -1)

fun Context.spGetBoolean(key: String, default: Boolean): Boolean = sp(this).getBoolean(key, default)

fun spGetStringSet(ctx: Context, key: String): Set<String>? = sp(ctx).getStringSet(key, null)

/**
 * Stores Int, Long, Float, Boolean, String or a set of strings; null removes the key.
 */
fun spPut(ctx: Context, key: String, value: Any?) {
    sp(ctx).edit().apply {
        when (value) {
            null -> remove(key)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is Set<*> -> putStringSet(key, value.mapTo(HashSet()) { it.toString() })
        }
    }.apply()
}

fun Context.getAdVideoCount(): Int = sp(this).getInt(SP_AD_VIDEO_COUNT, 0)

fun Context.countAdVideo() {
    spPut(this, SP_AD_VIDEO_COUNT, getAdVideoCount() + 1)
}

/**
 * Video ads stay on until the user has watched AD_VIDEO_FREE_COUNT reward videos.
 */
fun adVideoEnable(ctx: Context?): Boolean = ctx != null && ctx.getAdVideoCount() < AD_VIDEO_FREE_COUNT
