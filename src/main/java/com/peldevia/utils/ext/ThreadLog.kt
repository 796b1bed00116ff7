package com.peldevia.utils.ext

import timber.log.Timber

/**
 * Logs msg with the name of the thread it runs on.
 */
fun threadLog(msg: String) {
    Timber.d("[${Thread.currentThread().name}] $msg")
}
