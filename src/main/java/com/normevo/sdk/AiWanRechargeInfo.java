/*
 * Holds one request to top up an in-game wallet: the item title, which wallet, how many units, the
 * merchant order number, callback address and custom data, and the server and role it is for. All
 * fields start at their defaults and are filled through setters or direct field access before use.
 * Through Android's Parcelable contract, writeToParcel and the Parcel constructor flatten and
 * rebuild all eight fields in one fixed order, so an instance can be passed in an Intent or
 * Bundle.
 */
package com.normevo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class AiWanRechargeInfo implements Parcelable {
    public String title;           // 商品标题
    public long walletId;        // 游戏方的钱包Id（请以实际值为准）
    public int walletNum;        // 钱包数量
    public String orderId;            // 商户自己的订单号
    public String callbackUrl;        // 回调地址
    public String callbackInfo;       // 自定义信息
    public String serverId;        //当前游戏的服务器Id（请以游戏方的数据为准）
    public String roleId;        //当前登录的游戏角色ID（请以游戏方的数据为准）


    /**
     * Leaves walletId and walletNum at 0 and every String field at null, so each value the caller
     * needs has to be set before the object is parcelled or sent.
     */
    public AiWanRechargeInfo() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public int getWalletNum() {
        return walletNum;
    }

    public void setWalletNum(int walletNum) {
        this.walletNum = walletNum;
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
        // Prints walletId and walletNum inside quotes like the strings, and omits orderId,
        // serverId and roleId, so it is not a full dump of the parcelled fields.
        return "AwExChangeInfo{" +
                "title='" + title + '\'' +
                ", walletId='" + walletId + '\'' +
                ", walletNum='" + walletNum + '\'' +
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
        // Parcel holds values by position, so this sequence of a string, a long, an int and then
        // five strings must match the reads in the Parcel constructor one for one; a mismatch,
        // such as reading an int where a long was written, misaligns every later field.
        parcel.writeString(title);
        parcel.writeLong(walletId);
        parcel.writeInt(walletNum);
        parcel.writeString(orderId);
        parcel.writeString(callbackUrl);
        parcel.writeString(callbackInfo);
        parcel.writeString(serverId);
        parcel.writeString(roleId);
    }

    /**
     * Mirrors writeToParcel step by step; any field added to one method has to be added at the
     * same position in the other.
     */
    public AiWanRechargeInfo(Parcel parcel) {
        title = parcel.readString();
        walletId = parcel.readLong();
        walletNum = parcel.readInt();
        orderId = parcel.readString();
        callbackUrl = parcel.readString();
        callbackInfo = parcel.readString();
        serverId = parcel.readString();
        roleId = parcel.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * so it must stay public, static and final.
     */
    public static final Parcelable.Creator<AiWanRechargeInfo> CREATOR = new Parcelable.Creator<AiWanRechargeInfo>() {

        @Override
        public AiWanRechargeInfo createFromParcel(Parcel parcel) {
            return new AiWanRechargeInfo(parcel);
        }

        @Override
        public AiWanRechargeInfo[] newArray(int i) {
            return new AiWanRechargeInfo[i];
        }
    };

}
