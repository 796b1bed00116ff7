/*
 * Downloads a resource that the server may still be preparing. download first polls the resource's
 * status endpoint, retrying every 3000 ms after a non-ready status or a failed request, and only
 * when the status equals STATUS_PREPARED starts a resumable download from the resolved URL. The
 * original resource URL is the key throughout: it tags the status request, the delayed retries and
 * the download request, which lets cancel find them. When the retries run out, the listener's
 * onFailure is called with a null argument.
 */
package com.normevo.sdk.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.ApkBean;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.url.UrlUtils;

import java.io.File;

/**
 * @Description: 动态资源下载类
 */
public class DynamicSourceDownload {

    /**
     * Status value at which the resource is ready to download; any other value triggers another
     * poll.
     */
    public static final int STATUS_PREPARED = 2;

    public static final String TAG = "DynamicSourceDownload";

    public static final int delayMillis = 3000;

    public static DynamicSourceDownload mInstance;

    /**
     * Bound to the main looper, so retry callbacks and the next status request start on the main
     * thread.
     */
    public Handler mDelayHandler = new Handler(Looper.getMainLooper());

    public interface StatusCallback {

        void onSuccess(ApkBean apkBean);

        void onFail(String msg);
    }

    public static DynamicSourceDownload getInstance() {
        if (mInstance == null) {
            mInstance = new DynamicSourceDownload();
        }
        return mInstance;
    }

    public void download(final String resUrl, final String savePath, final DownloadRequest.OnDownloadListener downloadListener) {
        // A starting value of 10 allows up to 11 status requests, with about 30 seconds of delays
        // in the worst case.
        getStatus(resUrl, 10, new StatusCallback() {

            @Override
            public void onSuccess(ApkBean apkBean) {
                // The download fetches the resolved URL from the status response, while resUrl
                // stays as its request id.
                String unionUrl = UrlUtils.getUnionUrl(apkBean.getUri());
                AWLog.d(TAG, "real url " + unionUrl);
                downloadInner(resUrl, unionUrl, savePath, downloadListener);
            }

            @Override
            public void onFail(String msg) {
                downloadListener.onFailure(null);
            }
        });
    }


    /**
     * requestId must be the same string passed as resUrl to download, since that string is the
     * token for queued retries and the id given to the download request.
     */
    public void cancel(String requestId) {
        mDelayHandler.removeCallbacksAndMessages(requestId);
        AwHttpClient.newInstance().cancelAll(requestId);
    }

    private void downloadInner(final String requestId, String resUrl, String savePath, DownloadRequest.OnDownloadListener downloadListener) {
        DownloadRequest downloadRequest = DownloadRequest.getDownloadResumeTag(requestId, resUrl, savePath, downloadListener);
        AwHttpClient.newInstance().call(downloadRequest);
    }

    private void getStatus(final String resUrl, final int retry, final StatusCallback statusCallback) {
        HappyHttp.getInstance().create(MainApi.class).resourceStatus(resUrl + "?format=json")
                .observe(resUrl, new BaseCallback<ApkBean>() {

                    @Override
                    public void onSuccess(ApkBean apkBean) {
                        if (apkBean.getStatus() == STATUS_PREPARED) {
                            statusCallback.onSuccess(apkBean);
                        } else {
                            // Zero means no retries remain; each delayed call passes one less.
                            if (retry == 0) {
                                statusCallback.onFail("尝试次数过多");
                            } else {
                                delayRun();
                            }
                        }
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        if (retry == 0) {
                            statusCallback.onFail("尝试次数过多");
                        } else {
                            delayRun();
                        }
                    }

                    private void delayRun() {
                        // Using resUrl as the token lets cancel remove this pending retry before
                        // it fires.
                        mDelayHandler.postAtTime(new Runnable() {
                            @Override
                            public void run() {
                                getStatus(resUrl, retry - 1, statusCallback);
                            }
                        }, resUrl, SystemClock.uptimeMillis() + delayMillis);
                    }
                });
    }

    public static File getDownloadUploadApkPath(Context context, String name) {
        File rootPath = SdkUtils.getDownloadRoot(context);
        // For name "v2" the file is "awupdatev2.apk" inside the SDK download root.
        return new File(rootPath, "awupdate" + name + ".apk");
    }
}
