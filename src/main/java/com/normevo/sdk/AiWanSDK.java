/*
 * Gives a host app static entry points for initialization, login and logout, user info, role
 * submission, payment and recharge, real-name verification, the anti-addiction query and the
 * floating view. SDKData holds the state these calls share: the init flag, the exit flag, the
 * login and pay listeners and the float-view flag. AwUserManager holds the login state. Login,
 * user-center, role, logout, pay, recharge, verification and anti-addiction flows test
 * SDKData.isInit() first, so init must run before them. Network calls go through HappyHttp with
 * MainApi and report asynchronously through BaseCallback to the caller's listener. Login and pay
 * store their listener and then launch a screen.
 */
package com.normevo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.ProfileActivity;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.dialog.ConfirmDialog;
import com.normevo.sdk.view.dialog.VerificationDialog;
import com.normevo.sdk.view.pay2.PreOrderActivity;

/**
 * SDK对外接口类
 */

public class AiWanSDK {
    /**
     * Tag used for every start and end trace line written by this class.
     */
    public static final String TAG = "KWSDK_ENTER";
    /**
     * 初始化SDK
     *
     * @param context context
     */
    public static void init(Context context) {
        // Each entry point writes a start trace and an end trace only when AWLog reports logging
        // on, so the message strings are not built otherwise.
        if (isLogEnable()) {
            log(TAG, "init() start called with: context = [" + context + "]");
        }
        // Initialization is delegated to SDKData; the gated flows below check SDKData.isInit() and
        // stop with the "aw_sdk_uninit" text until this has run.
        SDKData.init(context);
        if (isLogEnable() && isLogEnable()) {
            log(TAG, "init() end called with: context = [" + context + "]");
        }
    }

    /**
     * debug 环境
     *
     * @return {@code true }:debug {@code false }: release
     */
    public static boolean isDebug() {
       // The passed context is not used; the debug flag is read through UrlUtils with the
       // application held in AppContext.INSTANCE.
       return UrlUtils.getUrlDebug(AppContext.INSTANCE);
    }

    /**
     * 打印log
     *
     * @param tag tag
     * @param msg msg
     */
    public static void log(@NonNull String tag, @NonNull String msg) {
        // Writes through AWLog.d without testing isLogEnable; the callers in this class test it
        // first.
        AWLog.d(tag, msg);
    }

    /**
     * log是否打开
     *
     * @return {@code true }:打开了 {@code false }：关闭了
     */
    public static boolean isLogEnable() {
        return AWLog.isEnable();
    }


    /**
     * 提供登录入口
     *
     * @param activity        activity 用来起dialog
     * @param kwLoginListener 返回登录结果的监听器
     */
    public static void login(@NonNull Activity activity, @NonNull AiWanLoginListener kwLoginListener) {
        if (isLogEnable()) {
            log(TAG, "login() start called with: activity = [" + activity + "], " +
                    " KWLog.inListener = [" + kwLoginListener + "]");
        }
        // When init has not run, the failure goes to the listener with localized text loaded by
        // resource name, and nothing is stored or opened.
        if (!SDKData.isInit()) {
            kwLoginListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }

        // The listener is stored on SDKData before either screen is launched.
        SDKData.setAiWanLoginListener(kwLoginListener);
        // This uses AwUserManager.isLogin() directly rather than isLogin(), so the exit flag is
        // ignored: after exit() with a user still held, this opens SideAccountActivity with true
        // instead of the login dialog.
        if (AwUserManager.isLogin()) {
            SideAccountActivity.start(activity, true);
        } else {
            LoginDialogActivity.start(activity);
        }
        if (isLogEnable()) {
            log(TAG, "login() end called with: activity = [" + activity + "], " +
                    " KWLog.inListener = [" + kwLoginListener + "]");
        }
    }

    /**
     * 判断用户是否登录
     *
     * @return {@code true }:用户已登录 {@code false }:用户未登录
     */
    public static boolean isLogin() {
        if (isLogEnable()) {
            log(TAG, "isLogin() start called");
        }
        // Before init this returns false without a toast or a log.
        if (!SDKData.isInit()) {
            return false;
        }
        boolean res = false;
        // True only when the user manager reports a login and the exit flag is unset. For example,
        // after exit() sets the flag, this returns false even though AwUserManager.isLogin() still
        // returns true.
        if (AwUserManager.isLogin() && !SDKData.isExitFlag()) {
            res = true;
        }
        if (isLogEnable()) {
            log(TAG, "isLogin() end called "+res);
        }
        return res;
    }

    /**
     * 获取当前登录的用户信息
     *
     * @return 返回当前用户信息实体类
     */
    public static AiWanAccountInfo getUserInfo() {
        if (isLogEnable()) {
            log(TAG, "getUserInfo() start called");
        }
        // Before init the caller gets null after a toast, so callers must handle a null result.
        if (!SDKData.isInit()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return null;
        }
        if (isLogEnable()) {
            log(TAG, "getUserInfo() end called");
        }
        // Nothing is checked here beyond init: the result is whatever getSDKUser returns, also
        // when nobody is logged in or after exit().
        return AwUserManager.getSDKUser();
    }

    /**
     * 调出当前用户用户中心
     *
     * @param activity activity
     */
    public static void goUserCenter(Activity activity) {
        if (isLogEnable()) {
            log(TAG, "goUserCenter() start called with: activity = [" + activity + "]");
        }
        if (!SDKData.isInit()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }
        // Uses the public isLogin(), so the exit flag counts here, unlike most other flows: after
        // exit() this shows the not-logged-in toast instead of the profile screen.
        if (isLogin()) {
            ProfileActivity.start(activity);
        } else {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
        }
        if (isLogEnable()) {
            log(TAG, "goUserCenter() end called with: activity = [" + activity + "]");
        }

    }

    /**
     * SDK 提供上传角色信息的入口
     *
     * @param activity      activity
     * @param uploadRoleInfo 上传角色信息实体类
     */
    public static void submitRoleInfo(@NonNull Activity activity, @NonNull final AiWanRoleInfo uploadRoleInfo,
                                      @Nullable AiWanMessageListener aiWanMessageListener) {
        if (isLogEnable()) {
            log(TAG, "submitRoleInfo() start called with: activity = [" + activity + "]," +
                    " uploadRoleInfo = [" + uploadRoleInfo + "], " +
                    "kwMessageListener = [" + aiWanMessageListener + "]");
        }
        // The listener is nullable, so each failure path checks it before calling.
        if (!SDKData.isInit()) {
            if (aiWanMessageListener != null) {
                aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            }
            return;
        }
        // The login check reads AwUserManager only, so role submission still proceeds after
        // exit().
        if (!AwUserManager.isLogin()) {
            if (aiWanMessageListener != null) {
                aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            }
            return;
        }
        // setCurrentRoleId runs on the role object before it is passed to submitRole; moving it
        // after the request would send the object before that update.
        if (uploadRoleInfo != null) {
            uploadRoleInfo.setCurrentRoleId();
        }
        // The request is asynchronous: the callbacks fire later, while the end trace below runs
        // right after dispatch.
        HappyHttp.getInstance()
                .create(MainApi.class)
                .submitRole(uploadRoleInfo)
                .observe(new BaseCallback<SubAccount>() {
                    @Override
                    public void onSuccess(SubAccount data) {
                        // The returned SubAccount is not passed on; the listener gets only a
                        // no-argument success.
                        if (aiWanMessageListener != null) {
                            aiWanMessageListener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(CommonResponse<SubAccount> response) {
                        // The base handling in BaseCallback runs first, then the server's message
                        // is forwarded.
                        super.onError(response);
                        if (aiWanMessageListener != null) {
                            aiWanMessageListener.onFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(AwRequestException exception) {
                        super.onFailure(exception);
                        if (aiWanMessageListener != null) {
                            // Transport failures forward the exception's own message, unlike the
                            // logout flows, which substitute fixed network-error text.
                            aiWanMessageListener.onFail(exception.getMessage());
                        }
                    }
                });
        if (isLogEnable()) {
            log(TAG, "submitRoleInfo() end called with: activity = [" + activity + "]," +
                    " uploadRoleInfo = [" + uploadRoleInfo + "], kwMessageListener = [" + aiWanMessageListener + "]");
        }

    }

    /**
     * 提供退出登录的入口
     *
     * @param activity             activity 调用 dialog
     * @param aiWanMessageListener aiWanMessageListener 退出登录监听器
     */
    public static void loginOut(@NonNull final Activity activity, @Nullable final AiWanMessageListener aiWanMessageListener) {
        if (isLogEnable()) {
            log(TAG, "loginOut() start called with: activity = [" + activity + "]," +
                    " kwMessageListener = [" + aiWanMessageListener + "]");
        }
        if (!SDKData.isInit()) {
            if (aiWanMessageListener != null) {
                aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            }
            return;
        }
        // With no logged-in user, only a toast is shown and the listener receives no callback at
        // all.
        if (!AwUserManager.isLogin()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }

        // The method returns right after show(); nothing is sent until the user answers the
        // dialog.
        new ConfirmDialog(activity, ResourceUtils.getString(AppContext.INSTANCE, "aw_logout_account"),
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onSure() {
                        // The signOut request is made only from the confirm branch.
                        HappyHttp.getInstance()
                                .create(MainApi.class)
                                .signOut()
                                .observe(getClass().getName(), new BaseCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // Local user state is cleared first, then a local
                                        // broadcast with this action goes to receivers registered
                                        // with LocalBroadcastManager in this process, then the
                                        // caller's onSuccess.
                                        AwUserManager.loginOut();
                                        //发送退出登录的广播
                                        LocalBroadcastManager.getInstance(AppContext.INSTANCE)
                                                .sendBroadcast(new Intent("com.awsdk.broadcast.logout.user"));
                                        if (aiWanMessageListener != null) {
                                            aiWanMessageListener.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void onError(CommonResponse<Object> response) {
                                        // On a server error the local login state is left
                                        // untouched, so the user stays logged in and only the
                                        // server message reaches the listener.
                                        super.onError(response);
                                        if (aiWanMessageListener != null) {
                                            aiWanMessageListener.onFail(response.getMsg());
                                        }
                                    }


                                    @Override
                                    public void onFailure(AwRequestException exception) {
                                        // Network failures report fixed "aw_net_error" text rather
                                        // than the exception message.
                                        super.onFailure(exception);
                                        if (aiWanMessageListener != null) {
                                            aiWanMessageListener.onFail(
                                                    ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling sends no request and reports a failure with the user-cancel
                        // text.
                        if (aiWanMessageListener != null) {
                            aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_user_cancel"));
                        }
                    }
                }).show();
        if (isLogEnable()) {
            log(TAG, "loginOut() end called with: activity = [" + activity + "]," +
                    " kwMessageListener = [" + aiWanMessageListener + "]");
        }
    }

    /**
     * 提供退出登录的入口（不弹确认框）
     * @param activity activity
     * @param aiWanMessageListener 退出登录监听器
     */
    public static void loginOutNoDialog(@NonNull final Activity activity, @Nullable final AiWanMessageListener aiWanMessageListener) {
        if (isLogEnable()) {
            log(TAG, "loginOutNoDialog() start called with: activity = [" + activity + "]," +
                    " kwMessageListener = [" + aiWanMessageListener + "]");
        }
                    // Goes straight to the request, with no dialog and no init or login check. It
                    // calls logout() rather than signOut(), and on success clears local state
                    // without sending the logout broadcast.
                    HappyHttp.getInstance()
                            .create(MainApi.class)
                            .logout()
                            .observe(new BaseCallback<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    AwUserManager.loginOut();
                                    if (aiWanMessageListener != null) {
                                        aiWanMessageListener.onSuccess();
                                    }
                                }

                                @Override
                                public void onError(CommonResponse<Object> response) {
                                    super.onError(response);

                                    if (aiWanMessageListener != null) {
                                        aiWanMessageListener.onFail(response.getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(AwRequestException exception) {
                                    super.onFailure(exception);
                                    if (aiWanMessageListener != null) {
                                        aiWanMessageListener.onFail(
                                                ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));
                                    }
                                }
                            });
        if (isLogEnable()) {
            log(TAG, "loginOutNoDialog() end called with: activity = [" + activity + "]," +
                    " kwMessageListener = [" + aiWanMessageListener + "]");
        }
    }


    /**
     * 游戏退出的入口
     * @param activity activity
     */
    public static void exit(@NonNull Activity activity){
        if (isLogEnable()) {
            log(TAG, "exit() start called with: activity = [" + activity + "]");
        }
        // Only the exit flag changes for the user: isLogin() and goUserCenter then treat the user
        // as logged out, but AwUserManager keeps its data, so login and pay still see a login.
        SDKData.setExitFlag(true);
        // The flag set by hideFloatView is reset before the floating window is released; the
        // activity argument is used only in the trace lines.
        SDKData.setForceCloseFloatView(false);
        FloatWindowManager.getInstance().release();

        if (isLogEnable()) {
            log(TAG, "exit() end called with: activity = [" + activity + "]");
        }
    }

    /**
     * SDK 提供 支付的入口
     *
     * @param activity activity
     * @param kwPayInfo 支付的实体类
     * @param listener 支付的监听器
     */
    public static void pay(@NonNull Activity activity, @NonNull AiWanPayInfo kwPayInfo, @NonNull AiWanPayListener listener) {
        if (isLogEnable()) {
            log(TAG, "pay() start called with: activity = [" + activity + "], " +
                    "kwPayInfo = [" + kwPayInfo + "], listener = [" + listener + "]");
        }
        // Before init the pay listener gets code 100 with the uninit text.
        if (!SDKData.isInit()) {
            if (listener != null) {
                listener.onPayFail(100, ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            }
            return;
        }
        // With no logged-in user, only a toast appears; onPayFail is not called, so the caller
        // gets no callback.
        if (!AwUserManager.isLogin()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }
        // The listener is stored before PreOrderActivity starts with the pay info; the pay result
        // does not come back from this method.
        SDKData.setPayListener(listener);
        PreOrderActivity.start(activity, kwPayInfo);

        if (isLogEnable()) {
            log(TAG, "pay() end called with: activity = [" + activity + "], kwPayInfo = [" + kwPayInfo + "], listener = [" + listener + "]");
        }
    }

    /**
     * SDK 提供 KW币充值的支付入口
     *
     * @param activity activity
     * @param rechargeInfo      KW币充值的实体类
     * @param listener  支付的监听器
     */
    public static void kwCoinRecharge(@NonNull Activity activity, @NonNull AiWanRechargeInfo rechargeInfo,
                                      @NonNull AiWanPayListener listener) {
        if (isLogEnable()) {
            log(TAG, "kwCoinRecharge() start called with: activity = [" + activity + "]," +
                    " rechargeInfo = [" + rechargeInfo + "], listener = [" + listener + "]");
        }
        if (!SDKData.isInit()) {
            if (listener != null) {
                listener.onPayFail(100, ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            }
            return;
        }
        if (!AwUserManager.isLogin()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }

        // Same path as pay, using the same setPayListener call, but PreOrderActivity is started
        // with the recharge info instead.
        SDKData.setPayListener(listener);
        PreOrderActivity.start(activity, rechargeInfo);
        if (isLogEnable()) {
            log(TAG, "kwCoinRecharge() end called with: activity = [" + activity + "], rechargeInfo = [" + rechargeInfo + "], listener = [" + listener + "]");
        }
    }

    /**
     * SDK 提供 实名认证界面的入口
     *
     * @param activity activity
     */
    public static void realNameRegister(Activity activity) {
        if (isLogEnable()) {
            log(TAG, "realNameRegister() called start with: activity = [" + activity + "]");
        }
        // Having no listener, both failure cases report through a toast only.
        if (!SDKData.isInit()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }
        if (!AwUserManager.isLogin()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }
        // The verification dialog is shown on the given activity; its outcome is not reported back
        // to the caller.
        new VerificationDialog(activity).show();
        if (isLogEnable()) {
            log(TAG, "realNameRegister() called end with: activity = [" + activity + "]");
        }
    }

    /**
     * SDK 提供 防沉迷查询的接口
     *
     * @param activity activity
     * @param listener 查询结果的监听器
     */
    public static void antiAddictionQuery(@NonNull Activity activity, @NonNull final AiWanStatesListener listener) {
        if (isLogEnable()) {
            log(TAG, "antiAddictionQuery() start called with: activity = [" + activity + "], listener = [" + listener + "]");
        }
        // A null listener returns before any check or request, since there is nowhere to report a
        // result.
        if (listener == null) {
            return;
        }
        if (!SDKData.isInit()) {
            listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }
        if (!AwUserManager.isLogin()) {
            listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }
        HappyHttp.getInstance()
                .create(MainApi.class)
                .getAwUserInfo()
                .observe(new BaseCallback<AwUserInfo>() {
                    @Override
                    public void onSuccess(AwUserInfo data) {
                        // On success the listener receives only the identity-verified value from
                        // the fetched user info.
                        listener.onSuccess(data.getIdentityVerified());
                    }

                    @Override
                    public void onError(CommonResponse<AwUserInfo> response) {
                        super.onError(response);
                        // A server error is reported as generic data-exception text; the server's
                        // own message is dropped.
                        listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_data_exception"));
                    }


                    @Override
                    public void onFailure(AwRequestException exception) {
                        super.onFailure(exception);
                        // Transport failures map to fixed network-error text.
                        listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));

                    }
                });
        if (isLogEnable()) {
            log(TAG, "antiAddictionQuery() end called with: activity = [" + activity + "], listener = [" + listener + "]");
        }
    }

    /**
     * 显示全局浮标
     *
     * @param activity 显示浮标 的 activity
     *
     */
    public static void showFloatView(@NonNull Activity activity) {
        if (isLogEnable()) {
            log(TAG, "showFloatView() start called with: activity = [" + activity + "]");
        }
        // The forced-close flag is cleared first; the isShow check keeps a repeated call from
        // showing the window a second time.
        SDKData.setForceCloseFloatView(false);
        if (!FloatWindowManager.getInstance().isShow()) {
            FloatWindowManager.getInstance().showWindow(activity);
        }
        if (isLogEnable()) {
            log(TAG, "showFloatView() end called with: activity = [" + activity + "]");
        }
    }

    /**
     * 隐藏全局浮标
     *
     * @param activity 显示浮标 的 activity
     *
     */
    public static void hideFloatView(Activity activity) {
        if (isLogEnable()) {
            log(TAG, "hideFloatView() start called with: activity = [" + activity + "]");
        }
        // The flag is set even when nothing is showing, so it records the caller's choice whatever
        // the current window state.
        SDKData.setForceCloseFloatView(true);
        if (FloatWindowManager.getInstance().isShow()) {
            FloatWindowManager.getInstance().dismissWindow();
        }
        if (isLogEnable()) {
            log(TAG, "hideFloatView() end called with: activity = [" + activity + "]");
        }
    }

    /**
     * 提供appId
     *
     * @param context context
     *
     * @return 返回 aw  app id
     */
    public static long getAppId(@NonNull Context context) {
        // Unlike isDebug, these accessors read from the passed context through SdkUtils.
        return SdkUtils.getAppId(context);
    }

    /**
     * 提供appKey
     *
     * @param context context
     *
     * @return 返回 aw app key
     */
    public static String getAppKey(@NonNull Context context) {
        return SdkUtils.getAppKey(context);
    }

    /**
     * 提供sdk版本名称
     *
     *
     * @param context context
     * @return 当前的sdk version name
     */
    public static String getSDKVersionName(@NonNull Context context) {
        return SdkUtils.getSdkVersionName(context);
    }

    /**
     * 提供sdk版本code
     *
     *
     * @param context context
     * @return 当前的sdk version code
     */
    public static int getSDKVersionCode(@NonNull Context context) {
        return SdkUtils.getSdkVersionCode(context);
    }

    /**
     * 获取 application
     * @return application
     */
    public static Application getApplication(){
        // Returns the application held in AppContext.INSTANCE, the same object used above for
        // resource lookups, toasts and the logout broadcast.
        return AppContext.INSTANCE;
    }
}
