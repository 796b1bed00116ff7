/*
 * Shows the outcome of a lottery draw, either as a prize or as a no-win screen. setReward and
 * setRuseName must be called before initView runs, because initView reads both only once. The
 * reward is claimed only when the user acts. Closing claims it once, and continuing claims it once
 * and asks the callback for another draw. A successful video result with request code 1 claims it
 * twice. A five-second countdown keeps the close button hidden until it finishes.
 */
package com.normevo.box.module.splash

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.normevo.box.data.adapter.bindSrcToImage
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.databinding.DialogLuckyRewardBinding
import com.normevo.box.module.BaseDialogFragment
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.sdk.R

/** 抽奖后弹窗,先获取奖品,用户点击回调时真正上报代码吧 */
class LuckyRewardDialog(private val mClickCallback: LuckyRewardClickCallback) :
    BaseDialogFragment<DialogLuckyRewardBinding>() {

    private var mRuseName: String? = null
    private var mRuseReward: RuseReward? = null
    private val mCommonViewModel = CommonViewModel()

    /** 每秒倒计时 */
    private val mCountDownTimer: CountDownTimer =
        object : CountDownTimer(5 * 1000L, 1000) {

            override fun onFinish() {
                mViewBinding.restSeconds.visibility = View.INVISIBLE
                mViewBinding.close.visibility = View.VISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4999 ms remaining shows 4; the initial 5 is set
                // in initView.
                mViewBinding.restSeconds.text = (millisUntilFinished / 1000).toString()
            }
        }

    /** 设置抽奖领取的奖品 */
    fun setReward(reward: RuseReward?) {
        mRuseReward = reward
    }

    fun setRuseName(ruseName: String?) {
        mRuseName = ruseName
    }

    override fun getStatName(): String = "LuckyRewardDialog"

    override fun getAdContainer(): ViewGroup = mViewBinding.adContainer

    override fun initView() {
        // 设置奖品文字
        mRuseReward?.wallet?.let { wallet ->
            mViewBinding.icon.bindSrcToImage(wallet.icon)
            // For example, amount 10, unit "g" and title "Gold" give "10gGold", because the parts
            // are joined with no separator.
            mViewBinding.title.text = "${mRuseReward!!.amount}${wallet.unit}${wallet.title}"
            if (wallet.isRefundable) {
                mViewBinding.withdraw.visibility = View.VISIBLE
                mViewBinding.withdraw.text = "可提现"
            } else {
                mViewBinding.withdraw.visibility = View.GONE
            }
            mViewBinding.sender.text = "恭喜你获得了"
            mViewBinding.doubleRewardTxt.text = "看视频双倍领取"
            mViewBinding.doubleRewardTxt.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.aw_tc_xyh_guanggao),
                null,
                null,
                null
            )
        }
            ?: kotlin.run {
                mViewBinding.icon.setImageDrawable(context!!.resources.getDrawable(com.normevo.funbox.R.drawable.thanks))
                mViewBinding.title.text = "谢谢参与"
                mViewBinding.withdraw.text = "离大奖就差一点点了~"
                mViewBinding.withdraw.visibility = View.VISIBLE
                mViewBinding.sender.text = "很遗憾，没中奖"
                mViewBinding.doubleRewardTxt.text = "再来一次"
                mViewBinding.doubleRewardTxt.setCompoundDrawables(null, null, null, null)
            }

        mViewBinding.name.text = "$mRuseName" + "奖励"

        mViewBinding.restSeconds.visibility = View.VISIBLE
        mViewBinding.restSeconds.text = "5"
        mViewBinding.close.visibility = View.INVISIBLE
        // Close stays invisible until the countdown finishes, and then it claims the reward at the
        // single multiple.
        mViewBinding.close.setOnClickListener {
            dismiss()
            receiveReward()
        }
        mViewBinding.continuePlay.setOnClickListener {
            dismiss()
            receiveReward(1)
            // 用户按了练一次按钮后去回调重新请求数据
            mClickCallback.onContinueLottery()
        }
        // 用户下次请求,双倍领取
        mViewBinding.doubleReward.setOnClickListener {
            // With a prize, the video ad is launched and the double claim waits for
            // onActivityResult; with no prize, this button reads "再来一次" and behaves like
            // continuePlay.
            mRuseReward?.wallet?.let { VideoAdActivity.start(this) }
                ?: kotlin.run {
                    dismiss()
                    receiveReward(1)
                    // 用户按了练一次按钮后去回调重新请求数据
                    mClickCallback.onContinueLottery()
                }
        }
        // Cancelling first means a clean five-second countdown starts again if initView runs a
        // second time.
        mCountDownTimer.cancel()
        mCountDownTimer.start()
    }

    /** 奖品领取，默认是只领取一次 */
    fun receiveReward(multiple: Int = 1) {
        // 只有不是空奖励的情况下才加入领取奖励
        mRuseReward?.let { it1 -> mCommonViewModel.receiveReward(it1, multiple) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 1 claims double; any other result leaves the
        // dialog open and claims nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            receiveReward(2)
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Stops ticks from writing to the binding after the view is gone.
        mCountDownTimer.cancel()
        super.onDestroyView()
    }

    /** 定义一个点击回调,如果用户继续那么走请求,重新展示一遍(加载一个dailog) */
    interface LuckyRewardClickCallback {
        // 用户继续抽奖回调
        fun onContinueLottery()
    }
}
