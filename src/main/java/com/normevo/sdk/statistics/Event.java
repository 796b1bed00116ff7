/*
 * Groups the count and error events of one upload with the ids that bound them; every field is
 * public and settable, and starts as null lists and zero ids.
 */
package com.normevo.sdk.statistics;

import java.util.ArrayList;

/**
 * One upload batch: the stored events between the row ids startId and endId.
 */
public class Event {
    public ArrayList<CountEvent> countEvents;
    public ArrayList<ErrorEvent> errorEvents;
    /**
     * Both ids stay 0 until set, and nothing here checks that startId is at most endId.
     */
    public int startId;
    public int endId;

    public ArrayList<CountEvent> getCountEvents() {
        return countEvents;
    }

    public void setCountEvents(ArrayList<CountEvent> countEvents) {
        this.countEvents = countEvents;
    }

    public ArrayList<ErrorEvent> getErrorEvents() {
        return errorEvents;
    }

    public void setErrorEvents(ArrayList<ErrorEvent> errorEvents) {
        this.errorEvents = errorEvents;
    }

    public int getStartId() {
        return startId;
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public int getEndId() {
        return endId;
    }

    public void setEndId(int endId) {
        this.endId = endId;
    }
}
