/*
 * Empty view model that supplies the VideoAdViewModel type the activity's base class needs.
 */
package com.normevo.box.module.ad.video

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

class VideoAdViewModel(application: Application) :
    BaseViewModel(application) {


}
