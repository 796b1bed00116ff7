/*
 * Non-list counterpart that holds the user info in LiveData, starting from UserManager's cached
 * value and replaced by each posted AwUserInfo event.
 */
package com.normevo.box.module

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.Subscribe

abstract class WithUserInfoViewModel(application: Application) : BaseViewModel(application) {

    val lUserInfo = MutableLiveData(UserManager.getUserInfo(application))

    @Subscribe
    fun onUserInfoChange(user: AwUserInfo) {
        lUserInfo.value = user
    }


    /**
     * Opts in to EventBus so onUserInfoChange receives events.
     */
    override fun isNeedEventBus(): Boolean = true
}
