/*
 * Request body for claiming a reward, naming the reward record and the multiple to claim it at.
 */
package com.normevo.kwhttp.data.task.api;

/* 領取獎勵的請求體 */
public class PickUpRewardParams {

    public int missionUserLoopTaskRewardId;

    /* 領取倍數 */
    public int multiple;

    public PickUpRewardParams(int missionUserLoopTaskRewardId, int multiple) {
        this.missionUserLoopTaskRewardId = missionUserLoopTaskRewardId;
        this.multiple = multiple;
    }
}
