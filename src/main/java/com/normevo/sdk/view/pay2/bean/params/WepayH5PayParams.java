/*
 * Wraps the gateway's H5 payment page URL with the base order fields, for handlers of
 * UrlPayParams. writeToParcel and the Parcel constructor keep url after the base fields, so both
 * sides match.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;

import com.normevo.sdk.view.pay2.bean.platform.UrlPayParams;

/**
 * Method "wechatH5" (微信 H5 支付): paid on the gateway's web page.
 */
public class WepayH5PayParams extends BasePayParams<WepayH5PayParams> implements UrlPayParams {
    public String url;

    public WepayH5PayParams() {
    }

    public WepayH5PayParams(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, the position from which the Parcel constructor reads url.
        dest.writeString(this.url);
    }

    public static final Creator<WepayH5PayParams> CREATOR = new Creator<WepayH5PayParams>() {
        @Override
        public WepayH5PayParams createFromParcel(Parcel source) {
            return new WepayH5PayParams(source);
        }

        @Override
        public WepayH5PayParams[] newArray(int size) {
            return new WepayH5PayParams[size];
        }
    };
}
