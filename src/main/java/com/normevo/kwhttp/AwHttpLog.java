/*
 * Wraps android.util.Log behind one global static switch that starts off, so every message from d,
 * e and log is dropped until setEnable(true) is called.
 */
package com.normevo.kwhttp;

import android.util.Log;

public class AwHttpLog {

    public static final String HTTP_FLAG = "kw.l.http";
    public static final String TAG = "AwHttpLog";
    public static boolean enable = false;

    public static boolean isEnable() {
        return enable;
    }

    public static void setEnable(boolean enable) {
        AwHttpLog.enable = enable;
    }

    public static void d(String tag, Object msg) {
        if (isEnable()) {
            // Strings go through as they are, and other objects go through String.valueOf, so a
            // null message logs "null".
            if (msg instanceof String) {
                Log.d(tag, (String) msg);
            } else {
                Log.d(tag, String.valueOf(msg));
            }

        }
    }

    public static void e(String tag, Object msg) {
        if (isEnable()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void log(String s) {
        if (enable) {
            AwHttpLog.d("KWLog", s);
        }
    }

    public static void log(Exception e) {
        if (enable) {
            // Logs the full stack trace at debug level under the tag "KWLog".
            AwHttpLog.d("KWLog", Log.getStackTraceString(e));
        }
    }
}
