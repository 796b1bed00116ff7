package com.normevo.kwhttp;

import java.io.InputStream;
import java.util.Map;

/**
 * 基础Http请求返回对象,内部包含状态码,请求头数据,InputStream等
 *
 */

public class HttpResponse {

    /**
     * The HTTP status code.
     */
    public final int mStatusCode;

    /**
     * Response headers.
     */
    public final Map<String, String> mHeaders;



    /**
     * Content length, or -1 if unknown.
     */
    public final int mContentLength;


    /**
     * Content of this response, or null for none.
     */
    public final InputStream mContent;

    /**
     * Construct an instance with the specified status code and content.
     *
     * @param statusCode the status line
     * @param headers Response headers
     */
    public HttpResponse(int statusCode, Map<String, String> headers) {
        // Used when no body is expected: the content length is -1 and the stream is null.
        this(statusCode, headers, -1, null);
    }

    /**
     * Construct an instance with the specified status code and content.
     *
     * @param statusCode    the status line
     * @param headers       Response headers
     * @param contentLength Content length, or -1 if unknown
     * @param content       Returned content, or {@code null}.
     */
    public HttpResponse(int statusCode, Map<String, String> headers, int contentLength, InputStream content) {

        // The headers map and the stream are kept by reference. Changes the caller makes to that
        // map show through getHeaders.
        this.mStatusCode = statusCode;
        this.mHeaders = headers;
        this.mContentLength = contentLength;
        this.mContent = content;
    }

    /**
     * The HTTP status code.
     *
     * @return The HTTP status code.
     */
    public final int getStatusCode() {
        return mStatusCode;
    }

    /**
     * Response headers.
     *
     * @return Response headers
     */
    public final Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * @return the content length, or -1 if unknown
     */
    public final int getContentLength() {
        return mContentLength;
    }

    /**
     * Returned content, or {@code null}.
     *
     * @return Returned content, or {@code null}.
     */
    public final InputStream getContent() {
        // Null when the response was built without a body. Otherwise the stream reads from the
        // connection it came from.
        return mContent;
    }

}
