/*
 * Receives the result of a login: the account info on success or a message on failure.
 */
package com.normevo.sdk;

/**
 * 登录结果监听器
 */
public interface AiWanLoginListener {

    /**
     * 登录成功, 返回游戏侧账号信息
     */
    void onLoginSuccess(AiWanAccountInfo accountInfo);

    void onFail(String msg);
}
