/*
 * Holds the player arguments read from the Bundle, and mProgress and mIsPlay are var so the
 * fragment can save playback state across pause and resume.
 */
package com.normevo.box.module.thread.videoplayer

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel

class VideoPlayerViewModel(val bundle: Bundle?, mainApi: MainApi, app: Application) : BaseViewModel(app) {
    val mUrl: String? = bundle?.getString("player_url")
    var mProgress: Long = bundle?.getLong("player_progress") ?: 0
    val mIsVertical: Boolean = bundle?.getBoolean("player_orientation") ?: true
    val mTitle: String? = bundle?.getString("player_title")
    var mIsPlay: Boolean = bundle?.getBoolean("player_isplay") ?: false
    /**
     * getLong gives 0 for a missing key, so mId is null only when bundle is null.
     */
    val mId: Long? = bundle?.getLong("player_extra_id")
}
