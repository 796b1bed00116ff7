package com.peldevia.utils

import timber.log.Timber

object LogUtils {

    private var enable = false

    private val tree = Timber.DebugTree()

    /**
     * Turning it on sends Timber's logs to logcat.
     */
    fun initLog(enable: Boolean) {
        if (enable && !this.enable) Timber.plant(tree)
        if (!enable && this.enable) Timber.uproot(tree)
        this.enable = enable
    }

    fun isEnable(): Boolean = enable
}
