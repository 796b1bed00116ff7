/*
 * Adds nothing to BaseViewModel and only passes the application through.
 */
package com.normevo.box.module

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

class EmptyViewModel(application: Application) : BaseViewModel(application)
