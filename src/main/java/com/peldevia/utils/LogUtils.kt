package com.peldevia.utils

import timber.log.Timber

object LogUtils {

    private var enable = false

    /**
     * Turning it on sends Timber's logs to logcat.
     */
    fun initLog(enable: Boolean) {
        if (enable && !this.enable) Timber.plant(Timber.DebugTree())
        this.enable = enable
    }

    fun isEnable(): Boolean = enable
}
