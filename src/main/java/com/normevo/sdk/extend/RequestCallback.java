/*
 * Receives either the data or the error of an extension request.
 */
package com.normevo.sdk.extend;

/** 扩展接入方式的结果回调 */
public interface RequestCallback<T> {

  void onSuccess(T data);

  void onFail(Throwable e);
}
