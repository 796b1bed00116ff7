/*
 * Shows the "splash" ad inside the layout root and closes as soon as the ad is dismissed, is
 * clicked, or every provider fails, so the screen never stays open without an ad. The paired view
 * model holds no state. The start method reuses an instance that is already on top. When
 * finishing, onPause turns off the exit animation.
 */
package com.normevo.box.module.ad.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.normevo.box.databinding.ActivitySplashPlayerBinding
import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.SplashListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.util.IntentStarter

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashAdPlayerActivity :
    BaseVMActivity<ActivitySplashPlayerBinding, SplashAdPlayerViewModel>() {

    override val mViewModel by viewModel<SplashAdPlayerViewModel>()

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Set before show so that this display uses the custom skip view.
        AdHelperSplash.setCustomSkipView(SplashSkipViewSimple2())
        AdHelperSplash.show(this, "splash", mViewBinding.appRoot, object : SplashListener {
            override fun onAdDismissed(providerType: String?) {
                super.onAdDismissed(providerType)
                finish()
            }

            // Without this finish, a blank screen would stay open when no provider can fill the
            // ad.
            override fun onAdFailedAll() {
                super.onAdFailedAll()
                finish()
            }

            override fun onAdClicked(providerType: String?) {
                super.onAdClicked(providerType)
                // The screen also closes on click, leaving the ad's own target in front.
                finish()
            }
        })
        QMUIStatusBarHelper.translucent(this)
    }

    companion object {
        fun start(context: Context) {
            val starter = IntentStarter.create(context)
            // An instance already on top is reused, and activities above an older instance are
            // cleared instead of a second copy being stacked.
            starter.withFlag(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            starter.startActivity(SplashAdPlayerActivity::class.java)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the finishing case drops the animation; other pauses keep the default transition.
        if (isFinishing) {
            //如果是在finish的情况下，不使用动画
            overridePendingTransition(0, 0)
        }
    }

}
