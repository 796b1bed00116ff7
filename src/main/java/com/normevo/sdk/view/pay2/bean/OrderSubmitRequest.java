package com.normevo.sdk.view.pay2.bean;

/**
 * Body of submitOrder: the pre-order to pay and the chosen gateway method. The id is null when
 * nothing is left to pay.
 */
public class OrderSubmitRequest {
    public Long paymentGatewayMethodId;
    public String orderNo;

    public OrderSubmitRequest(Long paymentGatewayMethodId, String orderNo) {
        this.paymentGatewayMethodId = paymentGatewayMethodId;
        this.orderNo = orderNo;
    }
}
