package com.normevo.sdk.statistics;

import android.content.Context;

public class AwEvent {

    /**
     * Opens storage under the app's files directory before the engine starts, because the engine's
     * first queued message reads stored rows to upload them.
     */
    public static void init(Context context) {
        DatabaseEngine.init(context.getFilesDir().getAbsolutePath());
        EventEngine.getInstance().init();
        // The instanceof check stops repeated init calls from wrapping the crash handler around
        // itself.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandle)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandle());
        }
    }

    /**
     * 计数事件
     *
     * @param context
     * @param id
     * @param label
     */
    public static void onEvent(Context context, String id, String label) {
        EventEngine.getInstance().onEvent(context, id, label);
    }

    /**
     * 计时事件
     *
     * @param context
     * @param id
     * @param label
     * @param start_time 事件开始时间
     * @param duration   持续时间
     */
    public static void onEventDuration(Context context, String id, String label, long start_time, long duration) {
        EventEngine.getInstance().onEventDuration(context, id, label, start_time, duration);
    }

    /**
     * 错误捕获
     *
     * @param error
     */
    public static void onError(Throwable error) {
        EventEngine.getInstance().onError(error);
    }
}
