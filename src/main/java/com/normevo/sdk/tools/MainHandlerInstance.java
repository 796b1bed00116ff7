/*
 * Enum singleton that holds one Handler bound to the main thread's looper.
 */
package com.normevo.sdk.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 单例
 */
public enum MainHandlerInstance {
    INSTANCE;

    public final Handler mHandler = new Handler(Looper.getMainLooper());
}
