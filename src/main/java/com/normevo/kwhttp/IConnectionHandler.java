/*
 * Hook around one live HttpURLConnection. Both methods get the request and the connection and may
 * throw IOException back to the caller.
 */
package com.normevo.kwhttp;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 连接处理者:prepareContent 在写入请求体前调用,handleContent 在收到响应后调用
 */
public interface IConnectionHandler {
    void prepareContent(Request request, HttpURLConnection connection) throws IOException;

    void handleContent(Request request, HttpURLConnection connection) throws IOException;
}
