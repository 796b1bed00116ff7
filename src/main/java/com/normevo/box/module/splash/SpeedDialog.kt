/*
 * Offers a speed-download choice with a five-second countdown that reveals the close button when
 * it ends. Close and gotoAd only dismiss the dialog. gotoSpeedDownload dismisses it and then hands
 * the clicked view to the callback, whose Boolean result is ignored.
 */
package com.normevo.box.module.splash

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.normevo.box.databinding.DialogSpeedBinding
import com.normevo.box.module.BaseDialogFragment

/** 闪屏五秒内主动下载弹窗 */
class SpeedDialog(private val mClickCallback: (View) -> Boolean) :
  BaseDialogFragment<DialogSpeedBinding>() {
  /** 每秒倒计时 */
  private val mCountDownTimer: CountDownTimer =
    object : CountDownTimer(5 * 1000L, 1000) {

      override fun onFinish() {
        mViewBinding.restSeconds.visibility = View.INVISIBLE
        mViewBinding.close.visibility = View.VISIBLE
      }

      override fun onTick(millisUntilFinished: Long) {
        mViewBinding.restSeconds.text = (millisUntilFinished / 1000).toString()
      }
    }

  override fun getAdContainer(): ViewGroup = mViewBinding.adContainer

  override fun getStatName(): String = "SpeedDialog"

  override fun initView() {
    mViewBinding.close.setOnClickListener { dismiss() }
    mViewBinding.gotoAd.setOnClickListener { dismiss() }
    mViewBinding.gotoSpeedDownload.setOnClickListener {
      dismiss()
      mClickCallback(it)
    }
    mViewBinding.restSeconds.visibility = View.VISIBLE
    mViewBinding.restSeconds.text = "5"
    mViewBinding.close.visibility = View.INVISIBLE
    // Cancelling first means a clean countdown starts again if initView runs a second time.
    mCountDownTimer.cancel()
    mCountDownTimer.start()
  }

  override fun onDestroyView() {
    // Stops ticks from writing to the binding after the view is destroyed.
    mCountDownTimer.cancel()
    super.onDestroyView()
  }
}
