/*
 * Static entry point for host apps that integrate the SDK themselves: every method forwards to
 * SDKData, AwUserManager, MissionTaskManager, FloatWindowManager or an SDK dialog or activity.
 * init must run before login; otherwise login reports failure through its callback. Login, the
 * edit dialogs and the mission-task calls read and change shared user and alert state held by
 * those managers. A host showing the floating window also passes each touch event to
 * onNewTouchEvent so the red-pack progress can pause and resume.
 */
package com.normevo.sdk.extend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.data.task.alert.Alert;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.AwUserSession;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.dialog.AccountIncreaseDialog;
import com.normevo.sdk.view.dialog.BindNumberDialog;
import com.normevo.sdk.view.dialog.CustomerServiceActivity;
import com.normevo.sdk.view.dialog.RemindBindNumberDialog;

/** 扩展入口类, 扩展接入方式 接入者 需要进行的操作的api在这里， 其他的api类 是属于登录渠道的方式的接入 */
public class AwSDKExtend {

  /**
   * Action of the in-process LocalBroadcastManager broadcast sent by onNewMissionTaskData whenever
   * an alert carries loop tasks; a receiver must register through LocalBroadcastManager to get it.
   */
  public static final String COMPLETE_TASK_BROADCAST =
      "com.awsdk.broadcast.complete.task"; // alert 提示完成 通知得到的 广播

  public static void init(
      Context context, RequestCallback<AwStartInfo> callback, boolean isExtend) {
    SDKData.init(context, callback, isExtend);
  }

  public static void saveUserInfo(AwUserInfo info) {
    AwUserManager.saveAwUserInfo(info);
  }

  /** 获取用户信息 * */
  public static AwUserInfo getUserInfo() {
    return AwUserManager.getUser();
  }

  /** 获取start 信息 */
  public static AwStartInfo getStartInfo() {
    return AwUserManager.getAwStartInfo();
  }

  public static AwUserSession getUserSession() {
    return AwUserManager.getAwUserSession();
  }

  public static void login(Context mContext, RequestCallback<AwUserInfo> callback) {
    // Without init the call fails at once through the callback with a localized message and no
    // login screen is opened.
    if (!SDKData.isInit()) {
      callback.onFail(new Throwable(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit")));
      return;
    }

    if (AwUserManager.isLogin()) {
      // Already logged in: the callback gets the stored user synchronously and no UI is shown.
      callback.onSuccess(AwUserManager.getUser());
    } else {
      // The callback is stored in SDKData, not passed to the activity, and is not invoked on this
      // path.
      SDKData.setExtendLoginCallBack(callback);
      LoginDialogActivity.start(mContext);
    }
  }

  /** 清除所有本地缓存的用户信息 */
  public static void clearAllLocalUserData() {
    AwUserManager.loginOut();
  }

  /**
   * 接入者 可能需要管理某个activity的 浮动按钮
   *
   * @param aClassName class名
   */
  public static void addToFloatViewBlackList(String aClassName) {
    SDKData.addToFloatViewBlackList(aClassName);
  }

  /**
   * 接入者 可能需要管理某个activity 的alert提示
   *
   * @param aClassName class 名
   */
  public static void addToMissionTaskBlackList(String aClassName) {
    SDKData.addToMissionTaskBlackList(aClassName);
  }

  /** 禁用 awsdk 官方的 alert提示 */
  public static void disableMissionTaskAlert() {
    MissionTaskManager.INSTANCE.enable(false);
  }

  /** 启用 awsdk 官方的 alert 提示 */
  public static void enableMissionTaskAlert() {
    MissionTaskManager.INSTANCE.enable(true);
  }

  /** 挂起 alert 提示的时间 */
  public static void pauseMissionTaskAlert(long duration) {
    MissionTaskManager.INSTANCE.pause(duration);
  }

  /**
   * 需要处理默认的任务弹层提示，那么在下次alert 拉去数据回来的时候， 会执行 {@link #setOnShowMissionTaskIntercept(MissionTaskIntercept)}
   * 这个回调
   *
   * @param alert alertData
   */
  public static void onNewMissionTaskData(Alert alert) {
    // A null or empty loop-task list skips the broadcast, but the alert is still forwarded to
    // MissionTaskManager in every case.
    if (alert.getMissionUserLoopTask() != null && alert.getMissionUserLoopTask().size() > 0) {
      LocalBroadcastManager.getInstance(AppContext.INSTANCE)
          .sendBroadcast(new Intent(COMPLETE_TASK_BROADCAST));
    }
    MissionTaskManager.INSTANCE.onNewAlertData(alert);
  }

  /**
   * 设置全局的错误监听, 如果有一些api调用错误 可以回调
   *
   * @param globalErrorCodeListener 回调监听
   */
  public static void setGlobalErrorCodeListener(GlobalErrorCodeListener globalErrorCodeListener) {
    SDKData.setGlobalErrorCodeListener(globalErrorCodeListener);
  }

  /**
   * 外部接入修改预加载的广告sdk
   *
   * @param dataProvider 广告sdk 数据
   */
  public static void setAdProvider(AiWanAdProvider dataProvider) {
    SDKData.setAiWanAdProvider(dataProvider);
  }

  /** 设置是否是debug模式 */
  public static void setBuildDebug(boolean debug) {
    SDKData.setBuildDebug(debug);
  }

  /** 若为浮窗接入方式，接入方需在activity的 dispatchTouchEvent的 方法中 通知awsdk */
  public static void onNewTouchEvent(MotionEvent ev) {
    // Touches are ignored unless the float window is showing. UP pauses the progress, while DOWN
    // or CANCEL restarts it: before configuration it starts with 60 as the completion time and
    // looping on, afterwards it resumes with the settings it already has.
    if (FloatWindowManager.getInstance().isShow()) {
      if (ev.getAction() == MotionEvent.ACTION_UP) {
        FloatWindowManager.getInstance().pauseRedPack();
      } else if (ev.getAction() == MotionEvent.ACTION_DOWN
          || ev.getAction() == MotionEvent.ACTION_CANCEL) {
        if (!FloatWindowManager.getInstance().isConfiged()) {
          FloatWindowManager.getInstance().startRedPack(60, true);
        } else {
          FloatWindowManager.getInstance().startRedPack();
        }
      }
    }
  }

  //-----------------------custom dialog --------------------------------
  /** 编辑用户昵称, 在没有绑定手机号的情况下, 将会提示去绑定手机号 */
  public static void editNickname(Activity mAct) {
    // A bound mobile number opens the nickname dialog; otherwise a reminder dialog is shown that
    // holds a BindNumberDialog for the binding step.
    if (AwUserManager.getUser().getBindMobile()) {
      AccountIncreaseDialog accountIncreaseDialog = new AccountIncreaseDialog(mAct);
      accountIncreaseDialog.show();
    } else {
      RemindBindNumberDialog remindBindNumberDialog =
          new RemindBindNumberDialog(mAct, new BindNumberDialog(mAct));
      remindBindNumberDialog.show();
    }
  }

  /** 编辑用户手机号, 如果未登陆, 提示先登陆 */
  public static void editPhone(Activity mAct) {
    // When not logged in, this only starts login with a callback that ignores both outcomes and
    // returns, so the phone dialog does not open after login; the caller has to call again.
    if (!AwUserManager.isLogin()) {
      AwSDKExtend.login(
          mAct,
          new RequestCallback<AwUserInfo>() {
            @Override
            public void onSuccess(AwUserInfo data) {}

            @Override
            public void onFail(Throwable error) {}
          });
      return;
    }
    BindNumberDialog bindNumberDialog = new BindNumberDialog(mAct);
    bindNumberDialog.show();
  }

  /** 启动客服 */
  public static void startCustomService(Context context) {
    CustomerServiceActivity.start(context);
  }

  /**
   * 设置官方 mission task 弹框显示前的拦截回调
   *
   * @param missionTaskIntercept 处理回调
   */
  public static void setOnShowMissionTaskIntercept(MissionTaskIntercept missionTaskIntercept) {
    MissionTaskManager.INSTANCE.setMissionTaskIntercept(missionTaskIntercept);
  }
  //------------------------------custom dialog end----------------------------

}
