/*
 * Fetches all forums from MainApi, trims each forum's boards to the non-admin ones, and publishes
 * the result in forumList. Because isNeedEventBus returns true, a SelectForumBoard posted by any
 * inner list's refresh re-runs requestData.
 */
package com.normevo.box.module.select.forumboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.event.SelectForumBoard
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.Subscribe

class ForumSelectedViewModel(var api: MainApi, application: Application) : BaseViewModel(application) {

    override fun isNeedEventBus() = true

    val forumList by lazy { MutableLiveData<List<Forum>>() }

    fun requestData() {

        executeWithPageState {
            val list = api.getForumList()
            for (forum in list) {
                // keep only boards explicitly marked as non-admin
                forum.forumBoard =
                    forum.forumBoard?.filter { !(it.isAdmin ?: true) }?.toCollection(arrayListOf())
            }
            list
        }.onSuccess {
            // The error handler is empty, so on failure forumList keeps its last value and the
            // tabs stay unchanged.
            forumList.value = it
        }.onError {
        }
    }

    @Subscribe
    fun onSubscribeRefresh(sfb: SelectForumBoard) {
        requestData()
    }

}
