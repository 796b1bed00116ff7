package com.normevo.sdk.extend;

import android.app.Activity;
import android.view.ViewGroup;

/** 接入方提供的广告能力 */
public interface AiWanAdProvider {

  /**
   * 在容器中展示banner广告
   *
   * @param adContainer 广告容器
   * @param listener 广告状态监听, 可为空
   */
  void providerBannerAd(
      Activity activity, ViewGroup adContainer, int width, int height, AdStateListener listener);

  /** 释放banner广告 */
  void releaseBannerAd();

  interface AdStateListener {
    void onSuccess();

    void onFail();
  }
}
