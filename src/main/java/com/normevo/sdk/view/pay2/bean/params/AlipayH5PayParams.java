/*
 * Holds the URL of the gateway's H5 payment page, which UrlPayParams handlers read through getUrl,
 * next to the base order fields. It crosses as a Parcel, with url written and read after the base
 * fields.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;

import com.normevo.sdk.view.pay2.bean.platform.UrlPayParams;

/**
 * Method "alipayH5" (支付宝 H5 支付): paid on the gateway's web page.
 */
public class AlipayH5PayParams extends BasePayParams<AlipayH5PayParams> implements UrlPayParams {
    public String url;

    public AlipayH5PayParams() {
    }

    public AlipayH5PayParams(Parcel in) {
        super(in);
        // Read only after super(in) has consumed the three base fields; swapping the order would
        // misread every field.
        this.url = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
    }

    public static final Creator<AlipayH5PayParams> CREATOR = new Creator<AlipayH5PayParams>() {
        @Override
        public AlipayH5PayParams createFromParcel(Parcel source) {
            return new AlipayH5PayParams(source);
        }

        @Override
        public AlipayH5PayParams[] newArray(int size) {
            return new AlipayH5PayParams[size];
        }
    };
}
