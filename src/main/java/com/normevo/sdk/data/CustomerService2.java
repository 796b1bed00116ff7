package com.normevo.sdk.data;

/**
 * 客服联系方式. type is "qq", "weixin" or "phone".
 */
public class CustomerService2 {
    public String type;
    public String number;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
