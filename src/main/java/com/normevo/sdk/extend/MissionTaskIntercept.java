package com.normevo.sdk.extend;

import com.normevo.kwhttp.data.task.ITask;

/** 是否需要处理官方的alert提示 */
public interface MissionTaskIntercept {

  /**
   * 是否处理 回调
   *
   * @param task alert数据
   * @return 是否处理
   */
  boolean onShowMissionTaskIntercept(ITask task);
}
