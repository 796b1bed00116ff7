/*
 * An empty view model for the splash ad screen, with no state of its own.
 */
package com.normevo.box.module.ad.splash

import android.app.Application

import com.peldevia.base.arch.BaseViewModel

class SplashAdPlayerViewModel(application: Application) : BaseViewModel(application) {

}
