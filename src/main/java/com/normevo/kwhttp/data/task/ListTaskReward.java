/*
 * One day or round of a looping task's rewards: the reward list and a done flag, plus an index the
 * screen fills in. It is Parcelable; writeToParcel writes the list, then the flag as a byte, then
 * the index, and the Parcel constructor reads them back in the same order.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/* 簽到等循環任務中某一天(輪)的獎勵 */
public class ListTaskReward implements Parcelable {

    public List<NextTaskReward> taskReward;

    /* 是否已完成 */
    public boolean isActive;

    /* 第幾天,從1開始(界面用,不來自服務器) */
    public transient int index;

    /**
     * Leaves the list null, the flag false and the index 0.
     */
    public ListTaskReward() {}

    public List<NextTaskReward> getTaskReward() {
        return taskReward;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.taskReward);
        // The flag goes as byte 1 or 0; on reading, any non-zero byte means true.
        dest.writeByte((byte) (this.isActive ? 1 : 0));
        // transient has no effect on Parcel, which writes each field explicitly, so the index
        // survives parcelling.
        dest.writeInt(this.index);
    }

    public ListTaskReward(Parcel source) {
        // A list written as null comes back as null, and an empty list comes back empty.
        this.taskReward = source.createTypedArrayList(NextTaskReward.CREATOR);
        this.isActive = source.readByte() != 0;
        this.index = source.readInt();
    }

    /**
     * Android uses CREATOR to rebuild single objects and arrays; MissionTask also uses it as the
     * element creator for its listTaskReward.
     */
    public static final Parcelable.Creator<ListTaskReward> CREATOR = new Parcelable.Creator<ListTaskReward>() {
        public ListTaskReward createFromParcel(Parcel source) {
            return new ListTaskReward(source);
        }

        public ListTaskReward[] newArray(int size) {
            return new ListTaskReward[size];
        }
    };
}
