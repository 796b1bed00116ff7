package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of submitOrder. Gson picks the subclass from paymentGatewayMethodName (see SDKData), and
 * the params travel to the platform fragment as the "params" Parcelable. The type parameter only
 * marks the concrete params type; callers use the raw type or BasePayParams<?>.
 */
public abstract class BasePayParams<T> implements Parcelable {
    public String orderNo;
    public String paymentGatewayMethodName;
    public int isPaid; // 1 = 已支付

    public BasePayParams() {
    }

    public BasePayParams(Parcel in) {
        this.orderNo = in.readString();
        this.paymentGatewayMethodName = in.readString();
        this.isPaid = in.readInt();
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentGatewayMethodName() {
        return paymentGatewayMethodName;
    }

    public int getIsPaid() {
        return isPaid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match BasePayParams(Parcel); subclasses write their own fields after these.
        dest.writeString(this.orderNo);
        dest.writeString(this.paymentGatewayMethodName);
        dest.writeInt(this.isPaid);
    }
}
