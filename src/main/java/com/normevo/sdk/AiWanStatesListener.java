package com.normevo.sdk;

/**
 * 防沉迷查询结果监听器. identityVerified: 3 未成年, 4 成年
 */
public interface AiWanStatesListener {

    void onSuccess(int identityVerified);

    void onFail(String msg);
}
