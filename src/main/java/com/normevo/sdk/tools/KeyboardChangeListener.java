/*
 * Detects the soft keyboard opening and closing for an Activity or Dialog by registering itself as
 * a global-layout listener on that window's android.R.id.content view. On each layout pass it
 * compares the display height with the bottom of the window's visible frame and treats a gap above
 * 300 pixels as a shown keyboard. The last reported state is kept in mKeyboardShow, so the
 * KeyBoardListener is called only when that state flips. Callers construct it, set a listener, and
 * call destroy to unregister the observer.
 */
package com.normevo.sdk.tools;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * 监听键盘状态
 *
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final String TAG = "ListenerHandler";

    public KeyBoardListener mKeyBoardListen;
    /**
     * Starts false, so the first callback fires only once the keyboard is first seen as shown.
     */
    public boolean mKeyboardShow = false; // 判断键盘是否显示
    public View mContentView; // 最外层布局
    public Window mWindow;  // window

    /**
     * Any argument other than an Activity or Dialog leaves mContentView and mWindow null, so no
     * observer is registered and onGlobalLayout would return at once.
     */
    public KeyboardChangeListener(Object contextObject) {
        if (contextObject == null) {
            AWLog.d(TAG, "contextObj is null");
            return;
        }

        if (contextObject instanceof Activity) {
            Activity activity = (Activity) contextObject; // 获得Activity
            this.mContentView = findContentView(activity);
            this.mWindow = activity.getWindow();
        } else if (contextObject instanceof Dialog) {
            Dialog dialog = (Dialog) contextObject; // 获得Dialog
            this.mContentView = findContentView(dialog);
            this.mWindow = dialog.getWindow();
        }

        if (this.mContentView != null && this.mWindow != null) {
            addContentTreeObserver();
        }
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.mKeyBoardListen = listener;
    }

    /**
     * 获得Activity的ContentView
     *
     * @param activity Activity
     * @return ContentView
     */
    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private View findContentView(Dialog dialog) {
        return dialog.findViewById(android.R.id.content);
    }

    /**
     * 给ContentView添加ViewTreeObserver
     */
    private void addContentTreeObserver() {
        this.mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (this.mContentView == null || this.mWindow == null) {
            return;
        }

        int currHeight = this.mContentView.getHeight();
        // A zero height means the content view has not been laid out yet, so any height comparison
        // would be meaningless.
        if (currHeight == 0) {
            AWLog.d(TAG, "currHeight is 0");
            return;
        }

        // 虚拟键盘收缩显示与显示区域的高度差
        int heightDifference = 0;

        // 虚拟键盘是否显示
        boolean isShow;

        Display defaultDisplay = this.mWindow.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenHeight = point.y;

        Rect rect = new Rect();
        this.mWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        // The frame's bottom edge, not its height, is used so that a top inset such as the status
        // bar does not count toward the gap.
        int VisibleDisplayHeight = rect.bottom;

        heightDifference = screenHeight - VisibleDisplayHeight;

        AWLog.d(TAG, "onGlobalLayout() called" + " " +
                " screenHeight " + screenHeight +
                " VisibleDisplayHeight " + VisibleDisplayHeight);

        if (this.mKeyBoardListen != null) {
            // Example: a 1920 px display height with a visible bottom at 1100 gives 820, above
            // 300, so the keyboard counts as shown; a bottom at 1800 gives 120 and counts as
            // hidden.
            if (heightDifference > 300) {
                isShow = true;
            } else {
                isShow = false;
            }

            // Only a change is reported, so repeated layout passes with the keyboard still open
            // produce no extra callbacks.
            if (this.mKeyboardShow != isShow) {
                this.mKeyboardShow = isShow;
                this.mKeyBoardListen.onKeyboardChange(isShow, heightDifference);
            }
        }
    }

    /**
     * 销毁ViewTreeObserver
     */
    public void destroy() {
        // removeOnGlobalLayoutListener exists from API 16; on older versions the listener stays
        // registered.
        if (this.mContentView != null && Build.VERSION.SDK_INT >= 16) {
            this.mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public interface KeyBoardListener {
        /**
         * 当键盘弹出隐藏的时候会 调用此方法。
         *
         * @param isShow         是否显示
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
