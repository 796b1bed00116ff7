/*
 * Result of logging into a sub-account, holding its new session.
 */
package com.normevo.sdk.data;

/**
 * 小号登录结果
 */
public class SideAccountLogin {
    public String session;

    public String getSession() {
        return session;
    }
}
