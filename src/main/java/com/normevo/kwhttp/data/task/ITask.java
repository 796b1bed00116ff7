package com.normevo.kwhttp.data.task;

import android.os.Parcelable;

/**
 * 弹窗队列中的任务(MissionTask 或 MissionUserLoopTask),可通过 Intent 传递
 */
public interface ITask extends Parcelable {
}
