/*
 * Binds a download progress view to its web info and APK state together. Both attributes must be
 * set in the layout, and each value is passed on as given, null included.
 */
package com.normevo.box.data.adapter

import androidx.databinding.BindingAdapter

import com.normevo.box.data.bean.WebInfo
import com.normevo.box.widget.DownloadProgressView
import com.peldevia.apk.ApkExtendInfo

@BindingAdapter(requireAll = true, value = ["bindApk", "bindApKWebInfo"])
fun DownloadProgressView.bindApkButton(
    apkExtendInfo: ApkExtendInfo?,
    webInfo: WebInfo?
) {
    if (webInfo != null) {
        this.setWebInfo(webInfo)
    } else {
        this.setWebInfo(null)
    }
    if (apkExtendInfo != null) {
        this.setProgress(apkExtendInfo)
    } else {
        this.setProgress(null)
    }
}
