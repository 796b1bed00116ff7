/*
 * Loads the profile page's user info and task-center missions through MainApi. requestData starts
 * both requests, each wrapped in executeWithPageState. The user info result is saved to
 * AwUserManager. The mission groups are split into one header loop task and a flattened list of
 * the remaining missions, published through two LiveData fields.
 */
package com.normevo.box.module.home.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.WithUserInfoViewModel
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.data.AwUserManager

class ProfileViewModel(val api: MainApi, application: Application) :
    WithUserInfoViewModel(application) {

    val headerMissionTask by lazy {
        MutableLiveData<MissionTask>()
    }

    val otherMissionTasks by lazy {
        MutableLiveData<List<MissionTask>>()
    }

    fun requestData() {
        requestUserInfo()
        requestTasks()
    }

    fun requestTasks() {
        executeWithPageState {
            val missionCenterList = api.getTaskCenter()
            // The first loop mission becomes the header task and is taken out of its list
            for (item in missionCenterList) {
                val loopTask = item.mission.find { task -> task.isLoop }
                // If no group holds a loop task, headerMissionTask is not posted and keeps
                // whatever value it had before.
                if (loopTask != null) {
                    headerMissionTask.postValue(loopTask)
                    (item.mission as MutableList<MissionTask>).remove(loopTask)
                    break
                }
            }
            val tasks = mutableListOf<MissionTask>()
            // Flattens the groups in order after the header's removal, so groups of 3 and 2
            // missions with one loop task yield 4 tasks.
            missionCenterList.forEach { tasks.addAll(it.mission) }
            tasks
        }.onSuccess { otherMissionTasks.value = it }
            .onError {  }
    }


    fun requestUserInfo() {
        executeWithPageState {
            api.getUserInfo()
        }.onSuccess { AwUserManager.saveAwUserInfo(it) }
            .onError { it.printStackTrace() }
    }
}
