/*
 * Base exception for failed requests. It keeps a message, an optional cause and, when the server
 * answered, that BasicResponse. Subclasses sort failures into client, server and parse errors.
 */
package com.normevo.kwhttp.error;

import com.normevo.kwhttp.BasicResponse;

/**
 * 请求失败。basicResponse 为失败时服务器的返回(没有返回时为null)。
 */
public class AwRequestException extends Exception {

    public BasicResponse basicResponse;

    public AwRequestException(String message) {
        super(message);
    }

    public AwRequestException(String message, BasicResponse basicResponse) {
        super(message);
        this.basicResponse = basicResponse;
    }

    public AwRequestException(String message, BasicResponse basicResponse, Throwable cause) {
        super(message, cause);
        this.basicResponse = basicResponse;
    }

    /**
     * Leaves basicResponse null; the message comes from the cause, as Throwable(Throwable) sets it
     * to the cause's toString.
     */
    public AwRequestException(Throwable cause) {
        super(cause);
    }
}
