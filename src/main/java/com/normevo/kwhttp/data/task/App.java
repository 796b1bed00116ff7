/*
 * Parcelable with a single title, which writeToParcel and the Parcel constructor pass as one
 * string.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

/* 錢包所屬的遊戲 */
public class App implements Parcelable {

    public String title;

    public String getTitle() {
        return title;
    }

    /**
     * Leaves title null until it is set or read from a Parcel.
     */
    public App() {}

    public App(Parcel source) {
        this.title = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    /**
     * The public static CREATOR field is what Android looks up to rebuild an App, or an array of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<App> CREATOR = new Parcelable.Creator<App>() {
        public App createFromParcel(Parcel source) {
            return new App(source);
        }

        public App[] newArray(int size) {
            return new App[size];
        }
    };
}
