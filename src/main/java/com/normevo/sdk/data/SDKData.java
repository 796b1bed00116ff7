/*
 * Holds process-wide SDK state in static fields and bootstraps the SDK through init. The first
 * init call registers one activity lifecycle listener. That listener tracks foreground state,
 * records the current activity and shows or hides the floating window. The same call builds the
 * common headers, HTTP clients, broadcast receivers and a polymorphic Gson once. Every init call
 * then restarts the start request with retries. The remaining members are static getters and
 * setters for listeners, flags and black lists that the callbacks above read.
 */
package com.normevo.sdk.data;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.AwHttpClientConfig;
import com.normevo.kwhttp.AwHttpLog;
import com.normevo.kwhttp.GsonProvide;
import com.normevo.kwhttp.TrustAllSSlCertificateUtils;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.AiWanLoginListener;
import com.normevo.sdk.AiWanPayListener;
import com.normevo.sdk.AiWanSDK;
import com.normevo.sdk.extend.AiWanAdProvider;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.GlobalErrorCodeListener;
import com.normevo.sdk.extend.RequestCallback;
import com.normevo.sdk.floatview.AVCallFloatView;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.floatview.RoundProgress;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.CommonHeaderHandleRequest;
import com.normevo.sdk.net.EncryptHandleResponse;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.popdotask.PopDoTaskManager;
import com.normevo.sdk.statistics.AwEvent;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DevicesId;
import com.normevo.sdk.tools.MainHandlerInstance;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.channel.ChannelUtils;
import com.normevo.sdk.tools.gson.RuntimeTypeAdapterFactory;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.AppUpdateActivity;
import com.normevo.sdk.view.AppUpdateService;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.Mi8LoginDialogActivity;
import com.normevo.sdk.view.ProfileActivity;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.StartBoxActivity;
import com.normevo.sdk.view.dialog.CustomerServiceActivity;
import com.normevo.sdk.view.pay2.PayMethod;
import com.normevo.sdk.view.pay2.PreOrderActivity;
import com.normevo.sdk.view.pay2.bean.params.AlipayAppPayParams;
import com.normevo.sdk.view.pay2.bean.params.AlipayH5PayParams;
import com.normevo.sdk.view.pay2.bean.params.BasePayParams;
import com.normevo.sdk.view.pay2.bean.params.HuifuBaoWeyaH5PayParams;
import com.normevo.sdk.view.pay2.bean.params.PaidPayParams;
import com.normevo.sdk.view.pay2.bean.params.WepayH5PayParams;
import com.normevo.sdk.view.pay2.payment.WebPayActivity;
import com.normevo.sdk.view.protocol.ProtocolActivity;
import com.alipay.sdk.app.H5PayActivity;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SDKData {
    public static final String TAG = "SDKData";

    /**
     * 构建版本对应 true DEBUG 和 false RELEASE
     */
    public static boolean isBuildDebug() {
        return SdkUtils.IS_DEBUG;
    }

    /**
     * 构建版本对应 true DEBUG 和 false RELEASE
     */
    public static void setBuildDebug(boolean debug) {
        SdkUtils.IS_DEBUG = debug;
    }

    /**
     * 应用屏幕方向
     */
    public static int gameOrientationPortrait = 3;
    /**
     * 是否为退出操作
     */
    public static boolean exitFlag = true;

    /**
     * 公共请求header
     */
    public static final Map<String, Object> mCommonHeaders = new HashMap<>();

    /**
     * Shorthand for standalone mode with no start callback, so exitFlag becomes true and a
     * received update is handed to AppUpdateService.
     */
    public static void init(Context context) {
        init(context, null, false);
    }

    /**
     * onBox selects box mode; callBack, when non-null, receives the start result or the failure
     * left after all retries.
     */
    public static void init(Context context, RequestCallback<AwStartInfo> callBack, boolean onBox) {
        AWLog.setEnable(isBuildDebug());
        AwHttpLog.setEnable(isBuildDebug());
        // inBox is stored before anything else because the version header, the float view rules,
        // the click handling and the update handling below all read it.
        inBox = onBox;
        // exitFlag ends up as the inverse of onBox, e.g. onBox true gives exitFlag false.
        setExitFlag(inBox == false);


        // Lifecycle callbacks must be registered on the Application, so any Context passed in is
        // widened to its application context.
        Application application = ((Application) context.getApplicationContext());
        AWLog.d(TAG, "is main application " + SdkUtils.isMainProcess(application));
        // The static callback field guards registration, so a repeated init reuses the existing
        // listener instead of registering another one that would handle every event twice.
        if (callback == null) {
            callback = new Application.ActivityLifecycleCallbacks() {
                /**
                 * app前后台状态监听
                 */

                //start app: onCreate-onStart-onResume
                //close app:onPause-onStop
                //after close the last app:onDestroy
                //open app: after open the first app:onCreate-onStart-onResume
                //reopen from background:onRestart-onStart-onResume
                //between activity navigation:(Activity0)onPause-(Activity1)onCreate-
                // onStart-onResume-(Activity0)onStop
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                // Records the activity as current, cancels a pending background check from the
                // previous pause, then decides whether the floating window is shown.
                @Override
                public void onActivityResumed(final Activity activity) {
                    mCurrentActivity = activity;
                    // Only the first resume after a background transition reports foreground, so
                    // the start times are reset only then.
                    if (!foreground) {
                        paused = false;
                        foreground = true;
                        onForeground(activity);
                    }
                    // Removing the check posted by onActivityPaused keeps a move between two
                    // activities from counting as backgrounding, because the pause of one and the
                    // resume of the next usually fall inside CHECK_DELAY.
                    if (check != null) {
                        handler.removeCallbacks(check);
                    }
                    // Matching uses the simple class name, so activities with the same simple name
                    // in different packages share one entry.
                    if (mFloatViewBlackList.contains(activity.getClass().getSimpleName())) {
                        // 屏蔽在白名单的Activity
                        hideFloatView();
                    } else {
                        // 决定浮窗是否显示
                        showFloatView(activity);
                    }
                    MissionTaskManager.INSTANCE.onComponentsResume(activity);
                }

                // Marks the app paused and schedules a check CHECK_DELAY (500 ms) later; if no
                // resume cancels it first, the app is treated as gone to background.
                @Override
                public void onActivityPaused(final Activity activity) {
                    paused = true;
                    // Any earlier check is removed first, so at most one check is pending at a
                    // time.
                    if (check != null) {
                        handler.removeCallbacks(check);
                    }
                    handler.postDelayed(check = new Runnable() {
                        @Override
                        public void run() {
                            // Both flags must still hold, meaning no resume came in and background
                            // was not yet reported; otherwise onForeground runs again and resets
                            // the start times.
                            if (foreground && paused) {
                                foreground = false;
                                AWLog.d(TAG, "11went background");
                                // 是否处于后台
                                onBackground(activity);
                            } else {
                                onForeground(activity);
                                AWLog.d(TAG, "11still foreground");
                            }
                        }
                    }, CHECK_DELAY);

                    // Outside the black list the window is hidden on every pause, and the next
                    // resume decides again whether to show it.
                    if (!mFloatViewBlackList.contains(activity.getClass().getSimpleName())) {
                        // 不在浮窗白名单的Activity，浮窗消失
                        hideFloatView();
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                /**
                 * app前后台状态监听
                 */
                private long CHECK_DELAY = 500;
                // foreground starts false and paused true, so the very first resume always
                // triggers onForeground.
                private boolean foreground = false, paused = true;
                // The no-argument Handler binds to the looper of the thread that runs the first
                // init, and the delayed background checks run on that thread.
                private Handler handler = new Handler();
                private Runnable check;
                private long mStartTime;
                private long mStartTimeReal;

                // Besides resetting the start times, sets the shared mForeground flag returned by
                // isForeground.
                private void onForeground(final Activity activity) {
                    AWLog.d(TAG, "app foreground");
                    mStartTime = System.currentTimeMillis();
                    mStartTimeReal = SystemClock.elapsedRealtime();
                    mForeground = true;
                }

                private void onBackground(final Activity activity) {
                    AWLog.d(TAG, "app background");
                    hideFloatView();
                    mForeground = false;
                }

                private void hideFloatView() {
                    AWLog.d(TAG, "hideFloatView");
                    if (FloatWindowManager.getInstance().isShow()) {
                        FloatWindowManager.getInstance().dismissWindow();
                    }
                }


                // Does nothing while force close is set; otherwise it shows the window when a user
                // is logged in or box mode is on and it is not yet shown, hides it when nobody is
                // logged in outside box mode, and in the remaining case leaves the already shown
                // window alone.
                private void showFloatView(Activity activity) {
                    AWLog.d(TAG, "showFloatView(1) called with: activity = [" + FloatWindowManager.getInstance().isShow() + "]");
                    if (isForceCloseFloatView()) {
                        AWLog.d(TAG, "showFloatView() cancel called when force close float view");
                        return;
                    }
                    // 显示浮窗
                    if ((AiWanSDK.isLogin() || inBox) && !FloatWindowManager.getInstance().isShow()) {
                        // showWindow is posted through the activity so it runs on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FloatWindowManager.getInstance().showWindow(activity);
                            }
                        });
                    } else if (!AiWanSDK.isLogin()) {
                        AWLog.d(TAG, "showFloatView(2)");
                        hideFloatView();
                    } else {
                        AWLog.d(TAG, "showFloatView(3)");
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Any pop-up task window is dismissed whenever an activity is destroyed, not
                    // only the current one.
                    PopDoTaskManager.getInstance().dismissWindow();
                    // The reference is cleared only when the destroyed activity is the current
                    // one, so a newer resumed activity stays recorded.
                    if (mCurrentActivity != null && activity == mCurrentActivity) {
                        mCurrentActivity = null;
                    }
                }
            };

            // 给application注册生命周期监听
            application.registerActivityLifecycleCallbacks(callback);

            // The float view click callback is set once, inside the same guard as the lifecycle
            // listener.
            FloatWindowManager.getInstance().setOnFloatViewClickCallback(new AVCallFloatView.OnFloatViewCallback() {
                @Override
                public void onServiceClick(TextView aVCallRightView) {
                    CustomerServiceActivity.start(aVCallRightView.getContext());
                }

                @Override
                public void onAccountClick(final TextView aVCallRightView) {
                    // Logged-in users open their profile. Otherwise, box mode logs in first and
                    // opens the profile on success, while standalone mode sends the local logout
                    // broadcast and logs out.
                    if (AwUserManager.isLogin()) {
                        ProfileActivity.start(aVCallRightView.getContext());
                    } else {
                        if (inBox) {
                            // 来源于盒子
                            AwSDKExtend.login(aVCallRightView.getContext(), new RequestCallback<AwUserInfo>() {
                                @Override
                                public void onSuccess(AwUserInfo result) {
                                    ProfileActivity.start(aVCallRightView.getContext());
                                }


                                @Override
                                public void onFail(Throwable e) {
                                    ToastUtils.toast("登录失败");
                                }
                            });
                        } else {
                            LocalBroadcastManager.getInstance(AppContext.INSTANCE).sendBroadcast(new Intent("com.awsdk.broadcast.logout.user"));
                            AwUserManager.loginOut();
                        }
                    }
                }

                @Override
                public void onRedPackProgress(float percentage) {
                    // The progress is kept in a static field on AVCallFloatView.
                    AVCallFloatView.redPackCurrentTime = percentage;
                }

                @Override
                public boolean onRedPackClick(RoundProgress roundProgressBar) {
                    return false;
                }

                @Override
                public void onRedPackComplete() {
                    // On completion one unit of the task keyed "app:active:" plus the app id is
                    // submitted under task name "default", and the reply is ignored.
                    HappyHttp.getInstance().create(MainApi.class)
                            .submitTask("app:active:" + SdkUtils.getAppId(context),
                                    "default",
                                    1).observe("init", new BaseCallback<Object>() {
                        @Override
                        public void onSuccess(Object result) {

                        }
                    });
                }
            });
        }


        // This block runs once per process, because isInit becomes true as soon as
        // initCommonHeaders has filled the map. The headers are built first because the HTTP
        // client receives that same map through CommonHeaderHandleRequest.
        if (!isInit()) {
            //初始化请求参数
            initCommonHeaders(context);
            //初始化网络请求
            AwHttpClient.newInstance().init(context, new AwHttpClientConfig.Builder()
                    .addHandleRequest(new CommonHeaderHandleRequest(mCommonHeaders))
                    .addHandleResponse(new EncryptHandleResponse())
                    .build());

            // HappyHttp gets its base URL here separately from the AwHttpClient setup above.
            HappyHttp.getInstance().setUrl(UrlUtils.getBaseUrl());
            // Certificate trust is relaxed only when the build is flagged as debug.
            if (isBuildDebug()) {
                TrustAllSSlCertificateUtils.trust();
            }

            // Label and icon are read from the host app once and served later through getLabel and
            // getIcon.
            setAppLabel(SdkUtils.getAppLabel(context));
            setAppIcon(SdkUtils.getAppIcon(context));
            AccountStore.getInstance().init();
            AwEvent.init(context);

            // 删除缓存的无用apk更新文件
            File dir = SdkUtils.getDownloadRoot(context);
            // Removes leftover entries whose names start with "awupdate-" from the download root.
            // listFiles can return null, for example when the path is not a directory, hence the
            // check.
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().startsWith("awupdate-")) {
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }
            }

            // On the local "com.awsdk.broadcast.update.user" broadcast, the user info is fetched
            // again and saved through AwUserManager.
            LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    HappyHttp.getInstance().create(MainApi.class).getAwUserInfo().observe("init", new BaseCallback<AwUserInfo>() {
                        @Override
                        public void onSuccess(AwUserInfo result) {
                            AwUserManager.saveAwUserInfo(result);
                        }
                    });
                }
            }, new IntentFilter("com.awsdk.broadcast.update.user"));

            // Listens for an action that ends with the app id, so each host app only receives the
            // box callbacks addressed to it.
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing action extra yields 0, which matches no case and does nothing.
                    int extraAction = intent.getIntExtra("sdk_key_action", 0);
                    switch (extraAction) {
                        // Case 9 has no break, so after sending the local "video_ad" broadcast it
                        // continues into case 14 and submits a task as well.
                        case 9:
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("video_ad"));
                        case 14:
                            String callbackEvent = intent.getStringExtra("broadcast_task_event");
                            // A missing count defaults to 1 and an empty task name becomes
                            // "default", e.g. an intent carrying only the event submits (event,
                            // "default", 1).
                            int count = intent.getIntExtra("broadcast_task_event_count", 1);
                            String taskName = intent.getStringExtra("sdk_key_task_name");
                            if (TextUtils.isEmpty(taskName)) {
                                taskName = "default";
                            }
                            HappyHttp.getInstance().create(MainApi.class).submitTask(
                                    callbackEvent, taskName, count).observe("init", new BaseCallback<Object>() {
                                @Override
                                public void onSuccess(Object result) {

                                }
                            });
                            break;
                    }
                }
            }, new IntentFilter("com.awsdk.broadcast.box.callback" + SdkUtils.getAppId(context)));

            // Pay parameter JSON is deserialized into the subclass named by its
            // paymentGatewayMethodName field, e.g. a value equal to PayMethod.wechatH5.name()
            // yields WepayH5PayParams.
            RuntimeTypeAdapterFactory<BasePayParams> typeAdapterFactory = RuntimeTypeAdapterFactory.of(BasePayParams.class, "paymentGatewayMethodName")
                    .registerSubtype(AlipayAppPayParams.class, PayMethod.alipayApp.name())
                    .registerSubtype(AlipayH5PayParams.class, PayMethod.alipayH5.name())
                    .registerSubtype(PaidPayParams.class, PayMethod.zero.name())
                    .registerSubtype(WepayH5PayParams.class, PayMethod.wechatH5.name())
                    .registerSubtype(HuifuBaoWeyaH5PayParams.class, PayMethod.huifubaoWechatH5.name());

            // Replaces the Gson held by GsonProvide, so later parsing through it recognizes these
            // subtypes.
            GsonProvide.Instance.setGson(new GsonBuilder().registerTypeAdapterFactory(typeAdapterFactory).create());
        }
        // Runs on every init call: it drops retry runnables posted with the "start" token and
        // cancels in-flight requests tagged "start", so an earlier start sequence cannot report
        // after this one.
        MainHandlerInstance.INSTANCE.mHandler.removeCallbacksAndMessages("start");
        AwHttpClient.newInstance().cancelAll("start");
        // Three retries allow up to four start requests, one second apart.
        requestStartWithRetry(MainHandlerInstance.INSTANCE.mHandler, new RequestCallback<AwStartInfo>() {
            @Override
            public void onSuccess(AwStartInfo result) {
                AwUserManager.saveAwStart(result);
                // A non-empty session in the start reply logs that user in before the caller's
                // callback runs.
                if (!TextUtils.isEmpty(result.getUser().getSession())) {
                    AwUserManager.login(result.getUser().getSession(), result.getUser().getId());
                }
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
                if (result.getUpdate() != null) {
                    // The update is made non-forced before use, and AppUpdateService is started
                    // only outside box mode.
                    result.getUpdate().setForce(false);
                    if (!onBox) {
                        AppUpdateService.start(context, result.getUpdate());
                    }
                }

            }

            @Override
            public void onFail(Throwable e) {
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }
        }, 3);

    }

    /**
     * Requests start info and, on failure, reposts itself one second later with retryTimes lowered
     * by one. A failure at retryTimes 0 or below reaches onFail. For example, 3 fails, then 2, 1
     * and 0 fail, which makes four attempts and then onFail. The request tag and the retry token
     * are both "start", which is what init cancels.
     */
    public static void requestStartWithRetry(Handler handler, RequestCallback<AwStartInfo> baseCallBack, int retryTimes) {
        HappyHttp.getInstance().create(MainApi.class).start().observe("start", new BaseCallback<AwStartInfo>() {
            @Override
            public void onSuccess(AwStartInfo result) {
                baseCallBack.onSuccess(result);
            }

            @Override
            public void onFailure(AwRequestException e) {
                AWLog.log(e);
                // Zero or a negative count means a single attempt.
                if (retryTimes <= 0) {
                    baseCallBack.onFail(e);
                } else {
                    // postAtTime is measured on the uptimeMillis clock, so the added 1000 means
                    // one second from now, and the "start" token lets removeCallbacksAndMessages
                    // find this runnable.
                    handler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            // retryTimes is effectively final inside the inner class, so the
                            // decrement works on a local copy.
                            int ccyRetryTimes = retryTimes;
                            ccyRetryTimes--;
                            requestStartWithRetry(handler, baseCallBack, ccyRetryTimes);
                        }
                    }, "start", SystemClock.uptimeMillis() + 1000);
                }
            }
        });
    }

    /**
     * 是否初始化过
     */
    public static boolean isInit() {
        // Relies on initCommonHeaders always adding the app, device, os, channel and version keys.
        // Once it has run the map is non-empty, even when some of those values are null.
        return getCommonHeaders().size() != 0;
    }


    public static int getGameOrientationPortrait() {
        return gameOrientationPortrait;

    }

    /**
     * 设置应用屏幕方向
     */
    public static void setGameOrientationPortrait(int gameOrientationPortrait) {
        SDKData.gameOrientationPortrait = gameOrientationPortrait;
    }

    public static boolean isExitFlag() {
        return exitFlag;
    }

    public static void setExitFlag(boolean exitFlag) {
        SDKData.exitFlag = exitFlag;
    }

    /**
     * 获取公共请求header
     */
    public static Map<String, Object> getCommonHeaders() {
        return mCommonHeaders;
    }

    /**
     * 初始化heads
     */
    public static void initCommonHeaders(Context context) {
        // Clearing first drops the session and user of an earlier login when the headers are
        // rebuilt.
        mCommonHeaders.clear();

        AwUserSession user = AwUserManager.getAwUserSession();

        // session and user are sent only while logged in with a stored session.
        if (AwUserManager.isLogin() && user != null) {
            getCommonHeaders()
                    .put("session", user.getSession());
            getCommonHeaders().put("user", user.getId());
        }

        mCommonHeaders.put("app", SdkUtils.getAppId(context));
        mCommonHeaders.put("device", DevicesId.getDevicesIdReplaceLine(context));
        mCommonHeaders.put("os", "android");
        mCommonHeaders.put("channel", ChannelUtils.getChannelByVasDollyInt(context));
        // Box mode reports the host app's version code, and standalone mode reports the SDK's.
        mCommonHeaders.put("version", inBox ? SdkUtils.getAppVersionCode(context) : SdkUtils.getSdkVersionCode(context));
    }

    public static AiWanLoginListener aiWanLoginListener;

    public static AiWanLoginListener getAiWanLoginListener() {
        return aiWanLoginListener;
    }

    public static void setAiWanLoginListener(AiWanLoginListener aiWanLoginListener) {
        SDKData.aiWanLoginListener = aiWanLoginListener;
    }

    public static RequestCallback<AwUserInfo> extendLoginCallBack;

    public static void setExtendLoginCallBack(RequestCallback<AwUserInfo> requestCallback) {

        extendLoginCallBack = requestCallback;
    }

    public static String label;
    public static Drawable icon;

    public static void setAppLabel(String appLabel) {
        label = appLabel;
    }

    public static String getLabel() {
        return label;
    }

    public static void setAppIcon(Drawable appIcon) {
        icon = appIcon;
    }

    public static Drawable getIcon() {
        return icon;
    }

    public static String payOrderNumber;

    public static String getPayOrderNumber() {
        return payOrderNumber;
    }

    public static void setPayOrderNumber(String orderNumber) {
        payOrderNumber = orderNumber;
    }


    public static AiWanPayListener payListener;

    public static void setPayListener(AiWanPayListener mPayListener) {
        payListener = mPayListener;
    }

    public static AiWanPayListener getPayListener() {
        return payListener;
    }

    public static long loginOutBroadcastSendTime;

    public static long getLoginOutBroadcastSendTime() {
        return loginOutBroadcastSendTime;
    }

    public static void setLoginOutBroadcastSendTime(long loginOutBroadcastSendTime) {
        SDKData.loginOutBroadcastSendTime = loginOutBroadcastSendTime;
    }

    /**
     * Set to true by onForeground and to false by onBackground in the lifecycle callback.
     */
    public static boolean mForeground = false;

    public static boolean isForeground() {
        return mForeground;
    }

    /**
     * When true, showFloatView returns before showing anything, while hiding on pause and
     * background still happens.
     */
    public static boolean forceCloseFloatView;

    public static boolean isForceCloseFloatView() {
        return forceCloseFloatView;
    }

    public static void setForceCloseFloatView(boolean forceCloseFloatView) {
        SDKData.forceCloseFloatView = forceCloseFloatView;
    }


    /**
     * Entries are compared with getSimpleName() on resume and pause, so the simple class name must
     * be passed.
     */
    public static void addToFloatViewBlackList(String activityName) {
        mFloatViewBlackList.add(activityName);
    }

    /**
     * Entries use the same simple class name form as the built-in defaults.
     */
    public static void addToMissionTaskBlackList(String activityName) {
        mMissionTaskBlackList.add(activityName);
    }

    /**
     * The defaults are added by an instance initializer of an anonymous ArrayList subclass when
     * the class loads.
     */
    public static ArrayList<String> mMissionTaskBlackList = new ArrayList<String>() {
        {
            add(LoginDialogActivity.class.getSimpleName());
            add(Mi8LoginDialogActivity.class.getSimpleName());
            add(SideAccountActivity.class.getSimpleName());
            add(StartBoxActivity.class.getSimpleName());
            add(ProtocolActivity.class.getSimpleName());
            add(AppUpdateActivity.class.getSimpleName());
            add(PreOrderActivity.class.getSimpleName());
            add(ProfileActivity.class.getSimpleName());
            add(WebPayActivity.class.getSimpleName());
            add(CustomerServiceActivity.class.getSimpleName());
            add(ProtocolActivity.class.getSimpleName());
        }
    };

    public static ArrayList<String> getMissionTaskBlackList() {
        return mMissionTaskBlackList;
    }

    // 悬浮窗管理类白名单
    public static ArrayList<String> mFloatViewBlackList = new ArrayList<String>() {
        {
            // Resuming a listed activity hides the floating window, and pausing one leaves the
            // window state unchanged.
            add(SideAccountActivity.class.getSimpleName());
            add(LoginDialogActivity.class.getSimpleName());
            add(StartBoxActivity.class.getSimpleName());
            add(H5PayActivity.class.getSimpleName());
            add(Mi8LoginDialogActivity.class.getSimpleName());
            add(PreOrderActivity.class.getSimpleName());
            add(WebPayActivity.class.getSimpleName());
            add(ProfileActivity.class.getSimpleName());
            add(CustomerServiceActivity.class.getSimpleName());
            add(ProtocolActivity.class.getSimpleName());
        }
    };

    /**
     * Last resumed activity, set on resume and cleared when that same activity is destroyed, so it
     * can be null between a destruction and the next resume.
     */
    public static Activity mCurrentActivity;

    public static GlobalErrorCodeListener globalErrorCodeListener;

    public static GlobalErrorCodeListener getGlobalErrorCodeListener() {
        return globalErrorCodeListener;
    }

    public static void setGlobalErrorCodeListener(GlobalErrorCodeListener globalErrorCodeListener) {
        SDKData.globalErrorCodeListener = globalErrorCodeListener;
    }

    public static AiWanAdProvider aiWanAdProvider;

    public static AiWanAdProvider getAiWanAdProvider() {
        return aiWanAdProvider;
    }

    public static void setAiWanAdProvider(AiWanAdProvider aiWanAdProvider) {
        SDKData.aiWanAdProvider = aiWanAdProvider;
    }

    /**
     * Copied from onBox on every init call.
     */
    public static boolean inBox;

    /**
     * Non-null after the first init, which keeps later calls from registering a second listener.
     */
    public static Application.ActivityLifecycleCallbacks callback;


}
