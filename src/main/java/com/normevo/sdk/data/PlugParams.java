/*
 * Holds the fields of a payment request and flattens them into an Android Parcel so they can
 * travel in an Intent or Bundle. CREATOR rebuilds the object on the receiving side.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PlugParams implements Parcelable {
    public String client_order_no;
    public long price;
    public String pay_type;
    public String subject;
    public String notify_url;
    public String transfer_app_key;

    public String getTransfer_app_key() {
        return transfer_app_key;
    }

    public void setTransfer_app_key(String transfer_app_key) {
        this.transfer_app_key = transfer_app_key;
    }

    public String getClient_order_no() {
        return client_order_no;
    }

    public void setClient_order_no(String client_order_no) {
        this.client_order_no = client_order_no;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    /**
     * Empty constructor for callers that fill the fields through setters.
     */
    public PlugParams() {
    }

    /**
     * Zero means the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here (a string, a long, then four strings) must match the reads in
        // PlugParams(Parcel); swapping two lines would put values into the wrong fields or misread
        // the long.
        dest.writeString(this.client_order_no);
        dest.writeLong(this.price);
        dest.writeString(this.pay_type);
        dest.writeString(this.subject);
        dest.writeString(this.notify_url);
        dest.writeString(transfer_app_key);
    }

    public PlugParams(Parcel in) {
        // Reads in exactly the order writeToParcel writes; a string written as null comes back as
        // null.
        this.client_order_no = in.readString();
        this.price = in.readLong();
        this.pay_type = in.readString();
        this.subject = in.readString();
        this.notify_url = in.readString();
        this.transfer_app_key = in.readString();
    }

    /**
     * Android finds this static field by name to recreate instances; newArray only allocates the
     * array, which the framework then fills.
     */
    public static final Parcelable.Creator<PlugParams> CREATOR = new Parcelable.Creator<PlugParams>() {
        @Override
        public PlugParams createFromParcel(Parcel source) {
            return new PlugParams(source);
        }

        @Override
        public PlugParams[] newArray(int size) {
            return new PlugParams[size];
        }
    };
}
