package com.normevo.sdk.net;

import com.normevo.kwhttp.IHandleRequest;
import com.normevo.kwhttp.Request;

import java.util.Map;

/**
 * Adds the common headers (session, user, app, device, os, channel, version) to every request
 * that does not ignore them. The map is read at send time, so a login or logout applies at once.
 */
public class CommonHeaderHandleRequest implements IHandleRequest {
    public Map<String, Object> mCommonHeaders;

    public CommonHeaderHandleRequest(Map<String, Object> commonHeaders) {
        mCommonHeaders = commonHeaders;
    }

    @Override
    public void handleRequest(Request request) {
        if (request.isIgnoreCommonHeader()) {
            return;
        }
        for (Map.Entry<String, Object> entry : mCommonHeaders.entrySet()) {
            request.addHeader(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
