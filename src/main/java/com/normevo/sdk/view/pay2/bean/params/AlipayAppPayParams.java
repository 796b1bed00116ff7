/*
 * Carries the signed order string that the Alipay SDK pays with, next to the order fields of
 * BasePayParams. CREATOR rebuilds it from a Parcel and writeToParcel writes it back, both handling
 * query after the base fields.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;

import com.normevo.sdk.view.pay2.bean.platform.AlipayParams;

/**
 * Method "alipayApp": paid in the Alipay app with the signed order string.
 */
public class AlipayAppPayParams extends BasePayParams<AlipayAppPayParams> implements AlipayParams {
    public String query;

    public AlipayAppPayParams() {
    }

    public AlipayAppPayParams(Parcel in) {
        super(in);
        // super(in) has already read orderNo, paymentGatewayMethodName and isPaid, so query is the
        // next string, just as writeToParcel writes it last.
        this.query = in.readString();
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.query);
    }

    public static final Creator<AlipayAppPayParams> CREATOR = new Creator<AlipayAppPayParams>() {
        @Override
        public AlipayAppPayParams createFromParcel(Parcel source) {
            return new AlipayAppPayParams(source);
        }

        @Override
        public AlipayAppPayParams[] newArray(int size) {
            return new AlipayAppPayParams[size];
        }
    };
}
