/*
 * Plain mutable holder for one row of a reward list, pairing a MissionUserLoopTaskReward with its
 * task name, claim multiple and claim status. Unlike the Parcelable task classes it has no Parcel
 * support, so it is passed only by reference, and callers fill it through the setters.
 */
package com.normevo.kwhttp.data.task;

import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;

/* 獎勵列表的一行:獎勵、所屬任務名、領取倍數和領取狀態 */
public class Reward {

    public MissionUserLoopTaskReward mission;

    public String taskName;

    public int rewardRate;

    public int receivedStatus;

    public MissionUserLoopTaskReward getMission() {
        return mission;
    }

    public void setMission(MissionUserLoopTaskReward mission) {
        this.mission = mission;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getRewardRate() {
        return rewardRate;
    }

    public void setRewardRate(int rewardRate) {
        this.rewardRate = rewardRate;
    }

    public int getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }
}
