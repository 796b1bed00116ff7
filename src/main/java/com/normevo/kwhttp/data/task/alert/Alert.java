/*
 * Carries two lists of tasks through a Parcel. writeList stores each element with its type, and
 * the Parcel constructor reads the lists back in the same order: mission first, then
 * missionUserLoopTask.
 */
package com.normevo.kwhttp.data.task.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.kwhttp.data.task.MissionTask;

import java.util.ArrayList;
import java.util.List;

public class Alert implements Parcelable {
    public List<MissionTask> mission;

    public List<MissionUserLoopTask> missionUserLoopTask;

    public List<MissionTask> getMission() {
        return mission;
    }

    public void setMission(List<MissionTask> mission) {
        this.mission = mission;
    }

    public List<MissionUserLoopTask> getMissionUserLoopTask() {
        return missionUserLoopTask;
    }

    public void setMissionUserLoopTask(List<MissionUserLoopTask> missionUserLoopTask) {
        this.missionUserLoopTask = missionUserLoopTask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every element must be a type Parcel.writeList can write, such as a Parcelable.
        dest.writeList(this.mission);
        dest.writeList(this.missionUserLoopTask);
    }

    public Alert() {}

    public Alert(Parcel source) {
        // A fresh list is created before each readList call, because readList only appends into
        // the list it is given.
        this.mission = new ArrayList();
        // The MissionTask class loader is used to resolve the element classes named in the parcel.
        source.readList(this.mission, MissionTask.class.getClassLoader());
        this.missionUserLoopTask = new ArrayList();
        source.readList(this.missionUserLoopTask, MissionUserLoopTask.class.getClassLoader());
    }

    public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>() {
        public Alert createFromParcel(Parcel source) {
            return new Alert(source);
        }

        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };
}
