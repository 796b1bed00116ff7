/*
 * Fetches a lottery's details by the name passed in the bundle and publishes two values for the
 * screen: how many draws remain and a text for the cost of one draw. Each AwUserInfo event from
 * the event bus runs the same load again, so both values follow the user's balance.
 */
package com.normevo.box.module.ad.luttery

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel

import org.greenrobot.eventbus.Subscribe

class LutteryViewModel(
    private val bundle: Bundle?,
    val mainApi: MainApi,
    application: Application
) : BaseViewModel(application) {

    private val mRuseName: String? = bundle?.getString("ruse_name")

    var mRuse: Ruse? = null

    /**
     * 剩余多少次抽奖
     */
    val lRestTimes = MutableLiveData<Int>(0)

    /**
     * 抽奖消耗的代币 x (次数)
     */
    val lCostTxt = MutableLiveData<String>("无消耗")


    /**
     * 查询抽奖信息
     */
    fun loadLuckyData() {
        // With no name in the bundle, nothing is fetched and both values keep their defaults of 0
        // and "无消耗".
        if (mRuseName == null) {
            return
        }

        executeWithPageState(asyncFetcher = {
            mainApi.getRuse(MainApi.GetRuseDetailParams(mRuseName))
        }).onSuccess {
            if (it != null) {
                mRuse = it
                if ((mRuse?.useWalletAmount ?: 0) > 0) {
                    val amount = mRuse?.useWallet?.walletUser?.amount ?: 0f
                    // The wallet balance is divided by the cost of one draw and cut down to a
                    // whole number, so a balance of 25.5 at 5 per draw gives 5.1, shown as 5.
                    lRestTimes.value = amount.div(mRuse!!.useWalletAmount).toInt()
                } else {
                    // A fixed 10000 is shown whenever no cost per draw is set.
                    lRestTimes.value = 10000
                }
                //抽奖的描述信息
                val ruseCost = mRuse?.useWallet
                // Without a wallet, the cost text is left as it was.
                if (ruseCost != null) {
                    val amount = mRuse?.useWalletAmount?:0
                    lCostTxt.value = "每次消耗${(amount)}${ruseCost.unit}${ruseCost.title}"
                }
            }
        }
    }

    /**
     * Runs the full fetch again on each user info event.
     */
    @Subscribe
    fun onUserInfoChange(it: AwUserInfo) {
        loadLuckyData()
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

}
