/*
 * Holds a status code, headers and body, as built by BasicConnection. The fields are final, but
 * the map and the array are stored as given, not copied.
 */
package com.normevo.kwhttp;

import java.util.Map;

public class BasicResponse {

    public final int mStatusCode;
    public final Map<String, String> mHeaders;
    public final byte[] mContent;

    public BasicResponse(int statusCode, Map<String, String> headers, byte[] content) {
        mStatusCode = statusCode;
        mHeaders = headers;
        mContent = content;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public byte[] getContent() {
        return mContent;
    }
}
