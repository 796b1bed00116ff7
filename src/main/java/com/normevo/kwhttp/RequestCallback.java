package com.normevo.kwhttp;

import com.normevo.kwhttp.error.AwRequestException;

/**
 * 请求回调。onNext 和 onFailure 在主线程回调,每个请求最多回调一次。
 * 非0的 status 也走 onNext,由调用者根据 response.getStatus() 判断。
 */
public interface RequestCallback<T> {

    /**
     * 请求发出时,在发起请求的线程调用
     */
    void onStart();

    void onNext(CommonResponse<T> response);

    void onFailure(AwRequestException e);
}
