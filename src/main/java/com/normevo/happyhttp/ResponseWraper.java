package com.normevo.happyhttp;

import com.normevo.kwhttp.data.task.alert.Alert;

/**
 * 服务器返回的信封 {status, msg, result, alert}。
 * status 为0表示成功;result 先按原样保存,再由 GsonRequest 解析为实际类型。
 */
public class ResponseWraper {
    public int status;
    public String msg;
    public Object result;
    public Alert alert;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public Alert getAlert() {
        return alert;
    }
}
