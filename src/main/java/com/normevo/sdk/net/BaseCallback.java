package com.normevo.sdk.net;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.GlobalErrorCodeListener;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;

/**
 * SDK 接口回调. Each answer goes to exactly one of onSuccess (status 0), onError (any other
 * status) or onFailure (no usable answer), on the main thread. Task alerts carried by an answer go
 * to the mission task manager first.
 */
public abstract class BaseCallback<T> implements RequestCallback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(CommonResponse<T> response) {
        if (response.getAlert() != null) {
            AwSDKExtend.onNewMissionTaskData(response.getAlert());
        }
        if (response.getStatus() == 0) {
            onSuccess(response.getResult());
        } else {
            onError(response);
        }
    }

    public abstract void onSuccess(T data);

    /**
     * 服务器返回错误状态: the global error listener may handle it, otherwise its message is shown.
     */
    public void onError(CommonResponse<T> response) {
        GlobalErrorCodeListener listener = SDKData.getGlobalErrorCodeListener();
        if (listener == null || !listener.onGlobalErrorEvent(response.getStatus(), (CommonResponse<Object>) response)) {
            ToastUtils.toast(response.getMsg());
        }
    }

    /**
     * 网络或解析失败
     */
    @Override
    public void onFailure(AwRequestException e) {
        AWLog.log(e);
        ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));
    }
}
