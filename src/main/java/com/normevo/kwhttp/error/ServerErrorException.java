/*
 * Request failure for 5xx answers, exhausted retries and network errors. It may carry the server
 * response and a cause.
 */
package com.normevo.kwhttp.error;

import com.normevo.kwhttp.BasicResponse;

/**
 * 5xx、重试用尽及网络错误
 */
public class ServerErrorException extends AwRequestException {

    public ServerErrorException(String message) {
        super(message);
    }

    public ServerErrorException(String message, BasicResponse basicResponse) {
        super(message, basicResponse);
    }

    public ServerErrorException(String message, BasicResponse basicResponse, Throwable cause) {
        super(message, basicResponse, cause);
    }
}
