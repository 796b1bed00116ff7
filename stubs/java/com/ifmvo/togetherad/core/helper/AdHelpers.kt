// Stand-in for TogetherAd's ad helpers (com.ifmvo.togetherad core, not served): banner, splash, reward,
// native-template and video-feed requests. No ad provider is present, so no ad is ever shown: requests
// that take a listener with a failure callback end in its onAdFailedAll, and containers stay empty.
@file:Suppress("UNUSED_PARAMETER")

package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.NativeListener
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.core.listener.SplashListener

class AdHelperBanner {
    fun show(
        activity: Activity,
        alias: String,
        radioMap: Map<String, Int>? = null,
        adContainer: ViewGroup,
        listener: BannerListener? = null
    ) {
        listener?.onAdFailedAll()
    }

    /** No banner was ever put up, so there is nothing to release. */
    fun destroy() {}
}

object AdHelperSplash {
    /** No splash ad is shown, so the skip view is never put up. */
    fun setCustomSkipView(skipView: SplashSkipViewSimple2) {}

    fun show(activity: Activity, alias: String, adContainer: ViewGroup?, listener: SplashListener?) {
        listener?.onAdFailedAll()
    }
}

class AdHelperReward(activity: Activity, alias: String, private val listener: RewardListener) {
    fun load() {
        listener.onAdFailedAll()
    }

    /** Shows a loaded ad; the code calls it from onAdLoaded, which never comes. */
    fun show() {}
}

object AdHelperNative {
    /** Fills neither adContainer nor adViewList: no template ad is ever made. */
    fun showTemplate(
        activity: Activity,
        alias: String,
        radioMap: Map<String, Int>?,
        adSizeMap: Map<String, Int>?,
        adCount: Int,
        adContainer: ViewGroup?,
        adViewList: MutableList<View?>?,
        listener: NativeListener? = null
    ) {}
}

object AdHelperVideoFeed {
    /** Leaves adContainer empty: no video-feed ad is ever made. */
    fun showTemplate(
        context: Context,
        alias: String,
        radioMap: Map<String, Int>?,
        adSizeMap: Map<String, Int>?,
        adContainer: ViewGroup?,
        listener: NativeListener?
    ) {}
}
