/*
 * Fetches the forum list once, from the constructor, through executeWithPageState and publishes it
 * in lForumList.
 */
package com.normevo.box.module.home.profile.follow

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel

class FollowViewModel (
    args: Bundle?, private val mainApi: MainApi, application: Application
) : BaseViewModel(application) {

    /**
     * Stays unset unless the fetch in init succeeds, and then observers receive the whole list in
     * one assignment.
     */
    val lForumList = MutableLiveData<List<Forum>>()

    init {
        // 论坛列表
        executeWithPageState(
            asyncFetcher = {
                mainApi.getForumList()
            },
        ).onSuccess { list ->
            lForumList.value = list
        }
    }
}
