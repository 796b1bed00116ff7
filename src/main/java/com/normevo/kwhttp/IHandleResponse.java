/*
 * Response post-processor; the caller keeps the returned BasicResponse in place of its own.
 */
package com.normevo.kwhttp;

/**
 * 下行协议处理者,返回值替换传入的 response
 */
public interface IHandleResponse {
    BasicResponse handleResponse(Request request, BasicResponse basicResponse);
}
