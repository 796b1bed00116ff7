/*
 * Empty ViewModel for the web page activity, adding nothing to BaseViewModel.
 */
package com.normevo.box.module.activity

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

class ActivityWebPageViewModel(application: Application) : BaseViewModel(application) {
}
