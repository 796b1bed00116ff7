/*
 * Holds one reward entry: an id, two counts, a multiple and whether it was received, with public
 * fields and bean accessors.
 */
package com.normevo.sdk.data;

public class RewardInfo {
    public int id;
    public int taskAmount;
    public int loopAmount;
    public boolean isReceived;// 是否已领取

    public int multiple;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(int taskAmount) {
        this.taskAmount = taskAmount;
    }

    public int getLoopAmount() {
        return loopAmount;
    }

    public void setLoopAmount(int loopAmount) {
        this.loopAmount = loopAmount;
    }

    /**
     * The getter is isIsReceived and the setter is setIsReceived, so bean-style tools see the
     * property as isReceived.
     */
    public boolean isIsReceived() {
        return isReceived;
    }

    public void setIsReceived(boolean isReceived) {
        this.isReceived = isReceived;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
