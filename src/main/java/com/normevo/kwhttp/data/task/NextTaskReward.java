/*
 * Describes the reward for completing a task as a one-time amount, a loop amount and the wallet
 * they are paid into, and carries them as a Parcel. writeToParcel and the Parcel constructor
 * handle the fields in the same order, ending with the UI-only first-item flag.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

/* 完成任務可得的獎勵 */
public class NextTaskReward implements Parcelable {

    /* 首次 */
    public int taskAmount;

    /* 循環 */
    public int loopAmount;

    public Wallet wallet;

    /* 列表中的第一項(界面用,不來自服務器) */
    public transient boolean isFirstItem;

    public NextTaskReward() {}

    public int getTaskAmount() {
        return taskAmount;
    }

    public int getLoopAmount() {
        return loopAmount;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskAmount);
        dest.writeInt(this.loopAmount);
        dest.writeParcelable(this.wallet, flags);
        dest.writeByte((byte) (this.isFirstItem ? 1 : 0));
    }

    public NextTaskReward(Parcel source) {
        this.taskAmount = source.readInt();
        this.loopAmount = source.readInt();
        // Reads the nested Wallet with Wallet's class loader; a null wallet written by
        // writeParcelable comes back as null.
        this.wallet = source.readParcelable(Wallet.class.getClassLoader());
        this.isFirstItem = source.readByte() != 0;
    }

    public static final Parcelable.Creator<NextTaskReward> CREATOR = new Parcelable.Creator<NextTaskReward>() {
        public NextTaskReward createFromParcel(Parcel source) {
            return new NextTaskReward(source);
        }

        public NextTaskReward[] newArray(int size) {
            return new NextTaskReward[size];
        }
    };
}
