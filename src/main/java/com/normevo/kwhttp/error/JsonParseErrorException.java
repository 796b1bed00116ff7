/*
 * Parse failure that keeps only the underlying cause.
 */
package com.normevo.kwhttp.error;

/**
 * 返回数据解析失败
 */
public class JsonParseErrorException extends AwRequestException {

    public JsonParseErrorException(Throwable cause) {
        super(cause);
    }
}
