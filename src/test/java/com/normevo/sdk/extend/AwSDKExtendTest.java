/*
 * Tests the host-app calls of AwSDKExtend against a server that StartProgram starts once per
 * class, with fresh process state before each test and Koin stopped after each. The first test
 * reads the start info and session as a visitor, logs in, and checks that a login request for an
 * already logged-in user calls back before the call returns. It then clears local data. The second
 * test drives editPhone, first logged out and then logged in, and binds a new number with an SMS
 * code after a taken number is refused.
 */
package com.normevo.sdk.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.normevo.box.start.StartProgram;
import com.normevo.funbox.R;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.dialog.BindNumberDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The SDK's host-app side (AwSDKExtend) as the box uses it, from the box's start. */
@RunWith(RobolectricTestRunner.class)
public class AwSDKExtendTest {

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
        // Koin keeps one global context, so stopping it after each test leaves none behind for the
        // next test's start.
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void boxReadsTheStartAndTheLoginThroughCallbacks() {
        Activity home = StartProgram.home();
        AwStartInfo start = AwSDKExtend.getStartInfo();
        // Before any login, the start info already holds a visitor user, and its session matches
        // the one getUserSession returns.
        assertTrue(start.getUser().isVisitor());
        assertEquals(true, start.getConfiguration().get("isOpenAppCenter"));
        assertEquals(start.getUser().getSession(), AwSDKExtend.getUserSession().getSession());

        StartProgram.login(home, "player01", "abc123");
        assertEquals("player01", AwSDKExtend.getUserInfo().getUsername());
        // After the login the session belongs to the logged-in account, so its id is that
        // account's id and no longer the visitor's.
        assertEquals(1001, AwSDKExtend.getUserSession().getId());
        List<AwUserInfo> answered = new ArrayList<>();
        AwSDKExtend.login(home, new RequestCallback<AwUserInfo>() { // logged in: answered at once, no screen
            @Override
            public void onSuccess(AwUserInfo data) {
                answered.add(data);
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
        // No settle runs between login and this read, so the callback must already have been
        // called during AwSDKExtend.login.
        assertEquals("player01", answered.get(0).getUsername());

        // Clearing local data drops both the session and the login flag at once.
        AwSDKExtend.clearAllLocalUserData();
        assertNull(AwSDKExtend.getUserSession());
        assertFalse(AwUserManager.isLogin());
    }

    @Test
    public void editPhoneLogsInFirstThenBindsWithTheBoxsErrorHook() {
        Activity home = StartProgram.home();
        // While logged out, editPhone starts LoginDialogActivity rather than showing a dialog;
        // after a login, the same call shows BindNumberDialog.
        AwSDKExtend.editPhone(home);
        assertEquals(LoginDialogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        StartProgram.login(home, "player02", "abc123");
        AwSDKExtend.editPhone(home);
        Dialog bind = StartProgram.dialog();
        assertTrue(bind instanceof BindNumberDialog);
        ((TextView) bind.findViewById(R.id.edPhone)).setText("13800001001"); // player01's
        // Requesting a code for a number that another account holds fails on the server, and
        // settleUntil runs the loopers until that error toast appears.
        bind.findViewById(R.id.tvGetCode).performClick();
        StartProgram.settleUntil(() -> ShadowToast.showedToast("该手机号已被绑定"));
        assertTrue(ShadowToast.showedToast("该手机号已被绑定")); // the box's error hook passed it on

        ((TextView) bind.findViewById(R.id.edPhone)).setText("13900003003");
        bind.findViewById(R.id.tvGetCode).performClick();
        // A LOADED status marks the answer to the code request, after which the SMS code sent to
        // the number can be read and entered.
        StartProgram.settleUntil(() -> ((BaseDialog) bind).getLoadingStatus().loading == ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED); // the code's id is in
        ((TextView) bind.findViewById(R.id.edCode)).setText(StartProgram.smsCode("13900003003"));
        bind.findViewById(R.id.btnSubmit).performClick();
        // The dialog dismisses itself when binding succeeds, so waiting for it to close waits for
        // the bind request.
        StartProgram.settleUntil(() -> !bind.isShowing());

        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals("13900003003", AwSDKExtend.getUserInfo().getMobile());
    }
}
