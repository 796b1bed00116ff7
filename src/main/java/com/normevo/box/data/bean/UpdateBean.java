/*
 * ApkBean subtype that adds an observable ApkExtendInfo slot for data binding alongside the fields
 * inherited from ApkBean. Parceling is delegated entirely to ApkBean. apkExtendInfo is transient
 * and never written, so a bean rebuilt from a Parcel starts with an empty observable.
 */
package com.normevo.box.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import com.normevo.sdk.data.ApkBean;
import com.peldevia.apk.ApkExtendInfo;

public class UpdateBean extends ApkBean {
    public transient ObservableField<ApkExtendInfo> apkExtendInfo = new ObservableField<>();

    public UpdateBean() {
    }

    public UpdateBean(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets a Parcel rebuild the object as an UpdateBean rather than an ApkBean, through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UpdateBean> CREATOR = new Parcelable.Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };
}
