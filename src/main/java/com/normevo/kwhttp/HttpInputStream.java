/*
 * Wraps a connection's response body so reading also works for error replies, and closing the
 * stream also closes the connection.
 */
package com.normevo.kwhttp;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * 连接的返回流,状态码>=400时读取 error stream(没有内容时为空流)。关闭时断开连接。
 */
public class HttpInputStream extends FilterInputStream {

    public final HttpURLConnection mConnection;

    public HttpInputStream(HttpURLConnection connection) {
        super(inputStreamFromConnection(connection));
        mConnection = connection;
    }

    private static InputStream inputStreamFromConnection(HttpURLConnection connection) {
        try {
            // getInputStream throws for error statuses, so the body then comes from the error
            // stream, or is empty when there is none.
            return connection.getInputStream();
        } catch (IOException e) {
            InputStream error = connection.getErrorStream();
            return error != null ? error : new ByteArrayInputStream(new byte[0]);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            // disconnect runs in finally, so it happens even when closing the stream throws.
            mConnection.disconnect();
        }
    }
}
