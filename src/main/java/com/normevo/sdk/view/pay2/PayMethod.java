package com.normevo.sdk.view.pay2;

/**
 * The payment gateway methods; the names equal the server's paymentGatewayMethodName values.
 */
public enum PayMethod {
    wechatApp, wechatH5, alipayH5, alipayApp, huifubaoWechatH5, zero
}
