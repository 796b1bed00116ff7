package com.normevo.sdk.view.pay2.bean;

import java.util.Map;

/**
 * The map returned by the Alipay SDK's PayTask.payV2: resultStatus, result and memo.
 */
public class AliPayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /** 9000: 订单支付成功 */
    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }

    /** 6001: 用户中途取消 */
    public boolean isCancel() {
        return "6001".equals(resultStatus);
    }

    public String getMemo() {
        return memo;
    }
}
