package com.normevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.box.start.GameExample;
import com.normevo.box.start.StartProgram;
import com.normevo.funbox.R;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.dialog.ConfirmDialog;
import com.normevo.sdk.view.dialog.FastRegisterDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's account side as a game uses it: the game example (GameExample) inits the SDK and calls its public
 * calls from its buttons, in a plain application as a game has, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiWanSDKTest {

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void initKeepsTheVisitorSessionAndWatchesTheGamesActivities() {
        GameExample game = start();

        AwUserInfo visitor = AwUserManager.getAwStartInfo().getUser();
        assertTrue(visitor.isVisitor());
        assertEquals(visitor.getSession(), SDKData.getCommonHeaders().get("session"));
        assertEquals(visitor.getSession(), AwUserManager.getAwUserSession().getSession());
        assertEquals(game, SDKData.mCurrentActivity);
        assertFalse(AiWanSDK.isLogin());
    }

    @Test
    public void appAndSdkInformationComeFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();

        assertEquals(1, AiWanSDK.getAppId(app));
        assertEquals("0f3a9c2e7b5d4e18", AiWanSDK.getAppKey(app));
        assertEquals("1.0.574", AiWanSDK.getSDKVersionName(app));
        assertEquals(574, AiWanSDK.getSDKVersionCode(app));
        assertFalse(AiWanSDK.isDebug());
        assertFalse(AiWanSDK.isLogEnable());
        assertEquals(app, AiWanSDK.getApplication());
    }

    @Test
    public void callsBeforeInitAreRefused() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        AiWanSDK.login(game, new AiWanLoginListener() {
            @Override
            public void onLoginSuccess(AiWanAccountInfo accountInfo) {
                failures.add("success");
            }

            @Override
            public void onFail(String msg) {
                failures.add(msg);
            }
        });

        assertEquals(List.of("SDK未初始化"), failures);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(AiWanSDK.isLogin());
    }

    @Test
    public void loginHandsTheGameTheChosenSubAccountAndTheStateFollows() {
        GameExample game = start();
        assertEquals(0, AiWanSDK.getUserInfo().userId);

        Activity accounts = register(game);
        assertTrue(accounts instanceof SideAccountActivity);
        assertTrue(StartProgram.texts(accounts.getWindow().getDecorView()).contains("小号1"));
        pick(accounts, 0, game);

        AiWanAccountInfo user = AiWanSDK.getUserInfo();
        assertEquals("login: " + user + ", logged in true, user " + user, answer(game, "login:"));
        assertNotEquals(0, user.userId);
        assertEquals(AwUserManager.getUser().getUsername(), user.userName);
        assertFalse(user.session.isEmpty());
        // logged in already: the next login goes straight to the sub-accounts, refreshed
        game.login.performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(SideAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("KEY_ACCOUNT_NEED_REFRESH", false));
    }

    @Test
    public void oneTapRegistrationNeedsTheAgreementThenStoresTheAccountAndItsImage() {
        ByteArrayOutputStream image = StartProgram.mediaImage();
        GameExample game = start();
        long visitorId = AwUserManager.getUser().getId();
        Activity login = loginDialog(game);
        Dialog dialog = StartProgram.dialog();
        assertTrue(dialog instanceof FastRegisterDialog);
        String name = ((TextView) dialog.findViewById(R.id.etUserName)).getText().toString();
        String password = ((TextView) dialog.findViewById(R.id.etPassword)).getText().toString();
        assertEquals(String.format("aw%08d", visitorId), name);

        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("需要您先同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.cb_agree_policy)).setChecked(true);
        dialog.findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(SideAccountActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("账号密码截图已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(AwUserManager.isLogin());
        assertEquals(name, AwUserManager.getUser().getUsername());
        AccountStore.KwAccount stored = AccountStore.getInstance().getNameAccount().get(0);
        assertEquals(name, stored.getUserName());
        assertEquals(password, stored.getSecretCode());
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(visitorId + ".jpg", cursor.getString(0));
        }
        assertTrue(image.size() > 0);
    }

    @Test
    public void extraSubAccountIsAddedThenLoggedInto() {
        GameExample game = start();
        Activity accounts = register(game);
        ListView list = accounts.findViewById(R.id.listView);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tvAddAccount).performClick();
        Dialog add = StartProgram.dialog();
        ((TextView) add.findViewById(R.id.etAccount)).setText("ab");
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("小号名称格式错误", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.etAccount)).setText("第二个小号");
        add.findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> list.getAdapter().getCount() == 3);
        assertTrue(StartProgram.texts(accounts.getWindow().getDecorView()).contains("第二个小号"));
        pick(accounts, 1, game);

        assertEquals("第二个小号", ((com.normevo.sdk.data.SubAccount) list.getAdapter().getItem(1)).getTitle());
        assertEquals(((com.normevo.sdk.data.SubAccount) list.getAdapter().getItem(1)).getId(), AiWanSDK.getUserInfo().userId);
    }

    @Test
    public void roleReportOfTheChosenSubAccountIsAccepted() {
        GameExample game = loggedIn();

        assertEquals("submitRoleInfo: ok", answer(game, "submitRoleInfo"));
    }

    @Test
    public void roleReportWithoutAChosenSubAccountIsRefused() {
        GameExample game = start();
        Activity accounts = register(game);
        accounts.findViewById(R.id.ib_close).performClick();
        assertEquals("login: failed, 取消登录", answer(game, "login:"));

        List<String> answers = new ArrayList<>();
        AiWanSDK.submitRoleInfo(game, new AiWanRoleInfo("1001", "青云剑客", "12", "1", "300", "1", "一区", ""),
                new AiWanMessageListener() {
                    @Override
                    public void onSuccess() {
                        answers.add("ok");
                    }

                    @Override
                    public void onFail(String msg) {
                        answers.add(msg);
                    }
                });
        StartProgram.settleUntil(() -> !answers.isEmpty());

        assertEquals(List.of("小号不存在"), answers);
    }

    @Test
    public void logoutAsksFirstThenEndsTheLoginAndTellsTheApp() {
        GameExample game = loggedIn();
        List<Intent> told = new ArrayList<>();
        LocalBroadcastManager.getInstance(game).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent);
            }
        }, new IntentFilter("com.awsdk.broadcast.logout.user"));

        game.logout.performClick();
        Dialog confirm = StartProgram.dialog();
        assertTrue(confirm instanceof ConfirmDialog);
        assertTrue(StartProgram.texts(confirm.getWindow().getDecorView()).contains("确定退出当前账号吗？"));
        confirm.findViewById(R.id.btnCancel).performClick();
        assertEquals("loginOut: failed, 用户取消", answer(game, "loginOut"));
        assertTrue(AiWanSDK.isLogin());

        game.logout.performClick();
        StartProgram.dialog().findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> "loginOut: ok".equals(answer(game, "loginOut")));

        assertEquals("loginOut: ok", answer(game, "loginOut"));
        assertEquals(1, told.size());
        assertFalse(AiWanSDK.isLogin());
        assertNull(SDKData.getCommonHeaders().get("session"));
    }

    @Test
    public void logoutWithoutDialogEndsTheLoginSilently() {
        GameExample game = loggedIn();
        List<String> answers = new ArrayList<>();
        AiWanSDK.loginOutNoDialog(game, new AiWanMessageListener() {
            @Override
            public void onSuccess() {
                answers.add("ok");
            }

            @Override
            public void onFail(String msg) {
                answers.add(msg);
            }
        });
        StartProgram.settleUntil(() -> !answers.isEmpty());

        assertEquals(List.of("ok"), answers);
        assertNull(StartProgram.dialog());
        assertFalse(AwUserManager.isLogin());
    }

    @Test
    public void exitEndsTheLoginStateAndTheUserCentreIsRefused() {
        GameExample game = loggedIn();
        long userId = AiWanSDK.getUserInfo().userId;

        game.quit.performClick();

        assertEquals("exit: logged in false", answer(game, "exit"));
        assertTrue(game.isFinishing());
        assertEquals(userId, AiWanSDK.getUserInfo().userId);
        AiWanSDK.goUserCenter(game);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /** A game's start: the example inits the SDK in onCreate; waits for the start answer. */
    private static GameExample start() {
        GameExample game = Robolectric.buildActivity(GameExample.class).setup().get();
        StartProgram.settleUntil(() -> AwUserManager.AW_START_INFO != null);
        assertNotNull(AwUserManager.AW_START_INFO);
        return game;
    }

    /** The game's login button: the SDK's login activity, its dialog showing. */
    private static Activity loginDialog(GameExample game) {
        game.login.performClick();
        return StartProgram.follow(game);
    }

    /** One-tap registration, agreed: the sub-account screen that follows. */
    private static Activity register(GameExample game) {
        StartProgram.mediaImage();
        Activity login = loginDialog(game);
        Dialog dialog = StartProgram.dialog();
        ((CheckBox) dialog.findViewById(R.id.cb_agree_policy)).setChecked(true);
        dialog.findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return StartProgram.follow(login);
    }

    /** A game whose player registered and took the first sub-account; the game's answers to that are in. */
    private static GameExample loggedIn() {
        GameExample game = start();
        pick(register(game), 0, game);
        StartProgram.settleUntil(() -> answer(game, "antiAddictionQuery") != null);
        return game;
    }

    /** Picks a sub-account on the sub-account screen and waits for the game's login answer. */
    private static void pick(Activity accounts, int position, GameExample game) {
        ListView list = accounts.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(position), position, 0);
        StartProgram.settleUntil(() -> answer(game, "login:") != null);
    }

    /** The game's last answer from a call, or null. */
    private static String answer(GameExample game, String call) {
        for (int i = game.answers.size() - 1; i >= 0; i--) {
            if (game.answers.get(i).startsWith(call)) return game.answers.get(i);
        }
        return null;
    }
}
