/*
 * Loads one user's profile as soon as the view model is constructed and publishes it through
 * lUserInfo for the screen to observe. The user id comes from the optional bundle passed in at
 * creation.
 */
package com.normevo.box.module.person

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.event.FollowUserEvent
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.Subscribe

class PersonViewModel(private val bundle: Bundle?, val mainApi: MainApi, application: Application) : BaseViewModel(application) {

    /**
     * A null bundle or a missing "id" key both give 0, and that 0 is still sent to getPersonInfo
     * by the init block.
     */
    val mUserId = bundle?.getLong("id") ?: 0L

    val lUserInfo: MutableLiveData<AwUserInfo> = MutableLiveData()

    val lCollapsed = MutableLiveData(false)

    override fun isNeedEventBus(): Boolean {
        return true
    }

    init {
        executeWithPageState { mainApi.getPersonInfo(mUserId) }.onSuccess { it ->
            lUserInfo.value = it
        }
    }

    @Subscribe
    fun followUserEvent(followUserEvent: FollowUserEvent) {

    }
}
