/*
 * Holds one purchase request: the amount, item title, merchant order number, callback address and
 * custom data, plus the server and role it is for. The three-argument constructor sets only the
 * first three fields, and the rest are filled through setters or direct field access. Through
 * Android's Parcelable contract, writeToParcel and the Parcel constructor flatten and rebuild all
 * seven fields in one fixed order, so an instance can be passed in an Intent or Bundle.
 */
package com.normevo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class AiWanPayInfo implements Parcelable {
    public long amount;               // 交易金额
    public String subject;            // 交易商品的标题
    public String orderId;            // 商户自己的订单号
    public String callbackUrl;        // 回调地址
    public String callbackInfo;       // 自定义信息
    public String serverId;        //当前游戏的服务器Id（请以游戏方的数据为准）
    public String roleId;        //当前登录的游戏角色ID（请以游戏方的数据为准）

    /**
     * Only amount, subject and orderId are set here; callbackUrl, callbackInfo, serverId and
     * roleId stay null until assigned, and a null is carried through the parcel as null.
     */
    public AiWanPayInfo(long amount, String subject, String orderId) {
        this.amount = amount;
        this.subject = subject;
        this.orderId = orderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getCallbackInfo() {
        return callbackInfo;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    @Override
    public String toString() {
        // The amount is printed under the key price, and serverId and roleId are left out, so this
        // output does not show every field that gets parcelled.
        return "KwPayInfo{" +
                "price=" + amount +
                ", subject='" + subject + '\'' +
                ", orderId='" + orderId + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                ", callbackInfo='" + callbackInfo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel holds values by position, not by name, so this write order (long first, then six
        // strings) must match the read order in the Parcel constructor below exactly; adding,
        // removing or reordering a field on only one side shifts every later value into the wrong
        // field.
        parcel.writeLong(amount);
        parcel.writeString(subject);
        parcel.writeString(orderId);
        parcel.writeString(callbackUrl);
        parcel.writeString(callbackInfo);
        parcel.writeString(serverId);
        parcel.writeString(roleId);
    }

    /**
     * Reads the fields back in the same order that writeToParcel wrote them; the platform calls it
     * through CREATOR.createFromParcel.
     */
    public AiWanPayInfo(Parcel parcel) {
        amount = parcel.readLong();
        subject = parcel.readString();
        orderId = parcel.readString();
        callbackUrl = parcel.readString();
        callbackInfo = parcel.readString();
        serverId = parcel.readString();
        roleId = parcel.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel, so it must stay public, static and final.
     */
    public static final Parcelable.Creator<AiWanPayInfo> CREATOR = new Parcelable.Creator<AiWanPayInfo>() {

        @Override
        public AiWanPayInfo createFromParcel(Parcel parcel) {
            return new AiWanPayInfo(parcel);
        }

        @Override
        public AiWanPayInfo[] newArray(int i) {
            // Returns an array of the requested length with every slot null; Parcel fills the
            // slots itself when it reads a typed array.
            return new AiWanPayInfo[i];
        }
    };

}
