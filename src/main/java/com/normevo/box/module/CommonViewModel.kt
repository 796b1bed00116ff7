/*
 * Shared view model that sends task and reward requests through a MainApi obtained from Koin and
 * keeps the cached user info current. receiveReward claims a reward, refreshes the coin balance
 * and then shows a toast with the earned amount; refreshCoin saves the fetched user info to
 * UserManager.
 */
package com.normevo.box.module

import android.app.Application
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.view.task.utils.TaskUtils
import com.peldevia.base.arch.BaseViewModel
import org.koin.java.KoinJavaComponent

class CommonViewModel : BaseViewModel(KoinJavaComponent.inject(Application::class.java).value) {

    private val api = KoinJavaComponent.inject(MainApi::class.java).value

    fun submitWatchVideoAdTask() {
        execute { api.submitTask(MainApi.SubmitTaskParams("ad:show:video", 1, "coin")) }
    }

    fun receiveReward(ruseReward: RuseReward, multiple: Int) {
        execute {
            // A missing reward id is sent as 0.
            val ruseRewardId = ruseReward.id?.toLong() ?: 0L
            api.receiveRuseReward(MainApi.ReceiveRuseRewardParams(ruseRewardId, multiple))
            refreshCoin()
        }.onSuccess {
            ruseReward.wallet?.run {
                // For example, amount 10 with multiple 2 shows 20 followed by the wallet's unit
                // and title; a null amount prints null.
                TaskUtils.showToast(
                    getApplication(),
                    icon ?: "",
                    "获得${ruseReward.amount?.times(multiple)}${unit}${title}"
                )
            }
        }
    }

    fun refreshCoin() {
        execute { api.getUserInfo() }.onSuccess {
            it?.run { UserManager.saveUserInfo(getApplication(), this) }
        }
    }
}
