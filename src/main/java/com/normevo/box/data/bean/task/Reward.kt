/*
 * Wraps a loop-task reward with a task name that defaults to empty and an ObservableBoolean flag
 * that starts false, which data-binding views can observe.
 */
package com.normevo.box.data.bean.task

import androidx.databinding.ObservableBoolean

import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward

class Reward(val mission: MissionUserLoopTaskReward, val taskName: String = "", val receiver: ObservableBoolean = ObservableBoolean(false))
