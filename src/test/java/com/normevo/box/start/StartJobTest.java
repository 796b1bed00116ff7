package com.normevo.box.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TabWidget;

import com.normevo.box.module.home.HomeActivity;
import com.normevo.funbox.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServer;

/** The start job: from the launcher, through the first-run agreement and the splash handshake, to the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        System.setProperty("funbox.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void agreeingReachesHomeTabsWithTheStoresGames() {
        Activity activity = StartProgram.launch();
        Dialog agreement = StartProgram.dialog();
        assertNotNull("first run shows the agreement", agreement);
        agreement.findViewById(R.id.tvAgree).performClick();
        StartProgram.settle();

        assertTrue(activity instanceof HomeActivity);
        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        List<String> texts = StartProgram.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("仙途问道"));
    }
}
