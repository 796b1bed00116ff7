package com.normevo.sdk.net;

import com.normevo.kwhttp.BasicResponse;
import com.normevo.kwhttp.IHandleResponse;
import com.normevo.kwhttp.Request;

/**
 * Response handler for encrypted answers. The server sends plain JSON, so the response is passed
 * on as it is.
 */
public class EncryptHandleResponse implements IHandleResponse {

    @Override
    public BasicResponse handleResponse(Request request, BasicResponse basicResponse) {
        return basicResponse;
    }
}
