/*
 * Carries one request's outcome to the callback. success fills status, message, parsed result and
 * raw content and leaves error null. failure keeps status and message, leaves result and content
 * null and sets the exception. alert is filled later through setAlert, and toString shows only
 * status, msg and result.
 */
package com.normevo.kwhttp;

import com.normevo.kwhttp.data.task.alert.Alert;
import com.normevo.kwhttp.error.AwRequestException;

/**
 * 解析后的返回对象。服务器信封为 {status, msg, result, alert}:
 * result 为按实际类型解析后的结果(status 非0时为null),content 为未解析的原始 result,
 * error 仅在请求失败时有值。
 */
public class CommonResponse<T> {
    public int status;
    public String msg;
    public T result;
    /**
     * Raw result before parsing, typed Object because its shape depends on the server's reply.
     */
    public Object content;
    public AwRequestException error;
    public Alert alert;

    public CommonResponse(int status, String msg, T result, Object content, AwRequestException error) {
        this.status = status;
        this.msg = msg;
        this.result = result;
        this.content = content;
        this.error = error;
    }

    public static <T> CommonResponse<T> success(int status, String msg, T result, Object content) {
        return new CommonResponse<>(status, msg, result, content, null);
    }

    /**
     * Result and content are always null here, so callers check error or status before reading
     * them.
     */
    public static <T> CommonResponse<T> failure(int status, String msg, AwRequestException e) {
        return new CommonResponse<>(status, msg, null, null, e);
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public Object getContent() {
        return content;
    }

    public AwRequestException getError() {
        return error;
    }

    public Alert getAlert() {
        return alert;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    @Override
    public String toString() {
        return "CommonResponse{status=" + status + ", msg='" + msg + "', result=" + result + "}";
    }
}
