/*
 * Wraps one built Request. Observing attaches the callback, calls onStart on the caller's thread
 * and hands the request to a new AwHttpClient instance.
 */
package com.normevo.happyhttp;

import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.RequestCallback;

/**
 * 接口方法的返回值:observe 时发出请求,结果在主线程回调一次。
 * tag 用于 AwHttpClient.cancelAll(tag) 取消请求。
 */
public class HappyCall<T> {

    public final Request<T> mRequest;

    public HappyCall(Request<T> request) {
        mRequest = request;
    }

    /**
     * The tag is set before sending, so cancelAll(tag) can match the request.
     */
    public void observe(Object tag, RequestCallback<T> callback) {
        mRequest.setTag(tag);
        observe(callback);
    }

    public void observe(RequestCallback<T> callback) {
        mRequest.setRequestCallback(callback);
        // onStart runs before the request is handed to the client.
        callback.onStart();
        AwHttpClient.newInstance().call(mRequest);
    }
}
