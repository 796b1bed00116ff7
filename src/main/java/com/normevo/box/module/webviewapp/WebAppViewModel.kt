/*
 * An empty view model that WebAppActivity gets through ViewModelProvider.
 */
package com.normevo.box.module.webviewapp

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

class WebAppViewModel(application: Application) : BaseViewModel(application) {

}
