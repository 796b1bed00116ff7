/*
 * Describes one looping task. It pairs an id with its MissionTask and a list of reward entries,
 * and round-trips all three through a Parcel in the order id, mission, rewards. The mission is
 * written with writeParcelable, so its class name travels with it. The rewards use writeTypedList,
 * which stores no class names; they can only be rebuilt with MissionUserLoopTaskReward.CREATOR. A
 * reader must follow this same field order.
 */
package com.normevo.kwhttp.data.task.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.kwhttp.data.task.ITask;
import com.normevo.kwhttp.data.task.MissionTask;

import java.util.List;

/* 任務列表 */
public class MissionUserLoopTask implements ITask {

    public int id;

    public MissionTask mission;

    /**
     * Each entry holds the amounts and received state for one reward of this task.
     */
    public List<MissionUserLoopTaskReward> missionUserLoopTaskReward;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MissionTask getMission() {
        return mission;
    }

    public void setMission(MissionTask mission) {
        this.mission = mission;
    }

    public List<MissionUserLoopTaskReward> getMissionUserLoopTaskReward() {
        return missionUserLoopTaskReward;
    }

    public void setMissionUserLoopTaskReward(List<MissionUserLoopTaskReward> missionUserLoopTaskReward) {
        this.missionUserLoopTaskReward = missionUserLoopTaskReward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeParcelable(this.mission, flags);
        // A typed list carries no per-element type, so the reader must supply the matching
        // CREATOR, as the Parcel constructor does.
        dest.writeTypedList(this.missionUserLoopTaskReward);
    }

    public MissionUserLoopTask() {}

    public MissionUserLoopTask(Parcel source) {
        this.id = source.readInt();
        this.mission = source.readParcelable(MissionTask.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so this field can be
        // null after unparcelling.
        this.missionUserLoopTaskReward = source.createTypedArrayList(MissionUserLoopTaskReward.CREATOR);
    }

    public static final Parcelable.Creator<MissionUserLoopTask> CREATOR = new Parcelable.Creator<MissionUserLoopTask>() {
        public MissionUserLoopTask createFromParcel(Parcel source) {
            return new MissionUserLoopTask(source);
        }

        public MissionUserLoopTask[] newArray(int size) {
            return new MissionUserLoopTask[size];
        }
    };
}
