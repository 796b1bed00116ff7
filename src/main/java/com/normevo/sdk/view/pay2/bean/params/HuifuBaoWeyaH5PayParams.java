/*
 * Holds the gateway's H5 payment page URL, which getUrl serves to UrlPayParams handlers.
 * Parcelling writes the base order fields first and url last, and the Parcel constructor reads
 * them back in that same order.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;

import com.normevo.sdk.view.pay2.bean.platform.UrlPayParams;

/**
 * Method "huifubaoWechatH5" (汇付宝微信 H5 支付): paid on the gateway's web page.
 */
public class HuifuBaoWeyaH5PayParams extends BasePayParams<HuifuBaoWeyaH5PayParams> implements UrlPayParams {
    public String url;

    public HuifuBaoWeyaH5PayParams() {
    }

    public HuifuBaoWeyaH5PayParams(Parcel in) {
        super(in);
        // url is the last string in the parcel, so super(in) must read the base fields before it.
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

    public static final Creator<HuifuBaoWeyaH5PayParams> CREATOR = new Creator<HuifuBaoWeyaH5PayParams>() {
        @Override
        public HuifuBaoWeyaH5PayParams createFromParcel(Parcel source) {
            return new HuifuBaoWeyaH5PayParams(source);
        }

        @Override
        public HuifuBaoWeyaH5PayParams[] newArray(int size) {
            return new HuifuBaoWeyaH5PayParams[size];
        }
    };
}
