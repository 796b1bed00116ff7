package com.peldevia.base.arch

import android.app.Application

/**
 * Base of the app's Application. The app itself decides what to set up in onCreate.
 */
open class BaseApplication : Application()
