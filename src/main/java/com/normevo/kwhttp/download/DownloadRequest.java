/*
 * Carries the settings DownloadConnectionHandler reads for a download: the target path, the
 * temporary-file suffix, the resume flag and a listener. It also relays the handler's completion,
 * progress and failure calls to that listener by posting them through mHandler. The static
 * factories build low-priority GET requests in layers: the plain form, then one that also sets the
 * resume flag, then one that also sets a tag. Setting the status to Canceled drops the listener,
 * so no later callback reaches it.
 */
package com.normevo.kwhttp.download;

import com.normevo.kwhttp.BasicResponse;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.Priority;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.kwhttp.RequestMethodType;
import com.normevo.kwhttp.RequestStatus;

import java.io.File;
import java.util.Map;

public class DownloadRequest extends Request<File> {
    // 下载监听器
    public OnDownloadListener mDownloadListener;
    // 文件存放路径
    public String mFilePath;
    // 是否需要断点下载 默认不支持
    public boolean mNeedResume;
    /**
     * Appended to mFilePath to name the file that holds bytes until the download finishes.
     */
    public String mImCompleteFileSuffix = ".tmp";

    public DownloadRequest(RequestMethodType requestMethodType, String url, Map<String, String> requestHeaders, Map<String, FilePair> requestFiles, RequestCallback requestCallback, String contentType, String charset) {
        super(requestMethodType, url, requestHeaders, requestFiles, requestCallback, contentType, charset);
    }

    public String getImCompleteFileSuffix() {
        return mImCompleteFileSuffix;
    }

    public void setImCompleteFileSuffix(String imCompleteFileSuffix) {
        mImCompleteFileSuffix = imCompleteFileSuffix;
    }

    /**
     * 请求被取消时清除下载监听器
     */
    @Override
    public void setStatus(RequestStatus status) {
        super.setStatus(status);
        // Callbacks already posted find a null listener when they run and do nothing.
        if (status.equals(RequestStatus.Canceled)) {
            mDownloadListener = null;
        }
    }

    public void onCompleted(final DownloadResponse downloadResponse) {
        // The first check avoids posting when no one is listening. The second check inside run
        // covers a cancel that happens between posting and running.
        if (mDownloadListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadListener != null) {
                        mDownloadListener.onCompleted(downloadResponse);
                    }
                }
            });
        }
    }

    /**
     * size may be -1 when the handler could not learn the total length.
     */
    public void onProgress(final long size, final long loaded) {
        if (mDownloadListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadListener != null) {
                        mDownloadListener.onProgress(size, loaded);
                    }
                }
            });
        }
    }

    public void onFailure(final DownloadResponse downloadResponse) {
        if (mDownloadListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadListener != null) {
                        mDownloadListener.onFailure(downloadResponse);
                    }
                }
            });
        }
    }

    /**
     * Builds a GET request with no extra headers, files or callback; the content type is
     * form-urlencoded UTF-8.
     */
    public static DownloadRequest getDownload(String url, String filePath, OnDownloadListener listener) {
        DownloadRequest downloadRequest = new DownloadRequest(RequestMethodType.GET, url, null,
                null, null, "application/x-www-form-urlencoded;charset=utf-8", null);
        downloadRequest.setDownloadListener(listener);
        downloadRequest.setFilePath(filePath);
        downloadRequest.setPriority(Priority.LOW);

        return downloadRequest;
    }

    public static DownloadRequest getDownloadResume(String url, String filePath, OnDownloadListener listener) {
        DownloadRequest downloadRequest = getDownload(url, filePath, listener);
        // With the flag true, the handler removes any existing target and temporary files before
        // downloading.
        downloadRequest.setNeedResume(true);
        return downloadRequest;
    }

    public static DownloadRequest getDownloadResumeTag(String tag, String url, String filePath, OnDownloadListener listener) {
        DownloadRequest downloadRequest = getDownloadResume(url, filePath, listener);
        downloadRequest.setTag(tag);
        return downloadRequest;
    }

    /**
     * The file is delivered through onCompleted by DownloadConnectionHandler rather than parsed
     * from a response body, so this returns null.
     */
    @Override
    public CommonResponse<File> parseCommonResponse(BasicResponse basicResponse) {
        return null;
    }

    public OnDownloadListener getDownloadListener() {
        return mDownloadListener;
    }

    public void setDownloadListener(OnDownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public boolean isNeedResume() {
        return mNeedResume;
    }

    public void setNeedResume(boolean needResume) {
        mNeedResume = needResume;
    }

    /**
     * All three methods run through mHandler, not on the thread doing the download.
     */
    public interface OnDownloadListener {
        void onCompleted(DownloadResponse downloadResponse);

        void onProgress(long size, long loaded);

        void onFailure(DownloadResponse downloadResponse);
    }
}
