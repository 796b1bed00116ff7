/*
 * Checks the first launch. Accepting the agreement leads to the home screen's five tabs, filled
 * from the served game data. A server that is down during the splash handshake leaves a retry
 * dialog and no tabs. Each test starts from a fresh process, and the class-wide server is
 * restarted after any test that stopped it.
 */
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
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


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
        StartProgram.freshProcess();
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
        // The down-server test stops the class-wide server, and @BeforeClass will not run again,
        // so it is restarted here for the tests after it.
        if (StartProgram.server == null) {
            StartProgram.startServer();
        }
    }

    @Test
    public void agreeingReachesHomeTabsWithTheStoresGames() {
        Activity activity = StartProgram.home(); // first run: the agreement shows, and is accepted
        TabWidget tabs = activity.findViewById(android.R.id.tabs);

        assertTrue(activity instanceof HomeActivity);
        // Five tabs and a game name from the served store data show the home screen loaded its
        // content.
        assertEquals(5, tabs.getTabCount());
        List<String> texts = StartProgram.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("仙途问道"));
    }

    @Test
    public void withTheServerDownTheSplashOffersARetry() {
        Activity activity = StartProgram.launch();
        // The server goes down after launch but before the agreement is accepted, so the handshake
        // that follows acceptance has nothing to reach.
        StartProgram.stopServer();
        StartProgram.dialog().findViewById(R.id.tvAgree).performClick();
        // The retry dialog takes the agreement dialog's place, so the wait checks the dialog's
        // texts and not only that some dialog exists.
        StartProgram.settleUntil(() -> StartProgram.dialog() != null
                && StartProgram.texts(StartProgram.dialog().getWindow().getDecorView()).contains("加载失败请重试"));

        Dialog retry = StartProgram.dialog();
        assertNotNull(retry);
        assertTrue(StartProgram.texts(retry.getWindow().getDecorView()).toString(),
                StartProgram.texts(retry.getWindow().getDecorView()).contains("加载失败请重试"));
        // No tab was added to the launched activity's tab widget, so the app never got past the
        // failed handshake.
        assertEquals(0, ((TabWidget) activity.findViewById(android.R.id.tabs)).getTabCount());
    }
}
