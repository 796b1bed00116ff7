package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;

/**
 * Method "zero": nothing is left to pay, or the order is already paid.
 */
public class PaidPayParams extends BasePayParams<PaidPayParams> {

    public PaidPayParams() {
    }

    public PaidPayParams(Parcel in) {
        super(in);
    }

    public static final Creator<PaidPayParams> CREATOR = new Creator<PaidPayParams>() {
        @Override
        public PaidPayParams createFromParcel(Parcel source) {
            return new PaidPayParams(source);
        }

        @Override
        public PaidPayParams[] newArray(int size) {
            return new PaidPayParams[size];
        }
    };
}
