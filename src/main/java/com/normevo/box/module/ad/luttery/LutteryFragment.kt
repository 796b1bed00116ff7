/*
 * Runs a lucky wheel whose prizes and remaining spin count come from LutteryViewModel, which is
 * asked to load its data when the fragment is created. Each spin asks the server for the winning
 * index through submitRuse and keeps the returned reward. When the wheel stops, the rest-times
 * LiveData is decremented and LuckyRewardDialog shows that reward, and the dialog's continue
 * button starts the next spin. Running out of spins offers a video ad, and an OK result for
 * request code 1 submits the watch-video task.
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
import com.normevo.box.databinding.FragmentLutteryBinding
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.splash.LuckyRewardDialog
import com.normevo.box.widget.LuckyPanelView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.util.IntentStarter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class LutteryFragment : BaseVMFragment<FragmentLutteryBinding, LutteryViewModel>() {

    companion object {
        /**
         * Puts "ruse_name" = "newUserLuckyWheel" into the arguments, which the view model receives
         * through parametersOf when it is created.
         */
        fun start(any: Any, isFinishWithoutAnim: Boolean = false) {
            val starter = IntentStarter.create(any)
            starter.withData("ruse_name", "newUserLuckyWheel")
            starter.finishWithoutAnim(isFinishWithoutAnim)
            starter.startFragment(LutteryFragment::class.java)
        }
    }

    private var mLuckyRewardDialog: LuckyRewardDialog? = null
    /**
     * Written by onStart when the server answers and read by onSelected once the wheel stops, so
     * it holds the reward of the latest spin.
     */
    private var mRuseReward: RuseReward? = null
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mToolBar?.setTitle("幸运大转盘")
        // The toolbar is turned off, so the layout's own back image handles going back.
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener { onToolbarBackPress() }
        requireView().findViewById<LinearLayout>(R.id.contentLayout)
            .apply{
                // The status bar is made translucent above, so the content is pushed down by the
                // status bar height to stay below it.
                setPadding(0,QMUIStatusBarHelper.getStatusbarHeight(this@LutteryFragment.context),0,0)
            }

        // Created once and reused for every spin, and its continue callback starts a new spin on
        // the same panel.
        mLuckyRewardDialog = LuckyRewardDialog(object : LuckyRewardDialog.LuckyRewardClickCallback {
            override fun onContinueLottery() {
                requireView().findViewById<LuckyPanelView>(R.id.lucky).onClickLottery()
            }
        })
        mLuckyRewardDialog?.setRuseName("幸运大转盘")
        mViewModel.loadLuckyData()

        initLuckyView()

        // Every change to lRestTimes rebuilds the prize list and then sets the count, so the
        // decrement in onSelected also refreshes the labels.
        mViewModel.lRestTimes.observe(this, Observer<Int> {
            requireView().findViewById<LuckyPanelView>(R.id.lucky).apply {
                setMPrizeList(mViewModel.mRuse?.configuration?.map {
                    // An entry with a wallet becomes its icon and amount+unit+title, such as 10
                    // with unit and title appended, and an entry without a wallet gets no icon and
                    // the no-prize text. If mRuse or its configuration is null, the list passed on
                    // is null.
                    Pair(it.wallet?.icon,if(it.wallet!=null)"${it.amount}${it.wallet?.unit}${it.wallet?.title}" else "谢谢参与")
                })
            }
            requireView().findViewById<LuckyPanelView>(R.id.lucky).apply {
                setMRestTimes(it)
            }
        })

    }

    override fun getStatName(): String {
        return "LutteryFragment"
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    fun initLuckyView() {
        requireView().findViewById<LuckyPanelView>(R.id.lucky).apply {
            setMLuckyPanelListener(object :
                LuckyPanelView.LuckyPanelListener{
                // Suspends until submitRuse returns, and the returned index picks where the wheel
                // stops. A null idx becomes 0, and an exception from the call reaches the panel
                // that invoked onStart.
                override suspend fun onStart() : Int{
                    val result = mViewModel.mainApi.submitRuse(MainApi.SubmitRuseParams("newUserLuckyWheel"))
                    mRuseReward=result.ruseReward
                    return result.idx?:0
                }

                override fun onLackTimes() {
                    // The dialog cannot be dismissed by touch, and both buttons close it and open
                    // VideoAdActivity.
                    QMUIDialog.MessageDialogBuilder(activity)
                        .setTitle("友情提示")
                        .setMessage("您的免费抽奖次数不足，观看小视频可获得大量奖励！")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction(
                            0,
                            "好的",
                            QMUIDialogAction.ACTION_PROP_NEGATIVE,object :QMUIDialogAction.ActionListener{
                                override fun onClick(dialog: QMUIDialog?, index: Int) {
                                    dialog?.dismiss()
                                    VideoAdActivity.start(this@LutteryFragment)
                                }

                            })
                        .addAction(
                            0,
                            "免费获取",
                            QMUIDialogAction.ACTION_PROP_POSITIVE,object :QMUIDialogAction.ActionListener{
                                override fun onClick(dialog: QMUIDialog?, index: Int) {
                                    dialog?.dismiss()
                                    VideoAdActivity.start(this@LutteryFragment)
                                }
                            })
                        .show()
                }

                override fun onSelected(position: Int) {
                    Timber.d("onSelected, position: $position")
                    // Setting the value triggers the observer above, which passes the new count to
                    // the panel.
                    mViewModel.lRestTimes.value= mViewModel.lRestTimes.value!! -1
                    mLuckyRewardDialog?.apply {
                        setReward(mRuseReward)
                        val fragment = this@LutteryFragment.childFragmentManager
                            .findFragmentByTag(LuckyRewardDialog::class.java.simpleName)
                        val tx = this@LutteryFragment.childFragmentManager.beginTransaction()
                        // When a dialog with this tag is already attached, it is removed and the
                        // reward is not shown for this stop; otherwise the reused dialog is shown
                        // under the tag.
                        if (fragment != null) {
                            tx.remove(fragment)
                            tx.commitNowAllowingStateLoss()
                        } else {
                            mLuckyRewardDialog?.run {
                                show(
                                    tx,
                                    LuckyRewardDialog::class.java.simpleName
                                )
                            }
                        }
                     }

                }


            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A new CommonViewModel instance is created just for this submission.
            CommonViewModel().submitWatchVideoAdTask()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Koin builds the view model with the fragment arguments, including "ruse_name", as its
     * parameters.
     */
    override val mViewModel: LutteryViewModel by viewModel { parametersOf(arguments) }
}
