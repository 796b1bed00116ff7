/*
 * Task record passed between components through a Parcel. It holds display texts, the event and
 * count that complete the task, status and loop timing, flags, the user's progress and two reward
 * lists. writeToParcel and the Parcel constructor must match field by field. The nested
 * MissionUser goes through writeParcelable and readParcelable with MissionUser's class loader, and
 * the two reward lists go as typed lists rebuilt by their element CREATORs.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/* 任務 */
public class MissionTask implements ITask {

    public String title;

    public String memo;

    public String icon;

    public String name;

    /* 任務事件,如 app:start:xx */
    public String taskEvent;

    /* 完成一次需要的事件次數 */
    public int taskEventCount;

    /* 0 進行中, 1 過期, 2 完成, 3 等待下一輪 */
    public int status;

    /* 距下一輪開始的秒數 */
    public int nextLoopWait;

    /* 一個循環的輪數 */
    public int loopTaskCount;

    /* 按鈕文字 */
    public String btn;

    /* 是否循環任務(簽到) */
    public boolean isLoop;

    /* 是否可看視頻多倍領取 */
    public boolean isOpenMultipleReward;

    /**
     * Parcelled as a nested Parcelable with its class name, and may be null both ways.
     */
    public MissionUser missionUser;

    /**
     * Parcelled as a typed list whose elements are rebuilt by NextTaskReward.CREATOR.
     */
    public List<NextTaskReward> nextTaskReward;

    /**
     * Each entry is one ListTaskReward, rebuilt by that class's CREATOR.
     */
    public List<ListTaskReward> listTaskReward;

    /**
     * Leaves strings and lists null, counts 0 and flags false.
     */
    public MissionTask() {}

    public String getTitle() {
        return title;
    }

    public String getMemo() {
        return memo;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTaskEvent() {
        return taskEvent;
    }

    public int getTaskEventCount() {
        return taskEventCount;
    }

    /**
     * Returns the raw code listed in the field note; no constant or enum maps it here.
     */
    public int getStatus() {
        return status;
    }

    public int getNextLoopWait() {
        return nextLoopWait;
    }

    public int getLoopTaskCount() {
        return loopTaskCount;
    }

    public String getBtn() {
        return btn;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public boolean isOpenMultipleReward() {
        return isOpenMultipleReward;
    }

    public MissionUser getMissionUser() {
        return missionUser;
    }

    public List<NextTaskReward> getNextTaskReward() {
        return nextTaskReward;
    }

    public List<ListTaskReward> getListTaskReward() {
        return listTaskReward;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.memo);
        dest.writeString(this.icon);
        dest.writeString(this.name);
        dest.writeString(this.taskEvent);
        dest.writeInt(this.taskEventCount);
        dest.writeInt(this.status);
        dest.writeInt(this.nextLoopWait);
        dest.writeInt(this.loopTaskCount);
        dest.writeString(this.btn);
        // Booleans go as bytes 1 or 0; reading takes any non-zero byte as true.
        dest.writeByte((byte) (this.isLoop ? 1 : 0));
        dest.writeByte((byte) (this.isOpenMultipleReward ? 1 : 0));
        // writeParcelable writes the class name before the object, so reading needs a class loader
        // that can load MissionUser.
        dest.writeParcelable(this.missionUser, flags);
        // writeTypedList writes a count, -1 for null, then each element without a class name, so
        // reading must name the element CREATOR.
        dest.writeTypedList(this.nextTaskReward);
        dest.writeTypedList(this.listTaskReward);
    }

    /**
     * A new field needs a write and a read at the same place in both methods; a mismatch shifts
     * every value read after it.
     */
    public MissionTask(Parcel source) {
        this.title = source.readString();
        this.memo = source.readString();
        this.icon = source.readString();
        this.name = source.readString();
        this.taskEvent = source.readString();
        this.taskEventCount = source.readInt();
        this.status = source.readInt();
        this.nextLoopWait = source.readInt();
        this.loopTaskCount = source.readInt();
        this.btn = source.readString();
        this.isLoop = source.readByte() != 0;
        this.isOpenMultipleReward = source.readByte() != 0;
        this.missionUser = source.readParcelable(MissionUser.class.getClassLoader());
        // A null list comes back as null, and an empty list comes back empty.
        this.nextTaskReward = source.createTypedArrayList(NextTaskReward.CREATOR);
        this.listTaskReward = source.createTypedArrayList(ListTaskReward.CREATOR);
    }

    /**
     * The public static CREATOR field is what Android looks up to rebuild a MissionTask from a
     * Parcel.
     */
    public static final Parcelable.Creator<MissionTask> CREATOR = new Parcelable.Creator<MissionTask>() {
        public MissionTask createFromParcel(Parcel source) {
            return new MissionTask(source);
        }

        // Allocates an array of the requested size with every slot null.
        public MissionTask[] newArray(int size) {
            return new MissionTask[size];
        }
    };
}
