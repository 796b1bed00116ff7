/*
 * Drives the SDK's account features end to end under Robolectric through the GameExample activity,
 * which inits the SDK in onCreate and records each callback as a text line in its answers list.
 * Each test gets a fresh process state, launches the game, then clicks the game's buttons and the
 * SDK's dialogs and activities. Network work is asynchronous, so every step that reaches the
 * server is followed by StartProgram.settleUntil before anything is asserted. The helpers build on
 * each other: start opens the game, loginDialog opens the SDK login, register does a one-tap
 * registration, pick chooses a sub-account, and loggedIn chains all of them. Results are read back
 * with answer.
 */
package com.normevo.sdk;

import static org.junit.Assert.assertArrayEquals;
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
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.box.start.GameExample;
import com.normevo.box.start.StartProgram;
import com.normevo.funbox.R;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.statistics.AwEvent;
import com.normevo.sdk.statistics.DatabaseEngine;
import com.normevo.sdk.view.ProfileActivity;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.dialog.ConfirmDialog;
import com.normevo.sdk.view.dialog.FastRegisterDialog;
import com.normevo.sdk.view.dialog.NameLoginDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's account side as a game uses it: the game example (GameExample) inits the SDK and calls its public
 * calls from its buttons, in a plain application as a game has, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiWanSDKTest {

    /**
     * The server is started once for the whole class, so all tests share its accounts; player01
     * with password abc123 must already exist there.
     */
    @BeforeClass
    public static void startServer() {
        StartProgram.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartProgram.stopServer();
    }

    /**
     * Runs before each test so that static SDK state from an earlier test (login, start info,
     * stored accounts) cannot leak into the next one.
     */
    @Before
    public void freshProcess() {
        StartProgram.freshProcess();
        // One-tap registration saves a picture of the credentials to the media store, and that
        // needs write permission on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void initKeepsTheVisitorSessionAndWatchesTheGamesActivities() {
        GameExample game = start();

        // start has already waited for AW_START_INFO, so the visitor user is available here.
        AwUserInfo visitor = AwUserManager.getAwStartInfo().getUser();
        assertTrue(visitor.isVisitor());
        // The visitor's session goes into the common request headers, so requests made before any
        // login carry it.
        assertEquals(visitor.getSession(), SDKData.getCommonHeaders().get("session"));
        assertEquals(visitor.getSession(), AwUserManager.getAwUserSession().getSession());
        // The SDK records the game's resumed activity as its current activity.
        assertEquals(game, SDKData.mCurrentActivity);
        // Having a visitor session is not the same as being logged in.
        assertFalse(AiWanSDK.isLogin());
    }

    @Test
    public void appAndSdkInformationComeFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();

        // Each of these values must match the manifest's metadata and version, so changing the
        // manifest breaks this test.
        assertEquals(1, AiWanSDK.getAppId(app));
        assertEquals("0fe1ef374629611d", AiWanSDK.getAppKey(app));
        assertEquals("1.0.574", AiWanSDK.getSDKVersionName(app));
        assertEquals(574, AiWanSDK.getSDKVersionCode(app));
        assertFalse(AiWanSDK.isDebug());
        assertFalse(AiWanSDK.isLogEnable());
        assertEquals(app, AiWanSDK.getApplication());
    }

    @Test
    public void callsBeforeInitAreRefused() {
        // A plain Activity is used instead of GameExample, so nothing has called init in this
        // fresh process.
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

        // The failure is reported synchronously, because nothing was settled before this
        // assertion.
        assertEquals(List.of("SDK未初始化"), failures);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(AiWanSDK.isLogin());
    }

    @Test
    public void loginHandsTheGameTheChosenSubAccountAndTheStateFollows() {
        GameExample game = start();
        // Before any sub-account is chosen, the user info has a userId of 0.
        assertEquals(0, AiWanSDK.getUserInfo().userId);

        Activity accounts = register(game);
        assertTrue(accounts instanceof SideAccountActivity);
        // A new account starts with one sub-account, and its title appears on the screen.
        assertTrue(StartProgram.texts(accounts.getWindow().getDecorView()).contains("小号1"));
        pick(accounts, 0, game);

        AiWanAccountInfo user = AiWanSDK.getUserInfo();
        // GameExample's login reply also writes isLogin and getUserInfo, so the reply shows the
        // state is already updated when the callback runs.
        assertEquals("login: " + user + ", logged in true, user " + user, answer(game, "login:"));
        assertNotEquals(0, user.userId);
        // userName is the main account's username, while userId is the chosen sub-account's id.
        assertEquals(AwUserManager.getUser().getUsername(), user.userName);
        assertFalse(user.session.isEmpty());

        AwEvent.onEvent(game, "open", "game"); // a statistics event is kept with the account and the sub-account in use
        List<DatabaseEngine.APPEventDBData> events = new ArrayList<>();
        // The event is written asynchronously; addAll returns true once the query gives any rows,
        // and that ends the wait.
        StartProgram.settleUntil(() -> events.addAll(DatabaseEngine.queryAllEvent()));
        // The last row is taken to be the event just sent, because the query returns every event
        // in the table.
        DatabaseEngine.APPEventDBData event = events.get(events.size() - 1);
        // accountId holds the main account's id and subAccountId holds the sub-account's id.
        assertEquals((long) AwUserManager.getUser().getId(), event.accountId);
        assertEquals(user.userId, event.subAccountId);
    }

    @Test
    public void oneTapRegistrationNeedsTheAgreementThenStoresTheAccountAndItsImage() {
        // The stream is taken before registration and checked at the end to have received the
        // image bytes.
        ByteArrayOutputStream image = StartProgram.mediaImage();
        GameExample game = start();
        long visitorId = AwUserManager.getUser().getId();
        Activity login = loginDialog(game);
        Dialog dialog = StartProgram.dialog();
        assertTrue(dialog instanceof FastRegisterDialog);
        String name = ((TextView) dialog.findViewById(R.id.etUserName)).getText().toString();
        String password = ((TextView) dialog.findViewById(R.id.etPassword)).getText().toString();
        // The generated username is "aw" followed by the visitor id padded to eight digits;
        // visitor 42 gives "aw00000042".
        assertEquals(String.format("aw%08d", visitorId), name);

        // Submitting without the agreement ticked only shows a toast; nothing is sent and no
        // activity starts.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("需要您先同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.cb_agree_policy)).setChecked(true);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Registration finishes asynchronously, and its end is marked by the login activity
        // starting the sub-account screen.
        StartProgram.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(SideAccountActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("账号密码截图已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(AwUserManager.isLogin());
        assertEquals(name, AwUserManager.getUser().getUsername());
        // Index 0 works because the fresh process has stored only this one account.
        AccountStore.KwAccount stored = AccountStore.getInstance().getNameAccount().get(0);
        assertEquals(name, stored.getUserName());
        assertEquals(password, stored.getSecretCode());
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The picture is named after the visitor id, not the username; for visitor 42 it is
            // "42.jpg".
            assertEquals(visitorId + ".jpg", cursor.getString(0));
        }
        assertTrue(image.size() > 0);
    }

    @Test
    public void extraSubAccountIsAddedThenLoggedInto() {
        GameExample game = start();
        Activity accounts = register(game);
        ListView list = accounts.findViewById(R.id.listView);
        // The last row of the list is the add row, which holds the add-sub-account control.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tvAddAccount).performClick();
        Dialog add = StartProgram.dialog();
        ((TextView) add.findViewById(R.id.etAccount)).setText("ab");
        // "ab" is rejected in the dialog with a toast, before any request is sent.
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("小号名称格式错误", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.etAccount)).setText("第二个小号");
        add.findViewById(R.id.btnSubmit).performClick();
        // A count of 3 covers the first sub-account, the new one at position 1, and the add row.
        StartProgram.settleUntil(() -> list.getAdapter().getCount() == 3);
        assertTrue(StartProgram.texts(accounts.getWindow().getDecorView()).contains("第二个小号"));
        pick(accounts, 1, game);

        SubAccount added = (SubAccount) list.getAdapter().getItem(1);
        assertEquals("第二个小号", added.getTitle());
        // The id handed to the game is the chosen sub-account's id.
        assertEquals(added.getId(), AiWanSDK.getUserInfo().userId);
    }

    @Test
    public void roleReportIsTakenForAChosenSubAccountOnly() {
        GameExample game = start();
        // Closing the sub-account screen without a choice cancels the login. The account stays
        // registered but no sub-account is chosen.
        register(game).findViewById(R.id.ib_close).performClick();
        assertEquals("login: failed, 取消登录", answer(game, "login:"));
        AiWanSDK.submitRoleInfo(game, new AiWanRoleInfo("1001", "青云剑客", "12", "1", "300", "1", "一区", ""),
                game.reply("submitRoleInfo"));
        StartProgram.settleUntil(() -> answer(game, "submitRoleInfo") != null);
        // The role report needs a chosen sub-account, and none has been chosen yet.
        assertEquals("submitRoleInfo: failed, 小号不存在", answer(game, "submitRoleInfo"));

        game.login.performClick(); // logged in already: straight to the sub-accounts, refreshed
        Intent next = shadowOf(game).peekNextStartedActivity();
        // This extra tells the sub-account screen to reload its list.
        assertTrue(next.getBooleanExtra("KEY_ACCOUNT_NEED_REFRESH", false));
        pick(StartProgram.follow(game), 0, game);
        // The test makes no second submitRoleInfo call, so it waits for an ok answer that arrives
        // after the sub-account is chosen.
        StartProgram.settleUntil(() -> "submitRoleInfo: ok".equals(answer(game, "submitRoleInfo")));

        assertEquals("submitRoleInfo: ok", answer(game, "submitRoleInfo"));
    }

    /** The logout broadcasts that the app gets from now on. */
    private static List<Intent> logoutsTold(Context app) {
        List<Intent> told = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent);
            }
        }, new IntentFilter("com.awsdk.broadcast.logout.user"));
        return told;
    }

    @Test
    public void logoutAsksFirstThenEndsTheLoginAndTellsTheApp() {
        GameExample game = loggedIn();
        // The receiver is attached before the logout so the single broadcast is counted.
        List<Intent> told = logoutsTold(game);

        game.logout.performClick();
        Dialog confirm = StartProgram.dialog();
        assertTrue(confirm instanceof ConfirmDialog);
        assertTrue(StartProgram.texts(confirm.getWindow().getDecorView()).contains("确定退出当前账号吗？"));
        // Cancelling reports a failure to the game and leaves the login untouched.
        confirm.findViewById(R.id.btnCancel).performClick();
        assertEquals("loginOut: failed, 用户取消", answer(game, "loginOut"));
        assertTrue(AiWanSDK.isLogin());

        game.logout.performClick();
        StartProgram.dialog().findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> "loginOut: ok".equals(answer(game, "loginOut")));

        assertEquals("loginOut: ok", answer(game, "loginOut"));
        // Exactly one logout broadcast is sent for the confirmed logout.
        assertEquals(1, told.size());
        assertFalse(AiWanSDK.isLogin());
        // Logging out removes the session from the common headers, and it is not set back to the
        // visitor's.
        assertNull(SDKData.getCommonHeaders().get("session"));
    }

    @Test
    public void logoutWithoutDialogEndsTheLoginSilently() {
        GameExample game = loggedIn();
        AiWanSDK.loginOutNoDialog(game, game.reply("loginOutNoDialog"));
        StartProgram.settleUntil(() -> answer(game, "loginOutNoDialog") != null);

        assertEquals("loginOutNoDialog: ok", answer(game, "loginOutNoDialog"));
        // No confirmation dialog is shown on this path.
        assertNull(StartProgram.dialog());
        assertFalse(AwUserManager.isLogin());
    }

    @Test
    public void exitEndsTheLoginStateAndTheUserCentreIsRefused() {
        GameExample game = loggedIn();
        long userId = AiWanSDK.getUserInfo().userId;

        game.quit.performClick();

        // The exit answer shows the login state has already ended when the game is told.
        assertEquals("exit: logged in false", answer(game, "exit"));
        assertTrue(game.isFinishing());
        // Exit clears the login flag but leaves the last user info readable.
        assertEquals(userId, AiWanSDK.getUserInfo().userId);
        // The user centre checks the login flag, so it only shows a toast and starts nothing.
        AiWanSDK.goUserCenter(game);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void nameLoginRefusesAWrongPasswordThenOffersTheAccountFromTheHistory() {
        GameExample game = start();
        Activity login = loginDialog(game);
        StartProgram.dialog().findViewById(R.id.tv_name_login).performClick();
        Dialog dialog = StartProgram.dialog();
        assertTrue(dialog instanceof NameLoginDialog);
        // A wrong password gives a toast and nothing starts, so the same dialog can be reused for
        // the next try.
        nameLogin(dialog, "player01", "wrong1");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        nameLogin(dialog, "player01", "abc123");
        StartProgram.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        pick(StartProgram.follow(login), 0, game);
        // player01 is account 1001 on the server; getUser gives the main account, not the
        // sub-account.
        assertEquals(1001L, (long) AwUserManager.getUser().getId());
        // Logging out through the confirm dialog keeps the account history used below.
        game.logout.performClick();
        StartProgram.dialog().findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> !AwUserManager.isLogin());

        // the last account was a name login: the name login dialog comes back, filled from the account history
        loginDialog(game);
        NameLoginDialog again = (NameLoginDialog) StartProgram.dialog();
        // The dialog is filled with both the name and the password from the stored history.
        assertEquals("player01", again.mEdUserName.getText().toString());
        assertEquals("abc123", again.mEdPassword.getText().toString());
        // The name is cleared first so the check below shows it was refilled from the history
        // popup, not left over.
        again.mEdUserName.setText("");
        again.findViewById(R.id.ivAccountSelector).performClick();
        ListView history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // Clicks the first history entry; the view argument may be null because only the position
        // is used here.
        history.performItemClick(null, 0, 0);
        assertEquals("player01", again.mEdUserName.getText().toString());
    }

    @Test
    public void phoneLoginTakesTheSmsCodeOfTheNumber() {
        GameExample game = start();
        Activity login = loginDialog(game);
        StartProgram.dialog().findViewById(R.id.tv_phone_login).performClick();
        Dialog dialog = StartProgram.dialog();
        ((TextView) dialog.findViewById(R.id.edPhone)).setText("13800001001");
        dialog.findViewById(R.id.tvGetCode).performClick();
        // Waits for the code request to finish loading before the code is typed, so the submit
        // carries that request's id.
        StartProgram.settleUntil(() -> ((BaseDialog) dialog).getLoadingStatus().loading == ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED); // the code's id is in
        ((CheckBox) dialog.findViewById(R.id.cb_agree_policy)).setChecked(true);
        ((TextView) dialog.findViewById(R.id.edCode)).setText(wrong(StartProgram.smsCode("13800001001")));
        dialog.findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((TextView) dialog.findViewById(R.id.edCode)).setText(StartProgram.smsCode("13800001001"));
        dialog.findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(SideAccountActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Logging in with this number reaches the same account id 1001 as player01.
        assertEquals(1001L, (long) AwUserManager.getUser().getId());
        assertEquals("13800001001", AccountStore.getInstance().getPhoneAccount().get(0).getUserName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndTheNewOneLogsIn() {
        GameExample game = start();
        Activity login = loginDialog(game);
        StartProgram.dialog().findViewById(R.id.tv_name_login).performClick();
        Dialog nameLogin = StartProgram.dialog();
        nameLogin.findViewById(R.id.tvForgetPwd).performClick();
        Dialog first = StartProgram.dialog();
        ((TextView) first.findViewById(R.id.et_username)).setText("player04");
        ((TextView) first.findViewById(R.id.et_phone_number)).setText("13800001004");
        first.findViewById(R.id.tv_ok).performClick();
        // Confirming before any code has been sent is refused with a toast.
        assertEquals("需要先获取验证码", ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.tv_send_code).performClick();
        // The send button is disabled once the code request succeeds, and that marks the end of
        // the wait.
        StartProgram.settleUntil(() -> !first.findViewById(R.id.tv_send_code).isEnabled());

        ((TextView) first.findViewById(R.id.et_code)).setText(wrong(StartProgram.smsCode("13800001004")));
        // The wrong code is only refused at the second step, after the new password is submitted.
        resetTo(first, "newpass4");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The back button on the second dialog returns to the first dialog, which still holds the
        // username and phone.
        StartProgram.dialog().findViewById(R.id.iv_back).performClick();
        ((TextView) first.findViewById(R.id.et_code)).setText(StartProgram.smsCode("13800001004"));
        resetTo(first, "newpass4");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // After a successful reset, the name-login dialog that opened the flow is shown again.
        assertEquals(nameLogin, StartProgram.dialog());

        nameLogin(nameLogin, "player04", "abc123");
        // The old password no longer works, which shows the reset reached the server.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        nameLogin(nameLogin, "player04", "newpass4");
        StartProgram.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SideAccountActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userCentreBindsAPhoneThenChangesTheNames() throws Exception {
        GameExample game = loggedIn();
        userCentre(game);
        Dialog profile = StartProgram.dialog();
        // A new account has no bound phone.
        assertTrue(StartProgram.texts(profile.getWindow().getDecorView()).contains("未绑定"));

        // Without a bound phone, the names action first shows a reminder; its submit opens the
        // phone binding.
        profile.findViewById(R.id.tvAccountIncrease).performClick(); // names need a phone: the reminder, then binding
        StartProgram.dialog().findViewById(R.id.btnSubmit).performClick();
        Dialog bind = StartProgram.dialog();
        ((TextView) bind.findViewById(R.id.edPhone)).setText("13900002002");
        bind.findViewById(R.id.tvGetCode).performClick();
        StartProgram.settleUntil(() -> ((BaseDialog) bind).getLoadingStatus().loading == ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED); // the code's id is in
        ((TextView) bind.findViewById(R.id.edCode)).setText(StartProgram.smsCode("13900002002"));
        bind.findViewById(R.id.btnSubmit).performClick();
        // A successful binding returns to the profile dialog.
        StartProgram.settleUntil(() -> StartProgram.dialog() == profile);
        // The bound number is shown masked, keeping the first three and last four digits.
        assertTrue(StartProgram.texts(profile.getWindow().getDecorView()).contains("139****2002"));

        profile.findViewById(R.id.tvAccountIncrease).performClick();
        Dialog names = StartProgram.dialog();
        ((TextView) names.findViewById(R.id.etUserName)).setText("jianke_01");
        ((TextView) names.findViewById(R.id.etNickname)).setText("青云剑客");
        names.findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> StartProgram.dialog() == profile);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The profile shows the nickname in brackets.
        assertTrue(StartProgram.texts(profile.getWindow().getDecorView()).contains("[青云剑客]"));
        // The server's own record is read back, so the changes are known to be saved and not only
        // shown.
        String me = serverMe();
        assertTrue(me, me.contains("\"username\":\"jianke_01\"") && me.contains("\"nickname\":\"青云剑客\"")
                && me.contains("\"mobile\":\"13900002002\""));
    }

    @Test
    public void userCentreChangesThePasswordAndTheAvatarThenSignsOut() throws Exception {
        GameExample game = loggedIn();
        // The password stored at registration is the old password the change needs.
        String password = AccountStore.getInstance().getNameAccount().get(0).getSecretCode();
        ProfileActivity centre = (ProfileActivity) userCentre(game);
        Dialog profile = StartProgram.dialog();

        profile.findViewById(R.id.tvModifyPassword).performClick();
        Dialog modify = StartProgram.dialog();
        ((TextView) modify.findViewById(R.id.etOldPassword)).setText(password);
        ((TextView) modify.findViewById(R.id.etNewPassword)).setText("secret88");
        ((TextView) modify.findViewById(R.id.etConfirmNewPassword)).setText("secret89");
        modify.findViewById(R.id.btnSubmit).performClick();
        // The mismatch is caught in the dialog before any request is sent.
        assertEquals("两次输入的新密码不相同", ShadowToast.getTextOfLatestToast());
        ((TextView) modify.findViewById(R.id.etConfirmNewPassword)).setText("secret88");
        modify.findViewById(R.id.btnSubmit).performClick();
        StartProgram.settleUntil(() -> StartProgram.dialog() == profile);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The stored account is updated with the new password, so the next name login can use it.
        assertEquals("secret88", AccountStore.getInstance().getNameAccount().get(0).getSecretCode());

        // Choosing an avatar needs read and camera permissions before the chooser can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        profile.findViewById(R.id.view_icon).performClick();
        StartProgram.dialog().findViewById(R.id.pick_image).performClick();
        // Choosing from the gallery starts a pick activity for a result, and the test answers it
        // directly.
        ShadowActivity.IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(centre.getCacheDir(), "me.png");
        Files.write(picked.toPath(), new byte[] {1, 2, 3, 4});
        // Returning a file URI as the picked image makes the SDK upload those four bytes.
        shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        StartProgram.settleUntil(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = AwUserManager.getUser().getAvatar();
        // The avatar is a path relative to the server address, and fetching it must return the
        // uploaded bytes.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, new URL(System.getProperty("funbox.server") + avatar).openStream().readAllBytes());

        List<Intent> told = logoutsTold(game);
        profile.findViewById(R.id.tvLogoutAccount).performClick();
        // Signing out from the profile finishes the user-centre activity.
        StartProgram.settleUntil(centre::isFinishing);
        assertTrue(ShadowToast.showedToast("退出成功"));
        assertFalse(AwUserManager.isLogin());
        assertEquals(1, told.size()); // the app is told once
    }

    @Test
    public void realNameChecksTheIdNumberThenTheServerVerifiesIt() {
        GameExample game = loggedIn();
        game.realName.performClick();
        Dialog dialog = StartProgram.dialog();
        ((TextView) dialog.findViewById(R.id.etRealName)).setText("张三");
        ((TextView) dialog.findViewById(R.id.etIdCard)).setText("1101011990");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // A 10-character id number is rejected in the dialog by its length alone.
        assertEquals("身份证格式错误，请输入15或18位数字或字符", ShadowToast.getTextOfLatestToast());

        ((TextView) dialog.findViewById(R.id.etIdCard)).setText("110101199003071234");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // The dialog closes once the server has accepted the check.
        StartProgram.settleUntil(() -> !dialog.isShowing());

        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The user's verification state becomes 4 after a successful check.
        assertEquals(4, AwUserManager.getUser().getIdentityVerified());
    }

    @Test
    public void antiAddictionQueryAnswersTheIdentityStateOfTheLoggedInUser() {
        GameExample game = start();
        List<String> answers = new ArrayList<>();
        AiWanStatesListener listener = new AiWanStatesListener() {
            @Override
            public void onSuccess(int identityVerified) {
                answers.add("verified " + identityVerified);
            }

            @Override
            public void onFail(String msg) {
                answers.add(msg);
            }
        };
        AiWanSDK.antiAddictionQuery(game, listener);
        // The query is refused synchronously while no user is logged in.
        assertEquals(List.of("请先登录"), answers);

        pick(register(game), 0, game);
        // The game runs its own query after login; this test does not call it again and only reads
        // the game's answer.
        StartProgram.settleUntil(() -> answer(game, "antiAddictionQuery") != null);
        assertEquals("antiAddictionQuery: identityVerified 0", answer(game, "antiAddictionQuery"));
    }

    /**
     * Fills the name-login dialog, ticks the agreement, submits and settles once. Callers read the
     * toast right after, so a reply that is slower than one settle would be missed.
     */
    private static void nameLogin(Dialog dialog, String username, String password) {
        ((TextView) dialog.findViewById(R.id.edUserName)).setText(username);
        ((TextView) dialog.findViewById(R.id.edPassword)).setText(password);
        ((CheckBox) dialog.findViewById(R.id.cb_agree_policy)).setChecked(true);
        dialog.findViewById(R.id.btnSubmit).performClick();
        StartProgram.settle();
    }

    /** The forgotten-password dialog's next step with a new password, submitted. */
    private static void resetTo(Dialog first, String password) {
        first.findViewById(R.id.tv_ok).performClick();
        Dialog second = StartProgram.dialog();
        ((TextView) second.findViewById(R.id.et_new_password)).setText(password);
        ((TextView) second.findViewById(R.id.et_confirm_new_password)).setText(password);
        second.findViewById(R.id.tv_ok).performClick();
        StartProgram.settle();
    }

    /** Another code than the one sent. */
    private static String wrong(String code) {
        // Always differs from the given code: "1111" gives "2222", and any other code gives
        // "1111".
        return code.equals("1111") ? "2222" : "1111";
    }

    /** What the server answers to user/me for the SDK's session. */
    private static String serverMe() throws Exception {
        // The funbox.server property must end with a slash, because paths are joined to it
        // directly.
        HttpURLConnection me = (HttpURLConnection) new URL(System.getProperty("funbox.server") + "user/me").openConnection();
        me.setRequestMethod("POST");
        // Uses the SDK's current session, so the answer describes the logged-in user.
        me.setRequestProperty("session", AwUserManager.getAwUserSession().getSession());
        return new String(me.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The game's user-centre button: the SDK's user centre, its info in from the server. */
    private static Activity userCentre(GameExample game) {
        game.userCenter.performClick();
        Activity centre = StartProgram.follow(game);
        // Settling lets the user centre load its info from the server before the caller reads the
        // profile.
        StartProgram.settle();
        return centre;
    }

    /** A game's start: the example inits the SDK in onCreate; waits for the start answer. */
    private static GameExample start() {
        // setup runs onCreate, which inits the SDK; the start answer then arrives asynchronously.
        GameExample game = Robolectric.buildActivity(GameExample.class).setup().get();
        StartProgram.settleUntil(() -> AwUserManager.AW_START_INFO != null);
        // If the start answer never came, the test fails here.
        assertNotNull(AwUserManager.AW_START_INFO);
        return game;
    }

    /** The game's login button: the SDK's login activity, its dialog showing. */
    private static Activity loginDialog(GameExample game) {
        game.login.performClick();
        // Follows the activity that the login button started and returns it.
        return StartProgram.follow(game);
    }

    /** One-tap registration, agreed: the sub-account screen that follows. */
    private static Activity register(GameExample game) {
        // Prepares for the credential picture, because registration saves one.
        StartProgram.mediaImage();
        Activity login = loginDialog(game);
        Dialog dialog = StartProgram.dialog();
        ((CheckBox) dialog.findViewById(R.id.cb_agree_policy)).setChecked(true);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // The sub-account screen is started by the login activity, not by the game.
        StartProgram.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return StartProgram.follow(login);
    }

    /** A game whose player registered and took the first sub-account; the game's answers to that are in. */
    private static GameExample loggedIn() {
        GameExample game = start();
        pick(register(game), 0, game);
        // The game sends an anti-addiction query after login. Waiting for its answer means every
        // step after login has finished before the test goes on.
        StartProgram.settleUntil(() -> answer(game, "antiAddictionQuery") != null);
        return game;
    }

    /** Picks a sub-account on the sub-account screen and waits for the game's login answer. */
    private static void pick(Activity accounts, int position, GameExample game) {
        ListView list = accounts.findViewById(R.id.listView);
        // The list's adapter is set asynchronously after the sub-accounts load.
        StartProgram.settleUntil(() -> list.getAdapter() != null);
        // Passes the visible child at that position, so the position must be among the rows on
        // screen.
        list.performItemClick(list.getChildAt(position), position, 0);
        // answer returns the latest matching line, so an earlier login answer from the same game
        // also ends this wait.
        StartProgram.settleUntil(() -> answer(game, "login:") != null);
    }

    /** The game's last answer from a call, or null. */
    private static String answer(GameExample game, String call) {
        // Scans from the end so the most recent answer for that call wins.
        for (int i = game.answers.size() - 1; i >= 0; i--) {
            // A prefix match, so "login:" with its colon skips "loginOut" answers, and "loginOut"
            // also matches "loginOutNoDialog" lines.
            if (game.answers.get(i).startsWith(call)) return game.answers.get(i);
        }
        return null;
    }
}
