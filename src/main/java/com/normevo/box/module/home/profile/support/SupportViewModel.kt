package com.normevo.box.module.home.profile.support

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel

/**
 * 支持的人
 */
class SupportViewModel(
    args: Bundle?, mainApi: MainApi, application: Application
) : BaseViewModel(application) {
}
