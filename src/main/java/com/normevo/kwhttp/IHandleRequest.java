/*
 * Single callback that changes a Request in place and returns nothing.
 */
package com.normevo.kwhttp;

/**
 * 上行协议处理者,在连接建立前处理请求(如添加公共header)
 */
public interface IHandleRequest {
    void handleRequest(Request request);
}
