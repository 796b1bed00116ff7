package com.normevo.sdk.view.pay2;

/**
 * Result of one payment, passed from the platform fragment up to the pre-order dialog and its
 * activity.
 */
public interface PayCallback {

    /**
     * @param code 1 = 错误, 2 = 用户取消
     * @return true if the error was handled (the result page is shown)
     */
    boolean callBackPayError(int code, String msg, boolean flag);

    void callBackPaySuccess(String orderNo);
}
