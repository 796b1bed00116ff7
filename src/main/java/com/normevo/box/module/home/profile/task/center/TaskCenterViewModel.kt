/*
 * Builds the task center list. loadList fetches task groups from MainApi and publishes the first
 * looping mission through headerMissionTask. It then flattens the other missions into one mixed
 * list of TaskType headings, each followed by its missions. handleLoadTypeFetch adjusts page and
 * load-more state when a fetch comes back empty, and initUserInfo stores fetched user info.
 */
package com.normevo.box.module.home.profile.task.center

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.task.TaskType
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.WithUserInfoListViewModel
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.data.AwUserManager
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import com.peldevia.net.task.Task
import com.peldevia.utils.ext.threadLog

class TaskCenterViewModel(val api: MainApi, application: Application) :
    WithUserInfoListViewModel<Any>(application) {
    val headerMissionTask: MutableLiveData<MissionTask> by lazy {
        MutableLiveData<MissionTask>()
    }

    val lLoadMoreState: MutableLiveData<LoadMoreState> by lazy { MutableLiveData<LoadMoreState>() }

    override suspend fun loadList(): List<Any> {
        threadLog("loadList")
        val sources: MutableList<Any> = ArrayList()
        val taskCenter: List<Task> = api.getTaskCenter()
        // Only the first looping mission becomes the header; it is taken out of its group
        for (taskTypesBean in taskCenter) {
            val loopMission = taskTypesBean.mission.firstOrNull { it.isLoop }
            if (loopMission != null) {
                headerMissionTask.postValue(loopMission)
                (taskTypesBean.mission as MutableList<MissionTask>).remove(loopMission)
                break
            }
        }
        // Runs after the header removal, so a group whose only mission was the header gets no
        // heading.
        for (taskTypesBean in taskCenter) {
            if (taskTypesBean.mission.isNotEmpty()) {
                // Example: groups A[m1,m2] and B[] give [TaskType(A), m1, m2].
                sources.add(TaskType(taskTypesBean.title, taskTypesBean.id))
                sources.addAll(taskTypesBean.mission)
            }
        }
        return sources
    }

    fun initUserInfo() {
        executeWithPageState { api.getUserInfo() }.onSuccess {
            AwUserManager.saveAwUserInfo(it)
        }.onError {

        }
    }

    override fun handleLoadTypeFetch(items: List<Any>, emptyList: Boolean) {
        super.handleLoadTypeFetch(items, emptyList)
        if (emptyList) {
            // Set after super, so this page state replaces whatever the base class set for an
            // empty fetch, and load-more is marked as ended.
            mPageState.value = PageState(PageStateType.NORMAL, loadType = LoadType.MORE)
            lLoadMoreState.value = LoadMoreState.STATE_END

        }
    }
}
