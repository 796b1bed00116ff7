/*
 * Base class for a queued HTTP request that holds the method, URL, params, files, body, content
 * type and custom headers. It also carries pre-send and post-receive handler chains, which
 * RequestDispatcher runs around the connection. Subclasses turn the processed BasicResponse into a
 * CommonResponse through parseCommonResponse. setStatus then delivers that result to the
 * RequestCallback on the main thread, and compareTo orders requests by priority and then by
 * sequence number.
 */
package com.normevo.kwhttp;

import android.os.Handler;
import android.os.Looper;

import com.normevo.kwhttp.error.AwRequestException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抽象的Request类
 * 包含:
 * RequestCallback回调接口
 * RequestMethodType 请求方式
 * Map<String, String> params 请求参数
 * String url 请求地址
 * CommonResponse<T> response 解析后的返回对象
 * Priority priority 优先级
 * <p/>
 * <p/>
 * 请求结果的具体的实现,请在子类完成
 */
public abstract class Request<T> implements Comparable<Request<T>> {

    /**
     * Multi表单分割字符串
     */
    public static final String BOUNDARY = "kwboundary";

    /**
     * Form 表单 ContentType
     */
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded;charset=utf-8";

    /**
     * JSON 表单 ContentType
     */
    public static final String CONTENT_TYPE_JSON = "application/json;charset=utf-8";

    /**
     * MULTIPART 表单 ContentType
     */
    public static final String CONTENT_TYPE_MULTIPART = "multipart/form-data;charset=utf-8;boundary=" + BOUNDARY;

    /**
     * 自定义的header
     */
    public Map<String, String> mHeaders = new HashMap<>();

    /**
     * 回调
     */
    public RequestCallback mRequestCallback;

    /**
     * 主线程 handler,用于回调
     */
    public Handler mHandler;

    /**
     * 返回对象
     */
    public CommonResponse<T> mResponse;

    /**
     * 请求的状态,默认为 Started
     */
    public RequestStatus mStatus = RequestStatus.Started;

    /**
     * 请求的序列号,用于多个请求时候进行排序
     */
    public Integer mSequence;

    /**
     * 请求优先级,默认为 NORMAL
     */
    public Priority mPriority = Priority.NORMAL;

    /**
     * 请求所在的Queue对象
     */
    public RequestQueue mRequestQueue;

    /**
     * 请求所附带的tag，用于做批量操作
     */
    public Object mTag;

    /**
     * Content Type 代表是不同的请求数据
     */
    public String mContentType;

    /**
     * 发送请求体
     */
    public String mPostBody;

    /**
     * 忽略全局header头处理结果
     */
    public boolean mIgnoreCommonHeader;

    /**
     * 上行协议处理者
     */
    public List<IHandleRequest> mHandleRequestList = new ArrayList<>();

    /**
     * 下行协议处理者
     */
    public List<IHandleResponse> mHandleResponseList = new ArrayList<>();

    /**
     * HTTP请求方式
     */
    public RequestMethodType mRequestMethodType;

    /**
     *请求的地址
     */
    public String mUrl;

    /**
     * 文件请求参数及文件对象
     */
    public Map<String, FilePair> mFileParams;

    /**
     * 字符请求参数
     */
    public Map<String, String> mParams;

    /**
     * 是否忽略SSL证书
     */
    public Boolean mAllowAllSSlCertificate = false;


    /**
     * Params, files and body are stored as given; which of them HttpConnection writes depends on
     * the method and content type.
     */
    public Request(RequestMethodType requestMethodType, String url, Map<String, String> params,Map<String,FilePair> fileParams,
                   RequestCallback requestCallback, String contentType, String postBody) {
        this.mRequestMethodType = requestMethodType;
        this.mUrl = url;
        this.mParams = params;
        this.mFileParams = fileParams;
        this.mRequestCallback = requestCallback;
        this.mContentType = contentType;
        this.mPostBody = postBody;
        // The Handler is bound to the main looper whatever thread constructs the request, so
        // setStatus always posts callbacks to the main thread.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 添加header头
     */
    public void addHeader(String key,String value){
        // A repeated key replaces the earlier value. HttpConnection applies these headers after
        // its own defaults, so they take precedence.
        mHeaders.put(key,value);
    }

    /**
     * 添加上行协议处理者
     * @param handleRequest
     */
    public void addRequestHandler(IHandleRequest handleRequest){
        mHandleRequestList.add(handleRequest);
    }

    /**
     * 添加多个上行协议处理者
     * @param handleRequests
     */
    public void addAllRequestHandler(List<IHandleRequest> handleRequests){
        mHandleRequestList.addAll(handleRequests);
    }

    /**
     * 增加下行协议处理者
     * @param handleResponse
     */
    public void addResponseHandler(IHandleResponse handleResponse){
        mHandleResponseList.add(handleResponse);
    }

    /**
     * 增加多个下行协议处理者
     * @param handleResponseList
     */
    public void addAllResponseHandler(List<IHandleResponse> handleResponseList){
        mHandleResponseList.addAll(handleResponseList);
    }

    /**
     * 触发请求前的处理,一般为预处理请求
     */
    public void handlePreRequests(){

        for(IHandleRequest requestProcessor : mHandleRequestList){
            // Handlers run in the order they were added and may change this request before it is
            // sent.
            requestProcessor.handleRequest(this);
        }
    }

    /**
     * 依次交给下行协议处理者处理返回结果
     */
    public BasicResponse handleResponseHandlers(BasicResponse basicResponse) {

        for(IHandleResponse handleResponse : mHandleResponseList){
            // Each handler receives the previous handler's output, so order matters; with no
            // handlers the input comes back unchanged.
            basicResponse = handleResponse.handleResponse(this, basicResponse);
        }

        return basicResponse;
    }

    public RequestStatus getStatus() {
        return mStatus;
    }

    /**
     * Call setResponse before this, since the posted task reads mResponse only when it runs.
     */
    public void setStatus(RequestStatus status) {
        this.mStatus = status;

        if (mRequestCallback != null) {
            if(status.equals(RequestStatus.Finished)){
                // The callback is cleared inside the task, so it is delivered at most once. A
                // cancel that clears it before the task runs stops delivery.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if(mRequestCallback != null){
                            mRequestCallback.onNext(mResponse);
                            mRequestCallback = null;
                        }
                    }
                });
            } else if (mStatus.equals(RequestStatus.Error)) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if(mRequestCallback != null){
                            // Error needs mResponse to be set, which RequestDispatcher does with
                            // CommonResponse.failure before calling setStatus.
                            mRequestCallback.onFailure(mResponse.getError());
                            mRequestCallback = null;
                        }
                    }
                });
            } else if (mStatus.equals(RequestStatus.Canceled)) {
                // Canceled only drops the callback; any task already posted then finds it null and
                // does nothing.
                mRequestCallback = null;
            }
        }
    }


    public Integer getSequence() {
        return mSequence;
    }

    public void setSequence(Integer sequence) {
        this.mSequence = sequence;
    }


    /**
     * Called by RequestDispatcher after the response handlers. A JsonParseErrorException is
     * reported as a parse failure, and any other AwRequestException as a server failure.
     */
    public abstract CommonResponse<T> parseCommonResponse(BasicResponse basicResponse) throws AwRequestException;

    @Override
    public int compareTo(Request<T> another) {
        Priority left = this.getPriority();
        Priority right = another.getPriority();

        // 如果优先级一样,则顺序保持不变
        return left == right ?
                this.mSequence - another.mSequence :
                right.ordinal() - left.ordinal();
    }

    public Priority getPriority() {
        return mPriority;
    }

    public void setPriority(Priority priority) {
        this.mPriority = priority;
    }

    /**
     * @return 返回请求的tag
     */
    public Object getTag() {
        return mTag;
    }

    /**
     * 设置请求的tag,便于过滤请求
     * @param tag 请求tag
     */
    public void setTag(Object tag) {
        this.mTag = tag;

    }

    /**
     * 设置Queue，取消请求时使用
     * @param requestQueue 请求队列
     */
    public void setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
    }

    public RequestMethodType getRequestMethodType() {
        return mRequestMethodType;
    }

    public String getUrl(){
        return mUrl;
    }

    public void setUrl(String url){
        mUrl = url;
    }

    public Map<String, FilePair> getFileParams() {
        return mFileParams;
    }

    public void setFileParams(Map<String, FilePair> fileParams) {
        this.mFileParams = fileParams;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public void setParams(Map<String, String> params) {
        this.mParams = params;
    }


    public Map<String,String> getHeaders(){
        return mHeaders;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }

    public String getPostBody() {
        return mPostBody;
    }

    public void setPostBody(String postBody) {
        this.mPostBody = postBody;
    }

    public void setResponse(CommonResponse<T> response) {
        this.mResponse = response;
    }

    /**
     * This is how results reach the caller for factories that pass a null callback, such as
     * GsonRequest.get.
     */
    public void setRequestCallback(RequestCallback callback) {
       this.mRequestCallback = callback;
    }

    public boolean isIgnoreCommonHeader() {
        return mIgnoreCommonHeader;
    }

    public void setIgnoreCommonHeader(boolean mIgnoreCommonHeader) {
        this.mIgnoreCommonHeader = mIgnoreCommonHeader;
    }

    public Boolean getAllowAllSSlCertificate() {
        return mAllowAllSSlCertificate;
    }

}
