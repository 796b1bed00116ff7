/*
 * Runs a lucky-wheel lottery screen. On creation it asks the view model to load the wheel data. It
 * fills the panel's prize list once from the loaded configuration and keeps the panel's
 * remaining-spin count in step with lRestTimes. The panel's listener drives each spin: onStart
 * submits the spin and returns the winning slot, onSelected lowers the count and shows the reward
 * dialog, and onLackTimes offers a video ad. The reward from onStart waits in mRuseReward until
 * onSelected reads it, so those two calls must come in that order.
 */
package com.normevo.box.module.ad.luttery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.normevo.box.R
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.FragmentCircleLotteryBinding
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.splash.LuckyRewardDialog
import com.normevo.box.widget.CircleLuckyPanelView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.util.IntentStarter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CircleLotteryFragment :
    BaseVMFragment<FragmentCircleLotteryBinding, LutteryViewModel>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * The view model is built from this fragment's arguments, so whatever start() or another
     * caller puts there decides which lottery it loads.
     */
    override val mViewModel: LutteryViewModel by viewModel(parameters = { parametersOf(arguments) })

    private var mLuckyRewardDialog: LuckyRewardDialog? = null

    /**
     * Holds the reward from the latest spin response. It is written in onStart and shown in
     * onSelected, and stays null until the first spin returns.
     */
    private var mRuseReward: RuseReward? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mToolBar?.setTitle("幸运大转盘")
        view.findViewById<ImageView>(R.id.back).setOnClickListener {
            onToolbarBackPress()
        }
        view.findViewById<LinearLayout>(R.id.contentLayout)
            .setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0)
        // The dialog's continue button starts another spin on the same panel, with the same count
        // and listener.
        mLuckyRewardDialog = LuckyRewardDialog(object : LuckyRewardDialog.LuckyRewardClickCallback {
            override fun onContinueLottery() {
                view.findViewById<CircleLuckyPanelView>(R.id.lucky).onClickLottery()
            }

        }).apply {
            setRuseName("幸运大转盘")
        }

        mViewModel.loadLuckyData()
        // initLuckyView dereferences view with !!, so it may only run once the fragment's view
        // exists, which is true here.
        initLuckyView()

        mViewModel.lRestTimes.observe(this, Observer {
            val restTimes = it
            // The prize list is built only while it is null, so later count updates leave it
            // alone. If mRuse has not loaded yet, the list stays null and the next emission tries
            // again.
            if (view.findViewById<CircleLuckyPanelView>(R.id.lucky).mPrizeList == null) {
                view.findViewById<CircleLuckyPanelView>(R.id.lucky).mPrizeList =
                    mViewModel.mRuse?.configuration?.map { rewardConf ->
                        val wallet = rewardConf.wallet
                        // Each entry becomes an icon and a label. With amount 5, the label is the
                        // amount, the wallet unit and the wallet title joined with no spaces. An
                        // entry with no wallet gets a null icon and the fixed no-prize text.
                        Pair(
                            wallet?.icon,
                            if (wallet != null) "${rewardConf.amount}${wallet.unit}${wallet.title}"
                            else "谢谢参与"
                        )
                    }
            }
            view.findViewById<CircleLuckyPanelView>(R.id.lucky).mRestTimes = restTimes
        })
    }

    private fun initLuckyView() {
        view!!.findViewById<CircleLuckyPanelView>(R.id.lucky).mLuckyPanelListener =
            object : CircleLuckyPanelView.LuckyPanelListener {
                // This suspends on the submit call, and the returned index picks the slot the
                // wheel stops on. A missing idx falls back to slot 0.
                override suspend fun onStart(): Int {
                    val resp = mViewModel.mainApi.submitRuse(
                        MainApi.SubmitRuseParams(
                            "circularLuckyWheel"
                        )
                    )
                    mRuseReward = resp.ruseReward
                    return resp.idx ?: 0
                }

                override fun onLackTimes() {

                    // The dialog cannot be dismissed by tapping outside or pressing back. Both
                    // buttons close it and open the video ad screen.
                    QMUIDialog.MessageDialogBuilder(activity).apply {
                        setTitle("友情提示")
                        setMessage("您的免费抽奖次数不足，观看小视频可获得大量奖励！")
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        addAction(0, "好的", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                            dialog.dismiss()
                            VideoAdActivity.start(this@CircleLotteryFragment)

                        }
                        addAction(0, "免费获取", QMUIDialogAction.ACTION_PROP_POSITIVE) { dialog, _ ->
                            dialog.dismiss()
                            VideoAdActivity.start(this@CircleLotteryFragment)
                        }
                        show()
                    }
                }

                override fun onSelected(position: Int) {
                    // This assumes lRestTimes already holds a value, because !! throws on null.
                    // The new value flows through the observer above back into the panel.
                    mViewModel.lRestTimes.value = mViewModel.lRestTimes.value!! - 1
                    mLuckyRewardDialog?.setReward(mRuseReward)
                    val fragment =
                        childFragmentManager.findFragmentByTag(LuckyRewardDialog::class.java.simpleName)
                    val transaction = childFragmentManager.beginTransaction()
                    // If a dialog with this tag is already attached, it is removed rather than
                    // shown again. Otherwise the dialog is shown under the class-name tag.
                    fragment?.apply {
                        transaction.remove(fragment).commitNowAllowingStateLoss()
                    } ?: mLuckyRewardDialog?.show(
                        transaction,
                        LuckyRewardDialog::class.java.simpleName
                    )
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK submits the watch-video task. Any other result is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            CommonViewModel()
                .submitWatchVideoAdTask()
        }
    }

    override fun getStatName(): String = "CircleLotteryFragment"

    companion object {

        /**
         * Opens this fragment through IntentStarter from any, always passing ruse_name as
         * "circularLuckyWheel". isFinishWithoutAnim is handed to finishWithoutAnim.
         */
        fun start(
            any: Any,
            isFinishWithoutAnim: Boolean = false
        ) {
            IntentStarter.create(any).apply {
                withData("ruse_name", "circularLuckyWheel")
                finishWithoutAnim(isFinishWithoutAnim)
                startFragment(CircleLotteryFragment::class.java)
            }
        }
    }

}
