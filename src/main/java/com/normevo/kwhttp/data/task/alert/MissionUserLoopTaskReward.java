/*
 * Holds one reward entry of a looping task: its id, the Wallet paid out, the first-time and loop
 * amounts, whether it has been received, and the multiplier. It serialises six values to a Parcel
 * in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * factory that MissionUserLoopTask passes to createTypedArrayList, so these entries can appear in
 * a typed list.
 */
package com.normevo.kwhttp.data.task.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.kwhttp.data.task.ITask;
import com.normevo.kwhttp.data.task.Wallet;

/* 任務獎勵 */
public class MissionUserLoopTaskReward implements Parcelable , ITask {

    /* 狀態Id*/
    public int id;

    /* 任務獎勵*/
    public Wallet wallet;

    /* 首次*/
    public int taskAmount;

    /* 循環*/
    public int loopAmount;

    /* 是否已領取*/
    public boolean isReceived;

    /* 幾倍模式*/
    public int multiple;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public int getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(int taskAmount) {
        this.taskAmount = taskAmount;
    }

    public int getLoopAmount() {
        return loopAmount;
    }

    public void setLoopAmount(int loopAmount) {
        this.loopAmount = loopAmount;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // The wallet is written with its class name, so a null wallet is stored as a null marker
        // and read back as null.
        dest.writeParcelable(this.wallet, flags);
        dest.writeInt(this.taskAmount);
        dest.writeInt(this.loopAmount);
        // Parcel has no boolean writer in this code path, so the flag travels as a byte of 1 or 0.
        dest.writeByte((byte)(this.isReceived ? 1 : 0));
        dest.writeInt(this.multiple);
    }

    public MissionUserLoopTaskReward() {}

    /**
     * Each read must match the position of the corresponding write above; inserting a field in
     * only one place would misread every field after it.
     */
    public MissionUserLoopTaskReward(Parcel source) {
        this.id = source.readInt();
        this.wallet = source.readParcelable(Wallet.class.getClassLoader());
        this.taskAmount = source.readInt();
        this.loopAmount = source.readInt();
        // Any non-zero byte counts as received.
        this.isReceived = source.readByte() != 0;
        this.multiple = source.readInt();
    }

    /**
     * This Creator is used as the element factory when a typed list of these entries is read.
     */
    public static final Creator<MissionUserLoopTaskReward> CREATOR = new Creator<MissionUserLoopTaskReward>() {
        public MissionUserLoopTaskReward createFromParcel(Parcel source) {
            return new MissionUserLoopTaskReward(source);
        }

        public MissionUserLoopTaskReward[] newArray(int size) {
            return new MissionUserLoopTaskReward[size];
        }
    };
}
