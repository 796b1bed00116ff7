/*
 * Singleton that puts one PopDoTaskView into a WindowManager window and takes it down again.
 * showWindow sizes and places the window just inside the screen edges, wires the view's click
 * callback to start the task, and adds the view. The view animates itself in and, once its
 * slide-out ends, calls dismissWindow, which removes it and reports to MissionTaskManager.
 * isWindowDismiss, windowManager and floatView are the state these calls share.
 */
package com.normevo.sdk.popdotask;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.task.utils.TaskUtils;

/**
 * 可操作任务的弹窗的管理类
 */
public class PopDoTaskManager {

    public static final String TAG = "PopRewardManager";

    /**
     * Double-checked locking in getInstance relies on this being volatile, so another thread sees
     * a fully built instance.
     */
    public static volatile PopDoTaskManager instance;

    /**
     * True while no popup is shown; showWindow and dismissWindow each return early when it already
     * has the value they would set.
     */
    public boolean isWindowDismiss = true;

    public WindowManager windowManager = null;

    public WindowManager.LayoutParams mParams = null;

    public PopDoTaskView floatView = null;

    public static PopDoTaskManager getInstance() {
        if (instance == null) {
            synchronized (PopDoTaskManager.class) {
                if (instance == null) {
                    instance = new PopDoTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * 展示 Window 窗口
     */
    public void showWindow(Context context, MissionTask missionTask) {
        // Only one popup at a time: a call while one is shown logs and drops this task.
        if (!isWindowDismiss) {
            AWLog.e(TAG,"view is already added here");
            return;
        }
        isWindowDismiss = false;

        // Only an Activity context refreshes windowManager. Other contexts reuse the value from a
        // previous call, or get it from getSystemService when there is none.
        if (context instanceof Activity) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } else if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        floatView = new PopDoTaskView(context,missionTask);
        // Measures before attaching, since onAttachedToWindow reads getMeasuredHeight to size the
        // slide-in travel.
        floatView.measure(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        floatView.setOnFloatViewClickCallback(new PopDoTaskView.OnPopRewardClickListener() {
            @Override
            public void onClickSubmit(View currentView) {
                Object object = currentView.getTag();
                // The tag is the MissionTask the view stored on its button and container; the task
                // is started only when showWindow was given an Activity, otherwise nothing is
                // started here.
                if(object != null && object instanceof MissionTask){
                    if(context instanceof Activity){
                        TaskUtils.attemptDoTask((MissionTask) object,(Activity) context);
                    }
                }
            }
        });
        Point point = new Point();
        getSize(point);
        int windowWith = point.x;
        int windowHeight = point.y;

        // 12dp of side margin, converted to pixels for the current density.
        int padding = ResourceUtils.dip2px(context,12);
        mParams = new WindowManager.LayoutParams();
        mParams.packageName = context.getPackageName();

        // 横屏时候会使用 y 作为宽
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int orientation = windowManager.getDefaultDisplay().getRotation();
        // Width is the screen size minus both margins, taken from point.y in 90 and 270 degree
        // rotations and from point.x otherwise; for example point.x 1080 with a 36px margin gives
        // 1080 - 72 = 1008.
        int width = Surface.ROTATION_90 == orientation || Surface.ROTATION_270 == orientation ? (windowHeight - 2 * padding): windowWith - 2 * padding;
        mParams.width = width;

        // Not focusable and not touch-modal, so keys stay with the app and touches outside the
        // popup reach the windows below; FLAG_LAYOUT_NO_LIMITS lets the view's y go negative, off
        // the top, during its slides.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;

        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // 透明
        mParams.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes x and y absolute offsets; x equal to the margin centers the
        // narrowed window, and y is left for PopDoTaskView to animate.
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        mParams.x = padding;
        floatView.setParams(mParams);
        // If addView throws, the state is reset so the guard does not block a later showWindow,
        // and the exception still reaches the caller.
        try {
            windowManager.addView(floatView, mParams);
        } catch (RuntimeException e) {
            isWindowDismiss = true;
            floatView = null;
            throw e;
        }
    }

    private void getSize(Point point){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        }else{
            windowManager.getDefaultDisplay().getSize(point);
        }
        AWLog.d(TAG,"getSize "+point);
    }

    /**
     * 隐藏 Window 窗口
     */
    public void dismissWindow() {
        if (isWindowDismiss) {
            AWLog.e(TAG,"window can not be dismiss cause it has not been added");
            return;
        }
        // Setting the flag first makes a repeated dismiss stop at the guard. removeViewImmediate
        // detaches the view at once, which cancels its pending auto-hide, and clearing
        // windowManager makes the next non-Activity show fetch it again.
        isWindowDismiss = true;
        if (windowManager != null && floatView != null) {
            windowManager.removeViewImmediate(floatView);
        }
        floatView = null;
        windowManager = null;
        // 回调就绪
        MissionTaskManager.INSTANCE.onPopRewardDismiss();
    }

    /**
     * 判断是否处于显示中
     */
    public boolean isShow() {
        // All three must hold, and on API 19+ the view must also be attached to a window to count
        // as shown.
        boolean isShow = !isWindowDismiss && windowManager != null && floatView != null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isShow = isShow && floatView.isAttachedToWindow();
        }
        return isShow;
    }
}
