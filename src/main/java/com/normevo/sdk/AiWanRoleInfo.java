/*
 * Describes the game role that is logged in: its ID, name, level, VIP level, balance, server and
 * guild, along with the ID of the SDK user who owns it. The role fields come in through the
 * eight-argument constructor or by direct assignment. The SDK user ID is filled in separately by
 * setCurrentRoleId, which reads it from AwUserManager.
 */
package com.normevo.sdk;

import com.normevo.sdk.data.AwUserManager;

public class AiWanRoleInfo {
    public String roleId;        // 当前登录的玩家角色ID
    public String roleName;      // 当前登录的玩家角色名
    public String roleLevel;     // 当前登录的玩家角色等级
    public String roleVip;       // 当前登录的玩家VIP等级
    public String roleBalance; // 当前登录的玩家角色游戏币数量
    public String serverId;      // 当前登录的服务器ID
    public String serverName;    // 当前登录的服务器名称
    public String partyName;  // 游戏中玩家所属公会名称
    public long appUserAccountId;// 当前SDK用户的ID

    public AiWanRoleInfo() {
    }

    /**
     * This constructor leaves appUserAccountId at 0, so setCurrentRoleId has to be called
     * afterwards to link the role to the SDK user.
     */
    public AiWanRoleInfo(String roleId, String roleName, String roleLevel, String roleVip,
            String roleBalance, String serverId, String serverName, String partyName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.roleVip = roleVip;
        this.roleBalance = roleBalance;
        this.serverId = serverId;
        this.serverName = serverName;
        this.partyName = partyName;
    }

    /*设置当前角色对应的SDK用户ID*/
    public void setCurrentRoleId() {
        // The ID is copied only when AwUserManager.getUser() is non-null; otherwise
        // appUserAccountId keeps its old value, which is 0 on a new instance.
        if (AwUserManager.getUser() != null) {
            this.appUserAccountId = AwUserManager.getSDKUser().userId;
        }
    }

    @Override
    public String toString() {
        // Prints appUserAccountId under the key sdkGameRoleId and roleLevel under the key level,
        // so the keys in the output differ from the field names.
        return "KwRoleInfo{" +
                ", sdkGameRoleId=" + appUserAccountId +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", level='" + roleLevel + '\'' +
                ", roleVip='" + roleVip + '\'' +
                ", roleBalance=" + roleBalance +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", partyName='" + partyName + '\'' +
                '}';
    }
}
