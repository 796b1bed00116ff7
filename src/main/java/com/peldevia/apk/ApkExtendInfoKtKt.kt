/*
 * Maps an APK's state and byte counts to a 0–100 progress value.
 */
@file:JvmName("ApkExtendInfoKtKt")

package com.peldevia.apk

fun ApkExtendInfo.getProgress(): Int {
    return if (this.apkState == ApkExtendInfo.ApkState.downloading) {
        // Example: 250 of 1000 bytes gives 25; with no progress object the result is 0.
        this.downloadProgress?.let { downloadProgress ->
            (downloadProgress.downloaded.toFloat() / downloadProgress.total.toFloat() * 100).toInt()
        } ?: 0
    } else if (this.apkState == ApkExtendInfo.ApkState.downloaded) {
        100
    } else {
        0
    }
}
