/*
 * Collects counting and error events, stores them in the statistics database and uploads them in
 * batches. Count events are queued to a private HandlerThread, which inserts each one and may then
 * trigger an upload; error events are written at once on the calling thread, so a crash handler
 * can save one before the process ends. An upload reads up to 50 of the oldest rows, sends them,
 * and on success deletes exactly that id range on a worker thread. The mSending flag, guarded by
 * mObject, makes the handler thread wait while an upload is in flight. init must run before
 * onEvent or onEventDuration, because it creates mHandler.
 */
package com.normevo.sdk.statistics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.AWLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventEngine {
    public static final String TAG = "EventEngine";

    public static final int ACITON_SAVE_COUNT_EVENT = 0;
    public static final int ACTION_SAVE_CRASH_EVENT = 1;
    public static final int ACTION_INIT_UPLOAD = 2;

    /**
     * Milliseconds that must pass since the last saved count event before checkSize uploads,
     * whatever the count.
     */
    public static final int MINI_UPLOAD_TIME = 10 * 1000;

    /**
     * checkSize uploads once more than this many count events have been saved since the last
     * upload started, that is, on the third.
     */
    public static final int MAX_CACHE_SIZE = 2;

    public HandlerThread mHandlerThread;
    public Handler mHandler;

    public int mEventCount;
    public long mLastEventTime;
    public boolean mSending;

    public final Object mObject = new Object();
    public boolean mDebug = true;

    public ExecutorService mExecutorService = Executors.newCachedThreadPool();
    public static EventEngine mInstance;

    /**
     * Lazily creates one shared instance on the first call.
     */
    public static EventEngine getInstance() {
        if (mInstance == null) {
            mInstance = new EventEngine();
        }
        return mInstance;
    }

    public EventEngine() {
        mHandlerThread = new HandlerThread("EventEngine");
    }

    public void init() {
        // The alive check lets init be called repeatedly without starting the thread or building a
        // handler twice.
        if (!mHandlerThread.isAlive()) {
            if (mDebug) {
                AWLog.d(TAG, "init mHandlerThread");
            }
            mHandlerThread.start();

            mHandler = new Handler(mHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // While an upload is in flight, wait up to 10 seconds for a callback to clear
                    // mSending and notify, so this thread pauses until the current batch is
                    // resolved; after the timeout the message is handled anyway.
                    synchronized (mObject) {
                        if (mSending) {
                            try {
                                if (mDebug) {
                                    AWLog.d(TAG, "handleMessage() start wait");
                                }
                                mObject.wait(10 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    switch (msg.what) {
                        case ACTION_SAVE_CRASH_EVENT:
                            break;
                        case ACITON_SAVE_COUNT_EVENT:
                            CountEvent countEvent = (CountEvent) msg.obj;

                            // Count events are stored with type TYPE_COUNT (1), which
                            // createEventFromDb later maps back to CountEvent.
                            DatabaseEngine.isInsertDB(
                                    StatisticsDataBaseHelper.TYPE_COUNT,
                                    countEvent.getStartTime(),
                                    countEvent.getDuration(),
                                    countEvent.getEventId(),
                                    countEvent.getLabel(),
                                    null,
                                    AwUserManager.isLogin() ? AwUserManager.getUser() : null);

                            synchronized (mObject) {
                                updateFlag();
                            }

                            if (mDebug) {
                                AWLog.d(TAG, "save count event into db" +
                                        " id|" + countEvent.getEventId() + "|label|" + countEvent.getLabel()
                                        + "|start_time|" + countEvent.getStartTime());
                            }
                            break;
                        case ACTION_INIT_UPLOAD:
                            uploadEvent();
                            if (mDebug) {
                                AWLog.d(TAG, "init upload");
                            }
                            break;
                    }
                }

                private void updateFlag() {

                    // Counts the save and stamps its time, then lets checkSize decide whether to
                    // send now.
                    mEventCount++;
                    mLastEventTime = SystemClock.elapsedRealtime();

                    checkSize();
                }
            };
            // Queued once at start, so rows left in the database from an earlier run are uploaded
            // without waiting for a new event.
            mHandler.sendEmptyMessage(ACTION_INIT_UPLOAD);
        }
    }

    private void checkSize() {
        // Example: onStart zeroes mEventCount, so after three more saved count events it is 3,
        // which is greater than MAX_CACHE_SIZE (2), and an upload starts.
        if (mEventCount > MAX_CACHE_SIZE) {
            uploadEvent();
        } else {
            long now = SystemClock.elapsedRealtime();
            if (now - mLastEventTime > MINI_UPLOAD_TIME) {
                uploadEvent();
            }
        }
    }

    private void uploadEvent() {
        // Returns null when the table is empty, in which case nothing is sent.
        final Event eventFromCache = createEventFromDb();
        if (eventFromCache != null) {
            if (mDebug) {
                AWLog.d(TAG, "upload event size|" + (eventFromCache.getCountEvents().size() + eventFromCache.getErrorEvents().size()
                        + "|startId|" + eventFromCache.getStartId() + "|endId|" + eventFromCache.getEndId()));
            }
            HappyHttp.getInstance().create(MainApi.class).statistics(eventFromCache).observe(new BaseCallback<Object>() {
                @Override
                public void onStart() {
                    super.onStart();

                    // The batch counters are reset when the request starts, so events saved during
                    // the upload count toward the next one.
                    mLastEventTime = 0;
                    mEventCount = 0;

                    synchronized (mObject) {
                        mSending = true;
                    }

                    if (mDebug) {
                        AWLog.d(TAG, "upload start " + Thread.currentThread().getName());
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    if (mDebug) {
                        AWLog.d(TAG, "upload success " + Thread.currentThread().getName());
                    }
                    // Deletion runs on the executor, not on the callback thread; mSending stays
                    // true until deleteSendedEvent finishes, so the handler thread keeps waiting
                    // until the sent rows are gone.
                    mExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            deleteSendedEvent(eventFromCache);
                        }
                    });
                }

                @Override
                public void onError(CommonResponse<Object> response) {
                    super.onError(response);
                    if (mDebug) {
                        AWLog.d(TAG, "upload onError " + Thread.currentThread().getName());
                    }
                    // On a server error the rows are not deleted, so the same batch is read again
                    // on the next upload; only the waiting handler thread is released.
                    synchronized (mObject) {
                        mSending = false;
                        mObject.notifyAll();
                    }
                }

                @Override
                public void onFailure(AwRequestException e) {
                    super.onFailure(e);
                    if (mDebug) {
                        AWLog.d(TAG, "upload onFailure " + Thread.currentThread().getName());
                    }
                    // As with onError, the batch stays in the database for a later attempt.
                    synchronized (mObject) {
                        mSending = false;
                        mObject.notifyAll();
                    }
                }
            });
        }
    }

    private void deleteSendedEvent(Event event) {
        // Deletes only the id range that was sent, so rows inserted after createEventFromDb read
        // the table are kept.
        DatabaseEngine.deleteUserEventById(event.getStartId(), event.getEndId());

        if (mDebug) {
            AWLog.d(TAG, "delete event from db");
        }

        // Re-reads the table only to log how many rows remain, and only when logging is enabled.
        if (AWLog.isEnable()) {
            List<DatabaseEngine.APPEventDBData> dbData = DatabaseEngine.queryAllEvent();
            if (mDebug) {
                AWLog.d(TAG, "debug checkout db size == " + dbData.size());
            }
        }

        synchronized (mObject) {
            mSending = false;
            mObject.notifyAll();
        }
    }

    private Event createEventFromDb() {
        ArrayList<ErrorEvent> errorEvents = new ArrayList<>();
        ArrayList<CountEvent> countEvents = new ArrayList<>();

        List<DatabaseEngine.APPEventDBData> dbData = DatabaseEngine.queryAllEvent();
        Event event = null;
        if (dbData.size() > 0) {
            event = new Event();
        }
        for (DatabaseEngine.APPEventDBData dbd : dbData) {
            // Type 1 is TYPE_COUNT; every other type, such as TYPE_ERROR (2), becomes an error
            // event with its stored stack trace.
            if (dbd.eventType == 1) { // count event
                CountEvent countEvent = new CountEvent(dbd.eventId, dbd.label, dbd.startTime, dbd.duration);
                attachDevicesInfo(countEvent);
                countEvents.add(countEvent);
            } else {
                ErrorEvent errorEvent = new ErrorEvent(dbd.startTime, dbd.error);
                attachDevicesInfo(errorEvent);
                errorEvents.add(errorEvent);
            }
        }

        if (event != null) {
            event.setErrorEvents(errorEvents);
            event.setCountEvents(countEvents);

            // The query orders by _id ascending, so the first and last rows give the lowest and
            // highest id of this batch, which deleteSendedEvent later removes.
            int startId = dbData.get(0)._id;
            int endId = dbData.get(dbData.size() - 1)._id;
            event.setStartId(startId);
            event.setEndId(endId);
        }

        return event;
    }

    private void attachDevicesInfo(BaseEvent be) {
    }

    public void onEvent(Context context, String id, String label) {
        CountEvent countEvent = new CountEvent(id, label);
        attachDevicesInfo(countEvent);
        mHandler.obtainMessage(ACITON_SAVE_COUNT_EVENT, countEvent).sendToTarget();
    }

    public void onEventDuration(Context context, String id, String label, long start_time, long duration) {
        CountEvent countEvent = new CountEvent(id, label, start_time, duration);
        attachDevicesInfo(countEvent);
        mHandler.obtainMessage(ACITON_SAVE_COUNT_EVENT, countEvent).sendToTarget();
    }

    /**
     * Writes synchronously on the caller's thread and does not depend on mHandler, so it can run
     * inside CrashHandle just before the process ends.
     */
    public void onError(Throwable error) {
        ErrorEvent errorEvent = new ErrorEvent(error);
        attachDevicesInfo(errorEvent);
        if (mDebug) {
            AWLog.d(TAG, "before crash error : " + error.getMessage());
        }
        saveCrash(errorEvent);
        if (mDebug) {
            AWLog.d(TAG, "save crash event into db");
        }
    }

    private void saveCrash(ErrorEvent errorEvent) {
        // Error rows carry no duration, event id or label, so those columns get 0 and NULL.
        DatabaseEngine.isInsertDB(StatisticsDataBaseHelper.TYPE_ERROR,
                errorEvent.getStartTime(),
                0,
                null,
                null,
                errorEvent.getStackTraceStr(),
                AwUserManager.isLogin() ? AwUserManager.getUser() : null);
    }
}
