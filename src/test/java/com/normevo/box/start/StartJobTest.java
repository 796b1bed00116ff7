package com.normevo.box.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TabWidget;

import com.normevo.box.module.home.HomeActivity;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.funbox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;


/** The start job: from the launcher, through the first-run agreement and the splash handshake, to the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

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
        // Robolectric keeps static state between tests; a new process starts with an uninitialised SDK.
        SDKData.getCommonHeaders().clear();
        AwUserManager.loginOut();
        AwUserManager.AW_START_INFO = null;
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
        if (StartProgram.server == null) {
            StartProgram.startServer();
        }
    }

    @Test
    public void agreeingReachesHomeTabsWithTheStoresGames() {
        Activity activity = StartProgram.launch();
        Dialog agreement = StartProgram.dialog();
        assertNotNull("first run shows the agreement", agreement);
        agreement.findViewById(R.id.tvAgree).performClick();
        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        settleUntil(() -> tabs.getTabCount() > 0
                && StartProgram.texts(activity.getWindow().getDecorView()).contains("仙途问道"));

        assertTrue(activity instanceof HomeActivity);
        assertEquals(5, tabs.getTabCount());
        List<String> texts = StartProgram.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("仙途问道"));
    }

    @Test
    public void withTheServerDownTheSplashOffersARetry() {
        Activity activity = StartProgram.launch();
        StartProgram.stopServer();
        StartProgram.dialog().findViewById(R.id.tvAgree).performClick();
        settleUntil(() -> StartProgram.dialog() != null
                && StartProgram.texts(StartProgram.dialog().getWindow().getDecorView()).contains("加载失败请重试"));

        Dialog retry = StartProgram.dialog();
        assertNotNull(retry);
        assertTrue(StartProgram.texts(retry.getWindow().getDecorView()).toString(),
                StartProgram.texts(retry.getWindow().getDecorView()).contains("加载失败请重试"));
        assertEquals(0, ((TabWidget) activity.findViewById(android.R.id.tabs)).getTabCount());
    }

    /** Network answers come on other threads: runs the looper a while longer on a slow machine. */
    private static void settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            StartProgram.settle();
        }
    }
}
