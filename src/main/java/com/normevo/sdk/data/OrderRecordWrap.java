/*
 * Wraps order records for a list that mixes two kinds of rows. A date row is built from a date
 * string and has isDateObj set. An order row is copied from an OrderRecord, with isDateObj false
 * and time and date left null until set.
 */
package com.normevo.sdk.data;

public class OrderRecordWrap extends OrderRecord {
    public String time;

    public String date;
    public boolean isDateObj;

    public OrderRecordWrap(String date) {
        this.date = date;
        this.isDateObj = true;
    }

    /**
     * Copies eleven properties through the setters; only these carry over from the source record.
     */
    public OrderRecordWrap(OrderRecord orderRecord) {
        this.setCreateTime(orderRecord.getCreateTime());
        this.setOrderNo(orderRecord.getOrderNo());
        this.setOriginalPrice(orderRecord.getOriginalPrice());
        this.setPayablePrice(orderRecord.getPayablePrice());
        this.setPayStatus(orderRecord.getPayStatus());
        this.setPayType(orderRecord.getPayType());
        this.setRechargeType(orderRecord.getRechargeType());
        this.setRoleName(orderRecord.getRoleName());
        this.setPartyName(orderRecord.getPartyName());
        this.setServerName(orderRecord.getServerName());
        this.setSubject(orderRecord.getSubject());
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isDateObj() {
        return isDateObj;
    }

    public void setDateObj(boolean dateObj) {
        isDateObj = dateObj;
    }

}
