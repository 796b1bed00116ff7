package com.normevo.sdk.view.pay2.bean.platform;

/**
 * Pay params handled by the Alipay SDK.
 */
public interface AlipayParams {

    /** The signed order string for PayTask.payV2. */
    String getQuery();
}
