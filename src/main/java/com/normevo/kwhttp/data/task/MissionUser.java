/*
 * Holds a player's progress counters on a looping mission task and carries them between Android
 * components as a Parcel. writeToParcel writes the three counts and the Parcel constructor reads
 * them back in the same order, and CREATOR builds instances through that constructor. A new field
 * must therefore be added at the same place in both methods.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

/* 玩家在任務上的進度 */
public class MissionUser implements Parcelable {

    /* 本輪已完成的事件次數 */
    public int lastLoopLastTaskEventCount;

    /* 已連續完成的輪數 */
    public int loopTaskHeapCount;

    /* 上一輪結束時連續完成的輪數 */
    public int lastLoopTaskHeapCount;

    /**
     * Leaves every count at zero; the Parcel constructor is the path that fills them from a
     * Parcel.
     */
    public MissionUser() {}

    public int getLastLoopLastTaskEventCount() {
        return lastLoopLastTaskEventCount;
    }

    public int getLoopTaskHeapCount() {
        return loopTaskHeapCount;
    }

    public int getLastLoopTaskHeapCount() {
        return lastLoopTaskHeapCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.lastLoopLastTaskEventCount);
        dest.writeInt(this.loopTaskHeapCount);
        dest.writeInt(this.lastLoopTaskHeapCount);
    }

    public MissionUser(Parcel source) {
        this.lastLoopLastTaskEventCount = source.readInt();
        this.loopTaskHeapCount = source.readInt();
        this.lastLoopTaskHeapCount = source.readInt();
    }

    public static final Parcelable.Creator<MissionUser> CREATOR = new Parcelable.Creator<MissionUser>() {
        public MissionUser createFromParcel(Parcel source) {
            return new MissionUser(source);
        }

        public MissionUser[] newArray(int size) {
            return new MissionUser[size];
        }
    };
}
