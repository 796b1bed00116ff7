/*
 * Request failure for 4xx answers and local connection handling errors, with an optional server
 * response.
 */
package com.normevo.kwhttp.error;

import com.normevo.kwhttp.BasicResponse;

/**
 * 4xx 及本地连接处理错误
 */
public class ClientErrorException extends AwRequestException {

    public ClientErrorException(String message) {
        super(message);
    }

    public ClientErrorException(String message, BasicResponse basicResponse) {
        super(message, basicResponse);
    }
}
