/*
 * Stores an uncaught exception as an error row, then passes it to the handler that was the default
 * at construction, or exits with status 10 if there was none.
 */
package com.normevo.sdk.statistics;

public class CrashHandle implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    public CrashHandle() {
        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        saveToDb(e);
        if (mUncaughtExceptionHandler != null) {
            mUncaughtExceptionHandler.uncaughtException(t, e);
        } else {
            System.exit(10);
        }
    }

    private void saveToDb(Throwable e) {
        EventEngine.getInstance().onError(e);
    }
}
