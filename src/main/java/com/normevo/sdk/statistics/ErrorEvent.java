/*
 * Holds one error record for upload: a start time in milliseconds and a stack trace string, either
 * given directly, as when rebuilt from a database row, or taken from a Throwable at the current
 * wall-clock time.
 */
package com.normevo.sdk.statistics;

public class ErrorEvent extends BaseEvent {
    public long startTime;
    public String stackTrace;

    public ErrorEvent() {
    }

    public ErrorEvent(long startTime, String stackTrace) {
        this.startTime = startTime;
        this.stackTrace = stackTrace;
    }

    public ErrorEvent(Throwable throwable) {
        this.startTime = System.currentTimeMillis();
        this.stackTrace = StatisticsUtils.getStackTrace(throwable);
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStackTraceStr() {
        return stackTrace;
    }
}
