/*
 * Parcelable bundle of the data a start call yields: the user profile, optional update information
 * and a free-form configuration map. The two typed parts are parcelled through their own CREATOR
 * classes, while the map is written as a Java-serialized HashMap. Write and read order must stay
 * user, update, configuration.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class AwStartInfo implements Parcelable {
    public AwUserInfo user;
    public ApkBean update;
    /**
     * Values must be Serializable, because writeToParcel stores the whole map with
     * writeSerializable.
     */
    public HashMap<String,Object> configuration;

    public HashMap<String, Object> getConfiguration() {
        return configuration;
    }

    public void setConfiguration(HashMap<String, Object> configuration) {
        this.configuration = configuration;
    }

    public AwUserInfo getUser() {
        return user;
    }

    public void setUser(AwUserInfo user) {
        this.user = user;
    }

    public ApkBean getUpdate() {
        return update;
    }

    public void setUpdate(ApkBean update) {
        this.update = update;
    }

    public AwStartInfo() {
    }

    @Override
    public String toString() {
        return "AwStartInfo{" +
                "user=" + user +
                ", update=" + update +
                ", configuration=" + configuration +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written with writeParcelable so they can be null; the read side must
        // supply each class's class loader in this same order.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.update, flags);
        dest.writeSerializable(this.configuration);
    }

    public AwStartInfo(Parcel in) {
        this.user = in.readParcelable(AwUserInfo.class.getClassLoader());
        this.update = in.readParcelable(ApkBean.class.getClassLoader());
        // readSerializable returns an untyped object, so the cast to HashMap is unchecked; values
        // come back as deserialized copies.
        this.configuration = (HashMap<String, Object>) in.readSerializable();
    }

    public static final Creator<AwStartInfo> CREATOR = new Creator<AwStartInfo>() {
        @Override
        public AwStartInfo createFromParcel(Parcel source) {
            return new AwStartInfo(source);
        }

        @Override
        public AwStartInfo[] newArray(int size) {
            return new AwStartInfo[size];
        }
    };
}
