/*
 * Manages one floating view (an AVCallFloatView) added through a WindowManager on top of the
 * current screen, and can only hold one such view at a time. showWindow builds the layout params,
 * places the view at the position saved in AVCallFloatView's static X and Y, adds it, and can
 * start the red-pack countdown. After that, update moves the view, and dismissWindow removes it
 * and drops the WindowManager. The isWindowDismiss flag, windowManager and floatView together
 * decide isShow(). Every red-pack, start and anchor method forwards to floatView, so it must be
 * called only while the view is shown.
 */
package com.normevo.sdk.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;

import java.util.HashMap;

/**
 * 悬浮窗管理
 */
public class FloatWindowManager {

    public static final String TAG = "FloatWindowManager";

    /**
     * True while no view is added. showWindow sets it to false before adding, and dismissWindow
     * sets it back to true; it is the guard against adding the view twice or removing it twice.
     */
    public boolean isWindowDismiss = true;

    /**
     * WindowManager
     */
    public WindowManager windowManager = null;
    /**
     * 悬浮窗参数
     */
    public WindowManager.LayoutParams mParams = null;
    /**
     * 悬浮窗视图
     */
    public AVCallFloatView floatView = null;

    public Handler mHandler = new Handler(Looper.getMainLooper());

    public AVCallFloatView.OnFloatViewCallback mOnFloatViewCallback;

    public volatile static FloatWindowManager instance;

    /**
     * Lazy singleton built with double-checked locking. The volatile field makes sure other
     * threads see the instance only once it is fully constructed.
     */
    public static FloatWindowManager getInstance(){
        if(instance == null){
            synchronized (FloatWindowManager.class){
                if(instance == null){
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public void setOnFloatViewClickCallback(AVCallFloatView.OnFloatViewCallback callback) {
        mOnFloatViewCallback = callback;
    }

    public void showWindow(Context context) {
        if (!isWindowDismiss) {
            AWLog.e(TAG, "view is already added here");
            return;
        }
        isWindowDismiss = false;
        // 0、如果是Activity则使用Activity的WindowManager
        boolean isActivity = context instanceof Activity;
        // An Activity context always replaces the stored WindowManager. Any other context reuses
        // the one already stored, and fetches a new one only after dismissWindow has cleared it.
        if (isActivity) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } else if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        // 1、获取屏幕尺寸
        Point screenSize = new Point();
        getSize(screenSize);
        int windowWidth = screenSize.x;
        int windowHeight = screenSize.y;

        mParams = new WindowManager.LayoutParams();
        mParams.packageName = context.getPackageName();
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /*
         *2、设置窗口Flags
         * FLAG_NOT_TOUCH_MODAL：不阻塞事件传递到后面的窗口
         * FLAG_NOT_FOCUSABLE：悬浮窗口不获取焦点
         * FLAG_LAYOUT_NO_LIMITS：允许窗口超出屏幕范围
         */
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        /*
          3、设置窗口Flags
         * 如果是Activity，则附加上Activity窗口原有的flags
         */
        if (isActivity) {
            // Merges the host Activity window's own flags (for example fullscreen) into the
            // floating window, so that adding it does not change how the screen looks.
            mParams.flags |= ((Activity) context).getWindow().getAttributes().flags;
        }
        // 4.设置窗口类型为TYPE_APPLICATION
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // 5.设置显示模式
        mParams.format = PixelFormat.RGBA_8888;
        // 6、设置对齐方式
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 7、设置坐标
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        // x、y是动态的，手指拖拽悬浮窗移动时，就是不断改变x、y的过程
        if (AVCallFloatView.X > 0) {
            AVCallFloatView.X = 0;
        }
        mParams.x = AVCallFloatView.X;
        // Because X is at most 0 here, the width test passes whenever the screen is wider than
        // 27dp, so in practice Y == 0 alone picks the default. For example, a height of 1920 gives
        // y = 1280, two thirds down, and that value is saved back to the static Y.
        if (AVCallFloatView.Y == 0 && (AVCallFloatView.X < (windowWidth - ResourceUtils.dip2px(context, 27.0F)))) {
            mParams.y = windowHeight * 2 / 3;
            AVCallFloatView.Y = windowHeight * 2 / 3;
        } else {
            mParams.y = AVCallFloatView.Y;
        }
        floatView = new AVCallFloatView(context);
        floatView.setParams(mParams);
        floatView.setOnFloatViewClickCallback(mOnFloatViewCallback);
        // isShow() is already true at this point, because the flag is false and both windowManager
        // and floatView are set. The result therefore depends only on the configuration flag.
        if (isRedPackEnable()) {
            showRedPack();
        }
        try {
            windowManager.addView(floatView, mParams);
        } catch (RuntimeException e) {
            isWindowDismiss = true;
            floatView = null;
            throw e;
        }
        if (isRedPackEnable()) {
            startRedPack(60, true);
            // Starts a 60-second red-pack run, then pauses it after 500 ms if the window is still
            // shown. The ring is left drawn at its first step.
            floatView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShow()) {
                        pauseRedPack();
                    }
                }
            }, 500);
        }

        //盒子不需要
        if (!SDKData.inBox){
            anchorToSide();
        }

    }


    /**
     * Returns true only when the configuration holds a Boolean true under "isOpenRedPackMission"
     * and the window is shown. A missing key or any value that is not a Boolean gives false.
     */
    private Boolean isRedPackEnable() {
        HashMap<String,Object> configuration = AwUserManager.getAwStartInfo().getConfiguration();
        if (configuration != null && FloatWindowManager.getInstance().isShow()) {
            Object isOpenRedPackMission = configuration.get("isOpenRedPackMission");

            if (isOpenRedPackMission instanceof Boolean) {
                return (Boolean)isOpenRedPackMission;
            }
        }
        return false;
    }

    public void start() {
        if (isShow()) {
            floatView.start();
        }
    }
    public boolean isConfiged(){
        if(isShow()){
            return floatView.isConfiged();
        }else{
            return false;
        }
    }

    /**
     * 依据系统版本，通过分别调用 getRealSize 和 getSize
     * 来获取屏幕的尺寸，结果写入传入的Point.
     */
    private void getSize(Point size) {
        // getRealSize includes system bars, where getSize does not. This method needs
        // windowManager to be set already.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            windowManager.getDefaultDisplay().getSize(size);
        }
        AWLog.d(TAG, "getSize " + size);
    }

    /**
     * 更新悬浮窗位置
     */
    public void update(int x, int y) {
        // Must be called while the view is shown, because mParams, windowManager and floatView are
        // only set by showWindow.
        mParams.x = x;
        mParams.y = y;
        windowManager.updateViewLayout(floatView, mParams);
    }

    public void dismissWindow() {
        if (isWindowDismiss) {
            AWLog.e(TAG, "window can not be dismiss cause it has not been added");
            return;
        }
        isWindowDismiss = true;

        if (windowManager != null && floatView != null) {
            // Removes the view synchronously. Clearing windowManager afterwards means the next
            // non-Activity showWindow fetches a fresh one.
            windowManager.removeViewImmediate(floatView);
        }
        floatView = null;
        windowManager = null;
    }

    public boolean isShow() {
        return !isWindowDismiss && windowManager != null && floatView != null;
    }

    // 获像素
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void release() {
        // Clearing the saved position makes the next showWindow fall back to the default spot, two
        // thirds down at the left edge.
        AVCallFloatView.X = 0;
        AVCallFloatView.Y = 0;
    }

    public void showRedPack() {
        floatView.showRedPack();
    }

    public void hideRedPack(){
        floatView.hideRedPack();
    }

    public void startRedPack(long time, boolean needFloatAnim) {
        floatView.startRedPack(time, needFloatAnim);
    }

    public void startRedPack() {
        floatView.start();
    }

    public void pauseRedPack() {
        floatView.pauseRedPack();
    }

    public void anchorToSide(){
        floatView.anchorToSide();
    }
}
