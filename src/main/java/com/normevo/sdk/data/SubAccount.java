/*
 * A game sub-account with its id, title and last login time.
 */
package com.normevo.sdk.data;

import java.util.Date;

/**
 * 小号(游戏角色账号)
 */
public class SubAccount {
    public long id;
    public String title;
    public Date lastLoginAt; // 上次登录时间

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Date getLastLoginAt() {
        return lastLoginAt;
    }
}
