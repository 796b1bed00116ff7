/*
 * Stores the installed app version in the private "SYS" preferences, so firstInstall is true only
 * until init() has run once.
 */
package com.normevo.box.module.splash

import android.content.Context
import android.content.SharedPreferences

/**
 * 初始化助手
 */
class InitHelper(private val context: Context) {
    val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences("SYS", Context.MODE_PRIVATE)

    val versionCode: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * Check firstInstall before calling this, because once the version is stored firstInstall
     * reads false.
     */
    fun init() {
        sharedPreferences.edit().putInt("sf_version_code", versionCode).apply()
    }

    /**
     * 判斷是否是首次安裝
     *
     * @return 首次安裝:true
     */
    val firstInstall: Boolean
        get() = sharedPreferences.getInt("sf_version_code", -1) == -1

    companion object
}
