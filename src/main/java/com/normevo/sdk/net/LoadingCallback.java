package com.normevo.sdk.net;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;

/**
 * A callback that drives a page or dialog loading status: loading when the request starts, loaded
 * on success, load error on an error status or a failure.
 */
public abstract class LoadingCallback<T> extends BaseCallback<T> {
    public ObservableLoadStatus mLoadStatus;

    public LoadingCallback(ObservableLoadStatus loadStatus) {
        mLoadStatus = loadStatus;
    }

    @Override
    public void onStart() {
        super.onStart();
        mLoadStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADING);
    }

    @Override
    public void onSuccess(T data) {
        mLoadStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED);
    }

    @Override
    public void onError(CommonResponse<T> response) {
        super.onError(response);
        mLoadStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOAD_ERROR);
    }

    @Override
    public void onFailure(AwRequestException e) {
        super.onFailure(e);
        mLoadStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOAD_ERROR);
    }
}
