/*
 * Holds a reward amount and the time window it applies to, and writes both into an Android Parcel
 * so the object can be rebuilt on the other side. The outer class writes amount first, then the
 * nested ExpireTime. ExpireTime writes start and then end as epoch milliseconds, with -1 standing
 * for null. Each reading constructor reads fields in exactly the order its writeToParcel wrote
 * them. Changing one side without the other shifts every later field.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/*
* 錢包
* 玩家獎勵方案
* */
public class WalletUser implements Parcelable {
    /*方案結束時間*/
    public ExpireTime expireTime;
    /*獲得金額*/
    public float amount;

    public ExpireTime getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(ExpireTime expireTime) {
        this.expireTime = expireTime;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public WalletUser() {}

    public static class ExpireTime implements Parcelable {
        /*方案期間-開始*/
        public Date start;
        /*方案期間-結束*/
        public Date end;

        public Date getStart() {
            return start;
        }

        public void setStart(Date start) {
            this.start = start;
        }

        public Date getEnd() {
            return end;
        }

        public void setEnd(Date end) {
            this.end = end;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // -1 marks a null Date, so a Date set to exactly -1 ms before the epoch would come
            // back as null after a round trip.
            dest.writeLong(null != start ? start.getTime() : -1);
            dest.writeLong(null != end ? end.getTime() : -1);
        }

        public ExpireTime() {}

        public ExpireTime(Parcel source) {
            long time = source.readLong();
            // Reads start before end, matching the write order above.
            start = time == -1L ? null : new Date(time);
            time = source.readLong();
            end = time == -1L ? null : new Date(time);
        }

        public static final Parcelable.Creator<ExpireTime> CREATOR = new Parcelable.Creator<ExpireTime>() {
            public ExpireTime createFromParcel(Parcel source) {
                return new ExpireTime(source);
            }

            public ExpireTime[] newArray(int size) {
                return new ExpireTime[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amount);
        // writeParcelable records the class name ahead of the fields, so a null expireTime is
        // written as a null marker and read back as null.
        dest.writeParcelable(expireTime , flags);
    }

    public WalletUser(Parcel source) {
        // amount comes first because writeToParcel writes it before expireTime.
        amount = source.readFloat();
        expireTime = source.readParcelable(ExpireTime.class.getClassLoader());
    }

    public static final Parcelable.Creator<WalletUser> CREATOR = new Parcelable.Creator<WalletUser>() {
        public WalletUser createFromParcel(Parcel source) {
            return new WalletUser(source);
        }

        public WalletUser[] newArray(int size) {
            return new WalletUser[size];
        }
    };
}
