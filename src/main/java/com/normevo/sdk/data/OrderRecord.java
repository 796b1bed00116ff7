/*
 * Plain mutable holder for one order in an order list: time, order number, two prices, pay status
 * and type, recharge type, role, party, server and subject, each with a getter and setter. Unlike
 * SubAccount, which keeps its time as a Date, nothing here is parsed, so sorting by time or adding
 * prices needs the caller to convert the text first.
 */
package com.normevo.sdk.data;

/**
 * 订单记录; every value is kept as the text the server sends.
 */
public class OrderRecord {
    public String createTime;
    public String orderNo;
    /**
     * Two prices are kept side by side; nothing here compares or computes them, so any difference
     * shown must be worked out by the caller after parsing.
     */
    public String originalPrice;
    public String payablePrice;
    public String payStatus;
    public String payType;
    public String rechargeType;
    public String roleName;
    public String partyName;
    public String serverName;
    public String subject;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(String payablePrice) {
        this.payablePrice = payablePrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
