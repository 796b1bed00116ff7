/*
 * Gates Android logcat output behind two static switches, either of which turns logging on. The d
 * and e methods turn any message into a string, and the log overloads send plain text or stack
 * traces through d under the fixed "KWLog" tag.
 */
package com.normevo.sdk.tools;

import android.util.Log;

/**
 * @Description: 打印工具
 */
public class AWLog {
    public static boolean enable_tag_common;
    public static boolean enable;

    public static final String PROP_FLAG = "kw.l.common";

    public static void setEnable_tag_common(boolean enable_tag_common) {
        AWLog.enable_tag_common = enable_tag_common;
    }

    public static void setEnable(boolean enable) {
        AWLog.enable = enable;
    }

    /**
     * Either switch is enough to enable logging, so both must be off to silence every method here.
     */
    public static boolean isEnable() {
        return enable || enable_tag_common;
    }

    public static void d(String tag, Object msg) {
        if (isEnable()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        if (isEnable()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        if (isEnable()) {
            d("KWLog", msg);
        }
    }

    public static void log(Exception e) {
        if (isEnable()) {
            d("KWLog", Log.getStackTraceString(e));
        }
    }
}
