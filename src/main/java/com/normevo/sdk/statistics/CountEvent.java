/*
 * Holds one counted or timed event as public fields with getters. The two-argument form is a plain
 * count: it delegates to the full constructor with the current time and a zero duration.
 */
package com.normevo.sdk.statistics;

/**
 * 计数/计时事件; a plain count has the current time as start and no duration.
 */
public class CountEvent extends BaseEvent {
    public String eventId;
    public String label;
    public long startTime;
    public long duration;

    public CountEvent(String eventId, String label) {
        // System.currentTimeMillis() gives milliseconds since the epoch, so startTime uses that
        // unit.
        this(eventId, label, System.currentTimeMillis(), 0);
    }

    public CountEvent(String eventId, String label, long startTime, long duration) {
        this.eventId = eventId;
        this.label = label;
        this.startTime = startTime;
        this.duration = duration;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }
}
