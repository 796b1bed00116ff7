package com.normevo.sdk.extend;

import com.normevo.kwhttp.CommonResponse;

/** 全局错误码监听, 接口返回非0状态时回调 */
public interface GlobalErrorCodeListener {

  /**
   * @param errorCode 返回的状态码
   * @param response 返回结果
   * @return 是否已处理
   */
  boolean onGlobalErrorEvent(int errorCode, CommonResponse<Object> response);
}
