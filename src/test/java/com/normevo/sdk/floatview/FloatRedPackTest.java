/*
 * Checks the float button's red pack with isOpenRedPackMission switched on in the served
 * configuration. The float window is shown on the home screen, and one touch followed by 61
 * seconds of main-looper time must submit the app:active:1 task event exactly once under the
 * default task name.
 */
package com.normevo.sdk.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.normevo.box.start.StartProgram;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The float button's red pack in the box: its timer runs while the box's screens are touched. */
@RunWith(RobolectricTestRunner.class)
public class FloatRedPackTest {

    @BeforeClass
    public static void startServer() {
        StartProgram.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartProgram.stopServer();
    }

    @Before
    public void freshProcess() {
        StartProgram.freshProcess();
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void redPackCompletedByAMinuteOfTouchingReportsTheAppsActiveTask() {
        // The configuration is edited before home() is called, so the start answer already carries
        // the flag.
        StartProgram.editServer(seed -> seed.getAsJsonObject("configuration").addProperty("isOpenRedPackMission", true));
        Activity home = StartProgram.home();
        assertTrue(FloatWindowManager.getInstance().isShow());
        long now = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // 61 seconds moves the clock just past the one-minute timer that starts with the touch.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        StartProgram.settle();
        // A count of 1 shows that the timer finished once and did not submit the event again.
        assertEquals(1, StartProgram.submitted("app:active:1", "default"));
    }
}
