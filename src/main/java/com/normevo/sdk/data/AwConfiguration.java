/*
 * Parcelable holder for two nullable feature switches, one for an app center and one for red-pack
 * missions. Both are written and read as tagged values, in the same order, so null (unset) stays
 * distinct from false after parcelling.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AwConfiguration implements Parcelable {
    public Boolean isOpenAppCenter;
    public Boolean isOpenRedPackMission;

    public Boolean getOpenRedPackMission() {
        return isOpenRedPackMission;
    }

    public void setOpenRedPackMission(Boolean openRedPackMission) {
        isOpenRedPackMission = openRedPackMission;
    }

    public Boolean getIsOpenAppCenter() {
        return isOpenAppCenter;
    }

    public void setIsOpenAppCenter(Boolean isOpenAppCenter) {
        this.isOpenAppCenter = isOpenAppCenter;
    }

    public AwConfiguration() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters: isOpenAppCenter first, then isOpenRedPackMission, matching
     * AwConfiguration(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isOpenAppCenter);
        dest.writeValue(this.isOpenRedPackMission);
    }

    /**
     * Reads in writeToParcel's order; swapping the two lines would swap the switches.
     */
    public AwConfiguration(Parcel in) {
        this.isOpenAppCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isOpenRedPackMission = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<AwConfiguration> CREATOR = new Creator<AwConfiguration>() {
        @Override
        public AwConfiguration createFromParcel(Parcel source) {
            return new AwConfiguration(source);
        }

        @Override
        public AwConfiguration[] newArray(int size) {
            return new AwConfiguration[size];
        }
    };

    @Override
    public String toString() {
        return "AwConfiguration{" +
                "isOpenAppCenter=" + isOpenAppCenter +
                ", isOpenRedPackMission=" + isOpenRedPackMission +
                '}';
    }
}
