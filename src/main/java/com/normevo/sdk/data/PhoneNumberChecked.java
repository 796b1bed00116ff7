package com.normevo.sdk.data;

/**
 * 发送短信验证码的结果. code is filled only when the server sends it back.
 */
public class PhoneNumberChecked {
    public int id; // 短信id
    public String code;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
