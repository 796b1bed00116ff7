/*
 * A dialog that lets the user spend a wallet balance to open red packets. loadRuse fetches the
 * red-packet config off the main thread and works out how many openings the balance pays for. Each
 * opening goes through lottery, which shakes the root view, submits a draw, lowers the count and
 * shows the reward in a reused LuckyRewardDialog that can start the next draw. The close button
 * stays hidden for a five-second countdown started in initView. onDestroy cancels the collected
 * jobs, the animation and the timer, and unregisters from EventBus.
 */
package com.normevo.box.module.home.playing

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.DialogRedpackBinding
import com.normevo.box.module.BaseDialogFragment
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.splash.LuckyRewardDialog
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.utils.ext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

private const val RUSE_TYPE_REDPACK = "redpack"
private const val REQUEST_CODE_VIDEO_AD = 11

class RedpackDialog : BaseDialogFragment<DialogRedpackBinding>() {
    /**
     * Resolved through Koin at once, because `.value` is read while the dialog is constructed.
     */
    val api: MainApi = KoinJavaComponent.inject(MainApi::class.java).value

    private var mRuse: Ruse? = null
    private var mRuseReward: RuseReward? = null
    private var mRestTimes = 0

    private val mJobs: MutableList<Job> = mutableListOf()

    /**
     * Rocks between +10° and -10° about the view centre, 100 ms each way, and repeats until
     * clearAnimation is called.
     */
    private var mOpenAnim: RotateAnimation = RotateAnimation(10f, -10f, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        interpolator = LinearInterpolator()
        duration = 100
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }

    /**
     * One instance is reused for every draw; its continue callback checks mRestTimes exactly as
     * the red-packet click does.
     */
    private val mLuckyRewardDialog = LuckyRewardDialog(object : LuckyRewardDialog.LuckyRewardClickCallback {
        override fun onContinueLottery() {
            if (mRestTimes > 0) {
                lottery()
            } else {
                toast("没有红包，先去看视频得红包吧")
            }
        }
    }).apply {
        setRuseName("幸运拆红包")
    }

    /**
     * Runs for five seconds and ticks once a second; close only becomes reachable in onFinish.
     */
    private val mCountDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4999 ms left shows 4.
            mViewBinding.restSeconds.text =
                (millisUntilFinished / 1000).toString()
        }

        override fun onFinish() {
            mViewBinding.restSeconds.visibility = View.INVISIBLE
            mViewBinding.close.visibility = View.VISIBLE
        }
    }

    fun loadRuse() {
        // Each call launches on a new MainScope, so the job can only be cancelled through mJobs in
        // onDestroy.
        mJobs += MainScope().launch(Dispatchers.IO) {
            try {
                mRuse = api.getRuse(MainApi.GetRuseDetailParams(RUSE_TYPE_REDPACK))
                withContext(Dispatchers.Main) {
                    if ((mRuse?.useWalletAmount ?: 0) > 0) {
                        // Openings the balance covers, truncated; for example, an amount of 25.5
                        // at a cost of 10 gives 2.
                        mRestTimes =
                            ((mRuse?.useWallet?.walletUser?.amount ?: 0f) / mRuse!!.useWalletAmount).toInt()
                    } else {
                        // no wallet cost: practically unlimited openings
                        mRestTimes = 10000
                    }
                    // The label is set from the main dispatcher because view access needs the UI
                    // thread.
                    mViewBinding.restTimes.text = "$mRestTimes"

                    mRuse?.useWallet?.let {
                        mViewBinding.cost.text = "每次消耗${mRuse?.useWalletAmount ?: 0}${it.unit}${it.title}"
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    toast(e.message.toString())
                }
            }
        }
    }

    fun lottery() {
        mViewBinding.root.startAnimation(mOpenAnim)
        // The one-second delay keeps the shake visible before the request is sent.
        mJobs += MainScope().launch(Dispatchers.IO) {
            try {
                delay(1000)
                val result = api.submitRuse(MainApi.SubmitRuseParams(RUSE_TYPE_REDPACK))
                mRuseReward = result.ruseReward
                // The count is lowered on the IO thread after a successful submit, before the UI
                // update on the main thread.
                mRestTimes--
                withContext(Dispatchers.Main) {
                    mViewBinding.root.clearAnimation()
                    mViewBinding.restTimes.text = mRestTimes.toString()
                    mLuckyRewardDialog.setReward(mRuseReward)
                    val childFragmentManager = childFragmentManager
                    val existFragment = childFragmentManager.findFragmentByTag(LuckyRewardDialog::class.java.simpleName)
                    val ft = childFragmentManager.beginTransaction()
                    // When a LuckyRewardDialog is already attached under this tag, this branch
                    // only removes it and shows nothing. Otherwise the dialog is shown with the
                    // reward set above.
                    if (existFragment != null) {
                        ft.remove(existFragment)
                        ft.commitNowAllowingStateLoss()
                    } else {
                        mLuckyRewardDialog.show(ft, LuckyRewardDialog::class.java.simpleName)
                    }
                }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    // The shake is stopped on failure as well, so the view does not keep rocking.
                    mViewBinding.root.clearAnimation()
                    toast(t.message.toString())
                }
            }
        }
    }

    override fun getAdContainer(): ViewGroup {
        return mViewBinding.adContainer
    }

    override fun getStatName(): String {
        return "RedpackDialog"
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        mViewBinding.close.setOnClickListener {
            // Closing claims the reward from the latest successful draw, if there is one, before
            // dismissing.
            mRuseReward?.let {
                CommonViewModel().receiveReward(it, 1)
            }
            dismiss()
        }
        mViewBinding.redpack.setOnClickListener {
            if (mRestTimes > 0) {
                lottery()
            } else {
                toast("没有红包，先去看视频得红包吧")
            }
        }
        mViewBinding.watchVideoTask.setOnClickListener {
            // The request code lets onActivityResult recognise the return from the video ad.
            VideoAdActivity.start(this, requestCode = REQUEST_CODE_VIDEO_AD)
        }
        loadRuse()

        mViewBinding.restSeconds.visibility = View.VISIBLE
        mViewBinding.restSeconds.text = "5"
        mViewBinding.close.visibility = View.INVISIBLE
        mCountDownTimer.cancel()
        mCountDownTimer.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The watch-video task is submitted only when the ad activity returns RESULT_OK with this
        // request code.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VIDEO_AD) {
            CommonViewModel().submitWatchVideoAdTask()
        }
    }

    /**
     * Any AwUserInfo event on the default bus reloads the config, which recomputes the openings
     * count and the cost label.
     */
    @Subscribe
    fun onUserInfoChange(userInfo: AwUserInfo?) {
        loadRuse()
    }

    override fun onDestroy() {
        // This balances the register call in initView, so the destroyed dialog receives no more
        // events.
        EventBus.getDefault().unregister(this)
        mJobs.forEach {
            it.cancel()
        }
        mOpenAnim.cancel()
        mCountDownTimer.cancel()
        super.onDestroy()
    }
}
