/*
 * Holds one shared client that takes requests, prefixes their URLs with the configured base URL,
 * attaches the configured common request and response handlers and puts them on a RequestQueue.
 * init must run before call or either cancelAll; until then mContext is null, and those methods
 * only log and return. A DownloadRequest whose full URL matches a download already in the queue is
 * dropped without being queued.
 */
package com.normevo.kwhttp;

import android.content.Context;
import android.text.TextUtils;

import com.normevo.kwhttp.download.DownloadRequest;

public class AwHttpClient {

    public static final String TAG = "AwHttpClient";
    public static AwHttpClient mAwHttpClient;
    public RequestQueue mRequestQueue;
    public AwHttpClientConfig mAwHttpClientConfig;
    public Context mContext;

    /**
     * 初始化操作
     *
     * @param context               上下文
     * @param awHttpClientConfig 配置信息
     */
    public void init(Context context, AwHttpClientConfig awHttpClientConfig) {
        // The application context is kept so the client holds no reference to a short-lived
        // component context.
        mContext = context.getApplicationContext();
        this.mAwHttpClientConfig = awHttpClientConfig;
        // The queue's worker count comes from the config, which defaults to 4.
        mRequestQueue = new RequestQueue(awHttpClientConfig.threadSize);
    }

    /**
     * 获取本类的实例
     *
     * @return AwHttpClient
     */
    public static AwHttpClient newInstance() {
        if (mAwHttpClient == null) {
            mAwHttpClient = new AwHttpClient();
        }
        return mAwHttpClient;
    }

    public void call(Request request) {
        if (mContext == null) {
            AwHttpLog.d(TAG, "not init yet");
            return;
        }

        // The full URL is built before the duplicate check so it matches the form that queued
        // requests carry after setUrl below.
        final String buildUrl = buildUrl(request.getUrl());
        if (request instanceof DownloadRequest &&
                mRequestQueue.containRequest(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request request) {
                        return request instanceof DownloadRequest &&
                                request.getUrl().equals(buildUrl);
                    }
                })) {
            // A duplicate download returns here with no callback or log.
            return;
        }

        request.setUrl(buildUrl);
        //request中添加公共的handle
        request.addAllRequestHandler(mAwHttpClientConfig.handleRequestList);
        //response中添加公共的handle
        request.addAllResponseHandler(mAwHttpClientConfig.handleResponseList);

        mRequestQueue.add(request);
    }

    private String buildUrl(String originUrl) {
        String url = originUrl;
        if (!TextUtils.isEmpty(mAwHttpClientConfig.baseUrl)) {
            final StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(mAwHttpClientConfig.baseUrl).append(originUrl);
            url = urlBuilder.toString();
        }
        return url;
    }


    /**
     * 取消所有的网络请求
     */
    public void cancelAll(Object object) {
        if (mContext == null) {
            AwHttpLog.d(TAG, "not init yet");
            return;
        }
        mRequestQueue.cancelAll(object);
    }

    /**
     * 取消所有的网络请求
     */
    public void cancelAll() {
        if (mContext == null) {
            AwHttpLog.d(TAG, "not init yet");
            return;
        }
        mRequestQueue.cancelAll();
    }

    /**
     * 获取context
     *
     * @return Context
     */
    public Context getContext() {
        return mContext;
    }
}
