/*
 * Builds HTTP requests whose JSON reply is an envelope read into ResponseWraper, and converts its
 * result into the caller's target type. The static factories fix the method, content type and body
 * layout, and store that target in mRealType. After the network layer returns bytes,
 * parseCommonResponse decodes them by the header charset and reads the envelope. It converts
 * result only when status is 0 and rethrows any failure while reading as JsonParseErrorException.
 */
package com.normevo.kwhttp;

import com.normevo.happyhttp.ResponseWraper;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.JsonParseErrorException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * gson请求，返回数据包装在 ResponseWraper 中:
 *  1. status字段不为0,则不解析result,实体内容为null
 *  2. status字段为0,则将result字段解析为实际类型
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * Target type for the envelope's result. The factories set it after construction and
     * parseCommonResponse reads it, so a request built through the constructor alone needs it set
     * before parsing.
     */
    public Type mRealType;

    public GsonRequest(RequestMethodType requestMethodType, String url, Map<String, String> params,
                        Map<String, FilePair> fileParams, RequestCallback requestCallback, String contentType,
                        String postBody) {

        super(requestMethodType, url, params, fileParams, requestCallback, contentType, postBody);
    }

    /**
     * get方法
     * @param url 请求地址
     * @param params 参数
     * @param realType 返回实体对应的Type
     * @return Request 返回请求
     */
    public static Request get(String url, Map<String, String> params, Type realType) {
        // No callback is attached here, so one has to be set on the returned request for results
        // to be delivered.
        GsonRequest gsonRequest = new GsonRequest(RequestMethodType.GET, url, params,
                null, null, CONTENT_TYPE_FORM, null);
        gsonRequest.mRealType = realType;
        return gsonRequest;
    }

    /**
     * post Form表单 方法
     * @param url 请求地址
     * @param params 参数map
     * @param requestCallback callback
     * @return Request 返回请求
     */
    public static Request postForm(String url, Map<String, String> params, RequestCallback requestCallback) {

        // Form params are encoded into the post body and mParams is left null, so HttpConnection
        // writes them as a plain body. With Object.class the result converts to Gson's generic
        // maps and lists.
        GsonRequest gsonRequest = new GsonRequest(RequestMethodType.POST, url, null,
                null, requestCallback, CONTENT_TYPE_FORM, AwHttpUtils.convertParamsToString(params));
        gsonRequest.mRealType = Object.class;
        return gsonRequest;
    }

    /**
     *
     * post Multi 表单 方法
     * @param url 请求地址
     * @param params 参数map
     * @param fileParams 文件
     * @param realType 返回实体对应的Type
     * @return Request 返回请求
     */
    public static Request postMultiPart(String url, Map<String, String> params, Map<String, FilePair> fileParams, Type realType) {

        GsonRequest gsonRequest = new GsonRequest(RequestMethodType.POST, url, params,
                fileParams, null, CONTENT_TYPE_MULTIPART, null);
        gsonRequest.mRealType = realType;
        return gsonRequest;
    }

    /**
     * post json 请求方法
     * @param url 请求地址
     * @param jsonString json请求体
     * @param realType 返回实体对应的Type
     * @return Request 返回请求
     */
    public static Request postJson(String url, String jsonString, Type realType) {

        AwHttpLog.d("GsonRequest --> ", "postJson() called with: url = [" + url + "], jsonString = [" + jsonString + "], realType = [" + realType + "]");

        GsonRequest gsonRequest = new GsonRequest(RequestMethodType.POST, url, null,
                null, null, CONTENT_TYPE_JSON, jsonString);
        gsonRequest.mRealType = realType;
        return gsonRequest;
    }

    @Override
    public CommonResponse<T> parseCommonResponse(BasicResponse basicResponse) throws AwRequestException {
        CommonResponse<T> commonResponse;
        String jsonString;
        try {
            // The charset comes from the Content-Type parameter and defaults to UTF-8. An unknown
            // name makes new String throw, and the bytes are then decoded with the platform
            // default.
            jsonString = new String(basicResponse.getContent(), HttpHeaderParser.parseCharset(basicResponse.getHeaders()));
        } catch (UnsupportedEncodingException e) {
            jsonString = new String(basicResponse.getContent());
        }

        AwHttpLog.d(GsonRequest.class.getSimpleName(), "<-- " + jsonString);
        Gson gson = GsonProvide.Instance.getGson();
        try {
            TypeAdapter wrapperAdapter = gson.getAdapter(ResponseWraper.class);
            TypeAdapter realAdapter = gson.getAdapter(TypeToken.get(mRealType));
            ResponseWraper wraper = (ResponseWraper) wrapperAdapter.fromJson(jsonString);
            T result = (T) wraper.getResult();
            T realResult ;
            // A nonzero status returns before conversion: realResult is null, the raw result is
            // kept and the alert is not copied.
            if (wraper.getStatus() != 0) {
                return CommonResponse.success(wraper.getStatus(), wraper.getMsg(), null, result);
            }

            // Conversion writes the raw result back to JSON and reads it with the target adapter,
            // e.g. a map {name=a} becomes {"name":"a"} and is read into the target class.
            realResult = (T) realAdapter.fromJson(gson.toJson(result));
            commonResponse = CommonResponse.success(wraper.getStatus(), wraper.getMsg(), realResult, result);

            commonResponse.setAlert(wraper.getAlert());

        } catch (Exception e) {
            e.printStackTrace();
            throw new JsonParseErrorException(e);
        }

        return commonResponse;
    }
}
