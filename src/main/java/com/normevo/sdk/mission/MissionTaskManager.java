/*
 * Queues pending tasks that arrive in Alert data and shows them one at a time on the current
 * Activity. A MissionTask opens the PopDoTaskManager popup; any other task opens
 * TaskDialogActivity. Lifecycle hooks and enable() call delayShowMissionTask, which waits one
 * second and then checks again, while new data or a return from TaskDialogActivity shows a task at
 * once. Each attempt checks enableAlert(), which needs both a non-empty queue and condition(). A
 * registered intercept may take a task instead of letting it be shown. pause() and clear() switch
 * alertEnable and cancel pending delayed posts through their tokens.
 */
package com.normevo.sdk.mission;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.normevo.kwhttp.data.task.ITask;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.alert.Alert;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.MissionTaskIntercept;
import com.normevo.sdk.popdotask.PopDoTaskManager;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.view.task.TaskDialogActivity;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 *
 * 任务弹窗管理器
 *
 */
public enum MissionTaskManager {
    INSTANCE;
    public static final String TAG = "MissionTaskManager";
    public final static String TAG_PAUSE = "MissionTaskManagerPause";

    /**
     * Every access synchronizes on the list itself, because tasks are added and polled from more
     * than one call path.
     */
    public final LinkedList<ITask> missionTaskQueue = new LinkedList<>();
    public boolean alertEnable = true;
    public Handler delayHandle = new Handler(Looper.getMainLooper());
    /**
     * The Activity resumed before the current one. It is used to tell when the user has come back
     * from TaskDialogActivity.
     */
    public WeakReference<Activity> mPreActivity = new WeakReference<>(null);


    /**
     * Held by a SoftReference, so the garbage collector may clear the intercept under memory
     * pressure. Once cleared, tasks are shown without interception.
     */
    public SoftReference<MissionTaskIntercept> mInterceptWeakReference = null;
    /**
     * 设置拦截器
     * @param intercept 拦截器
     */
    public void setMissionTaskIntercept(MissionTaskIntercept intercept) {
        mInterceptWeakReference = new SoftReference<>(intercept);
    }

    public void enable(boolean enable) {
        AWLog.d(TAG, "enable() called with: enable = [" + enable + "]");
        alertEnable = enable;
        delayShowMissionTask(SDKData.mCurrentActivity);
    }

    public void onComponentsResume(Activity activity) {
        AWLog.d(TAG, "onComponentsResume() called with: activity = [" + activity + "]");
        //上一个界面不是挂起弹窗界面
        if (mPreActivity.get() == null || !(mPreActivity.get().getClass().getSimpleName().equals(TaskDialogActivity.class.getSimpleName()))) {
            delayShowMissionTask(activity);
        }else {
            if (enableAlert()) {
                alert(activity);
            }
        }
        mPreActivity = new WeakReference<>(activity);
    }

    public void onPopRewardDismiss() {
        AWLog.d(TAG, "onPopRewardDismiss() called");
        delayShowMissionTask(SDKData.mCurrentActivity);
    }

    /**
     * 延时显示任务弹窗
     * @param activity activity
     */
    private void delayShowMissionTask(Activity activity) {
        AWLog.d(TAG, "delayShowMissionTask() " + activity);
        if (enableAlert()) {
            //延迟1s显示
            delayHandle.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (enableAlert()) {
                        alert(SDKData.mCurrentActivity);
                    }
                }
            }, TAG, SystemClock.uptimeMillis() + 1000);
        }
    }


    public void onNewAlertData(Alert data) {
        AWLog.d(TAG, "onNewAlertData() called with: data = [" + data + "]");
        // Tasks are added to the end of the queue, mission tasks before loop tasks. data itself
        // must not be null.
        if (data.getMission() != null && data.getMission().size() > 0) {
            synchronized (missionTaskQueue) {
                missionTaskQueue.addAll(data.getMission());
            }
        }

        //添加常规循环类型的任务
        if(null != data.getMissionUserLoopTask() && data.getMissionUserLoopTask().size() > 0){
            synchronized (missionTaskQueue){
                missionTaskQueue.addAll(data.getMissionUserLoopTask());
            }
        }
        if (enableAlert()) {
            alert(SDKData.mCurrentActivity);
        }
    }

    private void alert(Activity activity) {
        ITask task;
        synchronized (missionTaskQueue) {
            // The task is removed before interception, so a task taken by the intercept is dropped
            // rather than put back in the queue.
            task = missionTaskQueue.poll();
        }

        if (task == null) {
            return;
        }
        if (mInterceptWeakReference != null) {
            MissionTaskIntercept missionTaskIntercept = mInterceptWeakReference.get();
            //被客户端拦截
            if (missionTaskIntercept != null && missionTaskIntercept.onShowMissionTaskIntercept(task)) {
                AWLog.log("被客户端拦截");
                return;
            }
        }
        if(task instanceof MissionTask){
            PopDoTaskManager.getInstance().showWindow(activity, (MissionTask)task);
        }else{
            TaskDialogActivity.start(activity, task);
        }
    }

    private boolean enableAlert() {
        int remainSize;
        synchronized (missionTaskQueue) {
            remainSize = missionTaskQueue.size();
        }
        boolean condition = condition();
        // Both conditions must hold. An empty queue alone blocks showing even when condition()
        // would pass.
        boolean result = condition && remainSize > 0;
        AWLog.d(TAG, "enableAlert: " + result + " remain size " + remainSize);
        return result;
    }

    private boolean condition() {
        // Each cheaper blocking check returns false before the final check. alertEnable is read
        // last, so enable(false) and pause() block alerts only after every other check has passed.
        Activity currentActivity = SDKData.mCurrentActivity;
        if (currentActivity == null) {
            return false;
        }
        //根据当前Activity Name进行屏蔽弹窗 - 任务弹窗黑名单
        if (SDKData.getMissionTaskBlackList().contains(currentActivity.getClass().getSimpleName())) {
            return false;
        }

        //应用是否处于前台
        if (!SDKData.isForeground()) {
            return false;
        }
        //Activity 正在结束状态
        if (currentActivity.isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && currentActivity.isDestroyed()) {
            return false;
        }
        // 在挂起界面不用弹出
        if (currentActivity instanceof TaskDialogActivity) {
            return false;
        }
        // popup 打开了
        if (PopDoTaskManager.getInstance().isShow()) {
            return false;
        }
        return alertEnable;
    }

    public void clear() {
        alertEnable = true;
        // Cancels both pending delayed shows and any pending end of a pause, then empties the
        // queue, leaving alerts enabled.
        delayHandle.removeCallbacksAndMessages(TAG);
        delayHandle.removeCallbacksAndMessages(TAG_PAUSE);
        synchronized (missionTaskQueue) {
            missionTaskQueue.clear();
        }
    }


    public void pause(long duration) {
        alertEnable = false;
        // The re-enable only sets the flag and does not show anything by itself. An earlier
        // pause's runnable stays pending: for example, pause(5000) followed by pause(10000) one
        // second later re-enables alerts at 5 s.
        delayHandle.postAtTime(new Runnable() {
            @Override
            public void run() {
                alertEnable = true;
            }
        }, TAG_PAUSE, SystemClock.uptimeMillis() + duration);
    }
}
