/*
 * Receives a success or a failure message for actions that return no data.
 */
package com.normevo.sdk;

/**
 * 通用结果监听器(上传角色, 退出登录)
 */
public interface AiWanMessageListener {

    void onSuccess();

    void onFail(String msg);
}
