/*
 * Holds the ApkEngine and MainApi that the install fragment hands to ApkClickHandler; the bundle
 * argument is not stored.
 */
package com.normevo.box.module.home.installapp

import android.app.Application
import android.os.Bundle
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseViewModel

class RecommendInstallViewModel(bundle: Bundle?, val apkEngine: ApkEngine, val api: MainApi, application: Application)
    : BaseViewModel(application) {

}
