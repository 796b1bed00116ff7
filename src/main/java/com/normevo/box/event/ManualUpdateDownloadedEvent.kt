/*
 * Carries the APK details and update info of a manually triggered update download.
 */
package com.normevo.box.event

import com.normevo.box.data.bean.UpdateBean
import com.peldevia.apk.ApkExtendInfo

data class ManualUpdateDownloadedEvent(val apkExtendInfo: ApkExtendInfo?, val updateBean: UpdateBean?)
