package com.normevo.sdk;

/**
 * 游戏侧账号(小号)信息, 登录成功后返回给游戏. Stored as JSON by AwUserManager, so it keeps a
 * no-arg constructor.
 */
public class AiWanAccountInfo {
    public long userId;      // 小号id
    public String userName;  // 主账号用户名
    public String session;   // 小号session
    public String extra;

    public AiWanAccountInfo() {
    }

    public AiWanAccountInfo(long userId, String userName, String session, String extra) {
        this.userId = userId;
        this.userName = userName;
        this.session = session;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "AiWanAccountInfo{userId=" + userId + ", userName='" + userName + "'}";
    }
}
