/*
 * Shows MissionTask entries in a bottom popup and logs each tap as a stat event. Tasks whose event
 * starts with an app start, open or install prefix go to the optional callback; every other task
 * is run through TaskUtils against the hosting activity. The popup closes after either path.
 */
package com.normevo.box.module.home.game.detail

import android.app.Activity
import android.view.View

import com.normevo.box.module.base.BaseBottomListPopup
import com.normevo.box.utils.StatHelper
import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.view.task.utils.TaskUtils

/**
 * 任务列表底部弹窗，应用类任务交给 callback 处理，其余任务直接执行
 */
class MissionListBottomPopup(val activity: Activity,
                             dataList: List<MissionTask>,
                             val callback: ((MissionTask) -> Unit)? = null) : BaseBottomListPopup<MissionTask>(activity, dataList) {

    override fun onBottomItemClick(view: View, missionTask: MissionTask, position: Int) {
        // context!! throws if the popup has no context at click time; the task title is sent as
        // the event value.
        StatHelper.sendEvent(context!!, "task_goto_click", missionTask.title)
        when {
            // Only these three prefixes are routed to the caller, so "app:install:..." reaches the
            // callback; if the callback is null, such a tap only logs and closes.
            missionTask.taskEvent.startsWith("app:start:") -> callback?.invoke(missionTask)
            missionTask.taskEvent.startsWith("app:open:") -> callback?.invoke(missionTask)
            missionTask.taskEvent.startsWith("app:install:") -> callback?.invoke(missionTask)
            else -> TaskUtils.attemptDoTask(missionTask, activity)
        }
        // Dismissal runs on every branch, including when the callback is null.
        dismiss()
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_app_task
    }

}
