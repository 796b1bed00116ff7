package com.normevo.sdk;

/**
 * 支付结果监听器. code: 100 未初始化, 1 支付错误, 2 用户取消
 */
public interface AiWanPayListener {

    void onPaySuccess(String orderNo);

    void onPayFail(int code, String msg);
}
