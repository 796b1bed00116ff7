package com.peldevia.apk

/**
 * Percent from 0 to 100. While downloading, 512 of 2048 bytes gives 25; downloaded is always 100
 * and other states give 0.
 */
fun ApkExtendInfo.getProgress(): Int {
    return if (this.getApkState() == ApkExtendInfo.ApkState.downloading) {
        this.getDownloadProgress()?.let { downloadProgress ->
            (downloadProgress.downloaded.toFloat() / downloadProgress.total.toFloat() * 100).toInt()
        } ?: 0
    } else if (this.getApkState() == ApkExtendInfo.ApkState.downloaded) {
        100
    } else {
        0
    }
}
