/*
 * Feeds a paged list screen with users fetched from MainApi under the "followBy" action, one page
 * per loadList call, and subscribes to FollowUserEvent on the event bus.
 */
package com.normevo.box.module.home.profile.fans

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.event.FollowUserEvent
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.list.BaseListViewModel

import org.greenrobot.eventbus.Subscribe

/**
 * 粉丝
 */
class FansViewModel(
    args: Bundle?, private val mainApi: MainApi, application: Application
) : BaseListViewModel<AwUserInfo>(application) {

    override suspend fun loadList(): List<AwUserInfo> {
        // The requested page is one ahead of pageIndex, so a pageIndex of 0 fetches page 1.
        return mainApi.getUserList(MainApi.GetUserListParams(action = "followBy", page = pageIndex + 1))
    }

    @Subscribe
    fun followUserEvent(followUserEvent: FollowUserEvent) {
        dataList.forEach {
        }
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }
}
