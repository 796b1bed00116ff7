/*
 * Runs a scratch-card reward dialog. On setup it loads a "lottery" rule from MainApi and works out
 * how many plays the wallet balance allows. If no play is pending, it submits a draw and shows the
 * result under the scratch view. Scratching reveals claim, continue and double buttons. Claims go
 * through CommonViewModel.receiveReward with type 1, or type 2 after a video returns RESULT_OK for
 * request code 1. mRuse, mRestTimes and mRuseReward are written by IO coroutines and read by click
 * handlers. The EventBus registration in initView is paired with unregistering, timer cancelling
 * and job cancelling in onDestroy.
 */
package com.normevo.box.module.home.playing

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.normevo.box.data.adapter.bindSrcToImage
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.DialogShaveBinding
import com.normevo.box.module.BaseDialogFragment
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.funbox.R
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.utils.ext.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class ShaveDialog : BaseDialogFragment<DialogShaveBinding>() {

    override fun getStatName() = "ShaveDialog"

    override fun getAdContainer(): ViewGroup = mViewBinding.adContainer

    /**
     * Every coroutine launched here is added so onDestroy can cancel it, since each uses its own
     * MainScope that is not tied to the dialog's lifecycle.
     */
    var mJobs = mutableListOf<Job>()
    val api: MainApi by KoinJavaComponent.inject(MainApi::class.java)

    val mCommonViewModel = CommonViewModel()

    /**
     * Stays null until loadRuse succeeds; while it is null, taps on the card area do nothing.
     */
    var mRuse: Ruse? = null

    /**
     * Remaining plays: set by loadRuse and decremented by each lottery call.
     */
    var mRestTimes = 0

    override fun initView() {
        EventBus.getDefault().register(this)
        mViewBinding.close.setOnClickListener {
            // Closing with a pending reward claims it with type 1 only when the card has been
            // scratched (claim button visible); otherwise it just refreshes coins. Either way the
            // reward is cleared before dismissing.
            mRuseReward?.let { ruseReward ->
                if (mViewBinding.receiveReward.visibility == View.VISIBLE) {
                    mCommonViewModel.receiveReward(ruseReward, 1)
                } else {
                    mCommonViewModel.refreshCoin()
                }
                mRuseReward = null
            }
            dismiss()
        }
        mViewBinding.receiveReward.setOnClickListener {
            mRuseReward?.let {
                mCommonViewModel.receiveReward(it, 1)
                dismiss()
            }
        }
        // The video is offered only when the rule is loaded and no plays remain; request code 11
        // makes onActivityResult submit the watch-video task.
        mViewBinding.shaveLayout.setOnClickListener {
            if (mRuse != null && mRestTimes == 0) {
                VideoAdActivity.start(this, requestCode = 11)
            }
        }

        mViewBinding.doubleReward.setOnClickListener {
            VideoAdActivity.start(this)
        }

        // Any current reward is claimed first, which hides the buttons and disables the card. Then
        // either a new draw starts or the card is reset and the out-of-cards prompt is shown.
        mViewBinding.continuePlay.setOnClickListener {
            mRuseReward?.let { receiveReward(it) }
            if (mRestTimes > 0) {
                lottery()
            } else {
                mViewBinding.shave.reset()
                mViewBinding.loading.visibility = View.VISIBLE
                mViewBinding.loading.text = "刮刮卡不足，点击此处获取刮刮卡"
            }
        }
        // Fires once the card counts as scratched, revealing the three follow-up actions.
        mViewBinding.shave.setShavedCallback {
            mViewBinding.receiveReward.visibility = View.VISIBLE
            mViewBinding.continuePlay.visibility = View.VISIBLE
            mViewBinding.doubleReward.visibility = View.VISIBLE
        }
        // The close button stays hidden until mCountDownTimer finishes; cancelling before start
        // restarts the countdown from the full 5 seconds.
        loadRuse()
        mViewBinding.restSeconds.visibility = View.VISIBLE
        mViewBinding.restSeconds.text = "5"
        mViewBinding.close.visibility = View.INVISIBLE
        mCountDownTimer.cancel()
        mCountDownTimer.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                mRuseReward?.let {
                    mCommonViewModel.receiveReward(it, 2)
                    dismiss()
                }
            } else if (requestCode == 11) {
                mCommonViewModel.submitWatchVideoAdTask()
            }
        }
    }

    /**
     * Counts down 5000 ms in 1000 ms ticks. Each tick shows whole seconds by integer division,
     * e.g. 3999 ms shows "3". Close becomes visible only in onFinish.
     */
    private val mCountDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onFinish() {
            mViewBinding.restSeconds.visibility = View.INVISIBLE
            mViewBinding.close.visibility = View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            mViewBinding.restSeconds.text = (millisUntilFinished / 1000).toString()
        }

    }

    fun loadRuse() {
        mJobs.add(
            MainScope().launch(Dispatchers.IO) {
                try {
                    mRuse = api.getRuse(MainApi.GetRuseDetailParams("lottery"))
                    withContext(Dispatchers.Main) {
                        // Computed before mRestTimes is recalculated, so it reflects the state
                        // before this load. On a first load both values are still 0 and null, so
                        // the draw starts automatically.
                        val needLottery = mRestTimes == 0 && mRuseReward == null
                        // Plays are the balance divided by the cost per play, truncated: a balance
                        // of 250 with a cost of 100 gives 2. A missing or zero cost gives 10000
                        // plays.
                        if ((mRuse?.useWalletAmount ?: 0) > 0) {
                            val coin: Float = mRuse?.useWallet?.walletUser?.amount ?: 0f
                            mRestTimes = (coin / mRuse?.useWalletAmount!!).toInt()
                        } else {
                            mRestTimes = 10000
                        }
                        mRuse?.let { ruse ->
                            ruse.useWallet?.let { wallet ->
                                mViewBinding.cost.text = "每次消耗${mRuse?.useWalletAmount ?: 0}${wallet.unit}${wallet.title}"
                            }
                        }

                        // A reload caused by a user-info event does not start a new draw while a
                        // reward is still pending.
                        if ((mRestTimes > 0) && needLottery) {
                            lottery()
                        } else {
                            mViewBinding.loading.text = "刮刮卡不足，点击此处获取刮刮卡"
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        toast(e.message.toString())
                    }
                }

            }

        )
    }

    /**
     * Resets the card and shows the loading text before the request, so a stale result is never
     * visible during the draw.
     */
    fun lottery() {
        mViewBinding.shave.reset()
        mViewBinding.loading.text = "刮刮卡加载中..."
        mViewBinding.loading.visibility = View.VISIBLE
        mJobs.add(MainScope().launch(Dispatchers.IO) {
            try {
                val submitRuseResp = api.submitRuse(MainApi.SubmitRuseParams("lottery"))
                // A null reward means nothing was won; it is stored before switching to Main so
                // the click handlers see it.
                mRuseReward = submitRuseResp.ruseReward
                mRestTimes-- //抽奖次数减少
                withContext(Dispatchers.Main) {
                    mViewBinding.loading.visibility = View.GONE
                    mViewBinding.shave.enable(true)
                    val ruseReward = mRuseReward
                    val wallet = ruseReward?.wallet
                    // A prize is shown only when both the reward and its wallet are present;
                    // otherwise the thank-you image and text are used.
                    if (ruseReward != null && wallet != null) {
                        mViewBinding.icon.bindSrcToImage(wallet.icon)
                        mViewBinding.sender.text = "恭喜你刮出了"
                        mViewBinding.rewardTitle.text = "${mRuseReward!!.amount}${wallet.unit}${wallet.title}"
                    } else {
                        mViewBinding.icon.setImageDrawable(resources.getDrawable(R.drawable.thanks))
                        mViewBinding.sender.text = "很遗憾，刮了个寂寞"
                        mViewBinding.rewardTitle.text = "谢谢参与"
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    toast(e.message.toString())
                }
            }
        })
    }

    var mRuseReward: RuseReward? = null

    /**
     * mRuseReward is cleared before the claim, so a later close or continue will not claim the
     * same reward again.
     */
    fun receiveReward(ruseReward: RuseReward) {
        mViewBinding.receiveReward.visibility = View.GONE
        mViewBinding.continuePlay.visibility = View.GONE
        mViewBinding.doubleReward.visibility = View.GONE
        mViewBinding.shave.enable(false)
        mRuseReward = null
        mCommonViewModel.receiveReward(ruseReward, 1)
    }

    /**
     * Any AwUserInfo post reloads the rule and recomputes the remaining plays from the new
     * balance.
     */
    @Subscribe
    fun onUserInfoChange(userInfo: AwUserInfo?) {
        loadRuse()
    }

    /**
     * Unregistering here matches the register call in initView; cancelling the timer stops it from
     * touching the binding after destruction.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mCountDownTimer.cancel()
        mJobs.forEach {
            it.cancel()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
