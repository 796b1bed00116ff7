/*
 * Describes one wallet (its title, icon, unit, type, coupon text and refund settings) together
 * with the player's balance and the owning app, and carries it as a Parcel. CREATOR builds
 * instances through the Parcel constructor, which mirrors writeToParcel. Only title and icon have
 * setters; every other field is filled by direct assignment or from a Parcel.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

/*
* 錢包(金幣、現金、優惠券)
* */
public class Wallet implements Parcelable {

    public int id;

    public String title;

    public String icon;

    /* 單位 */
    public String unit;

    public String memo;

    /* coin / money / coupon... */
    public String type;

    /* 優惠券面額文字 */
    public String couponTitle;

    /* 玩家在此錢包的數額 */
    public WalletUser walletUser;

    public App app;

    /* 返還比例 */
    public int refundRate;

    /* 是否可返還 */
    public boolean isRefundable;

    /**
     * Leaves the strings and nested objects null, the numbers at zero and isRefundable false until
     * they are assigned.
     */
    public Wallet() {}

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUnit() {
        return unit;
    }

    public String getMemo() {
        return memo;
    }

    public String getType() {
        return type;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public WalletUser getWalletUser() {
        return walletUser;
    }

    public App getApp() {
        return app;
    }

    public int getRefundRate() {
        return refundRate;
    }

    public boolean isRefundable() {
        return isRefundable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.unit);
        dest.writeString(this.memo);
        dest.writeString(this.type);
        dest.writeString(this.couponTitle);
        // Nested Parcelables are written with the same flags and read back with their own class
        // loaders; a null walletUser or app stays null after the round trip.
        dest.writeParcelable(this.walletUser, flags);
        dest.writeParcelable(this.app, flags);
        dest.writeInt(this.refundRate);
        // The boolean is stored as byte 1 or 0 and restored by the != 0 test at the end of the
        // constructor, so the byte must stay the last value written.
        dest.writeByte((byte) (this.isRefundable ? 1 : 0));
    }

    public Wallet(Parcel source) {
        this.id = source.readInt();
        this.title = source.readString();
        this.icon = source.readString();
        this.unit = source.readString();
        this.memo = source.readString();
        this.type = source.readString();
        this.couponTitle = source.readString();
        this.walletUser = source.readParcelable(WalletUser.class.getClassLoader());
        this.app = source.readParcelable(App.class.getClassLoader());
        this.refundRate = source.readInt();
        this.isRefundable = source.readByte() != 0;
    }

    public static final Parcelable.Creator<Wallet> CREATOR = new Parcelable.Creator<Wallet>() {
        public Wallet createFromParcel(Parcel source) {
            return new Wallet(source);
        }

        public Wallet[] newArray(int size) {
            return new Wallet[size];
        }
    };
}
