/*
 * Thin wrappers over Android system services and Build fields: copying text to the clipboard
 * through the application context, reading the OS release and device model, and showing or hiding
 * the soft keyboard. The service-based methods do nothing when an argument or the service is null.
 */
package com.normevo.sdk.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @Description: 设备工具类
 */
public class DeviceUtils {


    /**
     * 复制文字到用户剪切板
     */
    public static void setClipboardGiftCode(String msg) {
        try {
            // Uses the shared application context, so the caller needs no context of its own; any
            // failure is printed and ignored.
            ClipboardManager cm = (ClipboardManager) AppContext.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("code", msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取系统版本号
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 显示键盘
     */
    public static void showKeyBoard(View edt) {
        if (edt != null) {
            InputMethodManager inputManager = (InputMethodManager) edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager != null) {
                // Focus is requested first because the input method shows the keyboard for the
                // focused view.
                edt.requestFocus();
                inputManager.showSoftInput(edt, 0);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyBoard(IBinder token, Context context) {
        InputMethodManager inputMethodManager;
        if (token != null && context != null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
