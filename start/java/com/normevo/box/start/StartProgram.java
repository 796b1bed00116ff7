package com.normevo.box.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.normevo.box.GlobalActivityLifeCycle;
import com.normevo.box.KeepTaskUnique;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.profile.UserManager;
import com.normevo.funbox.R;
import com.normevo.happyhttp.HappyHttp;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.statistics.DatabaseEngine;
import com.normevo.sdk.tools.AppContext;
import com.peldevia.net.NetConfig;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The start command (see README): starts the backend stand-in, lets Robolectric create the application and launch
 * the manifest's launcher activity, follows the activities it starts, runs the looper until the screen settles and
 * prints what the screen then shows. Its static helpers are shared with the start job's test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    /** The running backend stand-in, null while it is down. */
    public static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Android's runtime has a handler for uncaught exceptions from the start; the SDK's crash handler hands on to it
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        newEventBus();
        server = StubServer.start();
        System.setProperty("funbox.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    @Test
    public void start() {
        Activity activity = launch();
        System.out.println("\n==== screen ====\n" + describe(activity) + "================\n");
    }

    /**
     * The game example (README): a game (GameExample, in a plain application as a game has) inits the SDK; then, as
     * its player does, login with the one-tap registration and the first sub-account, the user centre, logout and
     * quit. Prints what shows after each step and what each SDK call answered.
     */
    @Test
    @Config(application = Application.class)
    public void game() {
        freshProcess();
        GameExample game = Robolectric.buildActivity(GameExample.class).setup().get();
        settleUntil(() -> AwUserManager.AW_START_INFO != null);
        step("init", game, game);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mediaImage();
        game.login.performClick();
        Activity login = follow(game);
        step("login", login, game);
        Dialog register = dialog();
        ((CheckBox) register.findViewById(R.id.cb_agree_policy)).setChecked(true);
        register.findViewById(R.id.btnSubmit).performClick();
        settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity accounts = follow(login);
        step("register", accounts, game);
        ListView list = accounts.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        settleUntil(() -> game.answers.size() >= 4);
        step("sub-account", game, game);
        game.userCenter.performClick();
        Activity profile = follow(game);
        step("user centre", profile, game);
        dialog().findViewById(R.id.ib_close).performClick();
        game.logout.performClick();
        step("logout", game, game);
        dialog().findViewById(R.id.btnSubmit).performClick();
        settleUntil(() -> game.answers.get(game.answers.size() - 1).startsWith("loginOut"));
        game.quit.performClick();
        step("quit", game, game);
    }

    /** How many of the game's answers are printed. */
    private int answered;

    private void step(String name, Activity shown, GameExample game) {
        StringBuilder out = new StringBuilder("\n==== " + name + " ====\n" + describe(shown));
        for (; answered < game.answers.size(); answered++) {
            out.append("answer: ").append(game.answers.get(answered)).append("\n");
        }
        System.out.println(out);
    }

    /**
     * The media store, as the host that takes a new image: the file of its first image goes to memory (Robolectric's
     * own media files can't be closed on this JVM without opening java.io to it).
     */
    public static ByteArrayOutputStream mediaImage() {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image);
        return image;
    }

    /** Launches the manifest's launcher activity and follows the activities it starts until the screen settles. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(intent));
    }

    /**
     * Launches the program as on a fresh install, accepts the first-run agreement and waits for the home tabs
     * (their first screen showing the server's games); returns the home activity.
     */
    public static Activity home() {
        Activity activity = launch();
        dialog().findViewById(R.id.tvAgree).performClick();
        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        settleUntil(() -> tabs.getTabCount() > 0 && texts(activity.getWindow().getDecorView()).contains("仙途问道"));
        return activity;
    }

    /**
     * Logs in through the box's own login path, as a person does: tab 4, the SDK's login dialog (that a visitor's
     * profile opens by itself when the server asks for a login, else the avatar's), storage allowed, the name login
     * (the dialog's link to it unless it shows already), the name, the password, the agreement box and the login
     * button. Waits for the answer; on success
     * the home tabs get the reload that the login sends, and the SDK is logged in.
     */
    public static void login(Activity home, String username, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        settleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        if (shadowOf(home).peekNextStartedActivity() == null) { // the login dialog did not come by itself
            home.findViewById(R.id.iv_avater).performClick();
        }
        follow(home);
        if (dialog().findViewById(R.id.edUserName) == null) { // the quick register or phone login dialog: its link
            View link = dialog().findViewById(R.id.tv_name_login);
            (link != null ? link : dialog().findViewById(R.id.tvNameLogin)).performClick();
        }
        Dialog login = dialog();
        ((TextView) login.findViewById(R.id.edUserName)).setText(username);
        ((TextView) login.findViewById(R.id.edPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree_policy)).setChecked(true);
        ShadowToast.reset();
        login.findViewById(R.id.btnSubmit).performClick();
        settleUntil(() -> AwUserManager.isLogin() || ShadowToast.getLatestToast() != null);
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getIntExtra("key_action", 0) != 0) { // the reload, to the running home (single top)
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, next);
                settle();
                break;
            }
        }
    }

    /** The last SMS code that the server sent to a number, as its owner reads it. */
    public static String smsCode(String mobile) {
        return server.smsCode(mobile);
    }

    /** Changes the server's data in place (StubServer.edit). */
    public static void editServer(java.util.function.Consumer<com.google.gson.JsonObject> change) {
        server.edit(change);
    }

    /** How often the SDK's user submitted a task event of a name, as the server counts it (a submit of none answers the total). */
    public static int submitted(String taskEvent, String name) {
        Object[] answer = new Object[1];
        HappyHttp.getInstance().create(MainApi.class).submitTask(taskEvent, name, 0).observe(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                answer[0] = result;
            }
        });
        settleUntil(() -> answer[0] != null);
        return ((Number) ((Map<?, ?>) answer[0]).get("count")).intValue();
    }

    /** Ends a session on the server, as when it expires. */
    public static void endSession(String session) {
        server.endSession(session);
    }

    /**
     * Static state that a new process would not have (Robolectric keeps statics between tests): the SDK's
     * application, headers, login, start information and activity callbacks, the box's login headers, pending
     * login and update prompts, its ad switch (set by the start's ad configuration), the URLs resolved against an
     * earlier test class's server, the file provider's roots and the SDK's event store (in an earlier test's data
     * folder) and the event bus with its subscribers of earlier tests. Call it before each test, and stopKoin (or endProcess) after it.
     */
    public static void freshProcess() {
        AppContext.INSTANCE = RuntimeEnvironment.getApplication();
        SDKData.getCommonHeaders().clear();
        AwUserManager.loginOut();
        AwUserManager.AW_START_INFO = null;
        // the box's login headers (the application, made before this, has set its device headers already)
        NetConfig.INSTANCE.loginOut();
        // the full addresses of the server's relative paths, made with an earlier server's port
        MainBindingAdapterKt.getBASE_REAL_URL_CACHE().clear();
        MainBindingAdapterKt.getIMAGE_REAL_URL_CACHE().clear();
        MainBindingAdapterKt.getVIDEO_REAL_URL_CACHE().clear();
        MainBindingAdapterKt.getDOWNLOAD_REAL_URL_CACHE().clear();
        KeepTaskUnique.mInstance = null;
        SDKData.callback = null;
        UserManager.INSTANCE.setMAdIsOpen(false);
        // FileProvider's roots per authority: an earlier test's folders, where the installer's file is not
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        DatabaseEngine.mStatisticsDataBaseHelper = null;
        newEventBus();
        if (KoinContextHandler.INSTANCE.getOrNull() != null) { // the box's application (a game's has no Koin)
            EventBus.getDefault().register(KoinJavaComponent.get(GlobalActivityLifeCycle.class));
        }
    }

    /**
     * Ends a test's process as far as Robolectric keeps it: Koin stops, and the event bus loses the subscribers of its
     * screens, view models and engines (they would answer the next test's events). Call it after each test.
     */
    public static void endProcess() {
        ContextFunctionsKt.stopKoin();
        newEventBus();
    }

    /** The next EventBus.getDefault() is a new bus, as in a new process. */
    private static void newEventBus() {
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /** Sets a library's private static field to what a new process starts with. */
    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Network answers come on other threads: runs the looper until done holds, ten rounds at most. */
    public static void settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    /** Runs the looper (and the clock) until no new activity starts, and returns the one on top. */
    public static Activity follow(Activity activity) {
        for (int round = 0; round < 20; round++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            activity = start(next);
        }
        return activity;
    }

    private static Activity start(Intent intent) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets background work (network) finish and runs the main looper, advancing the clock a little each round. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The dialog on top (the last shown of those still showing), if one shows. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The activity, any dialog, and the visible texts and buttons of both. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("activity: " + activity.getClass().getName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog: ").append(dialog.getClass().getName()).append("\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** The visible texts under root; buttons are marked [text]. */
    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void texts(View root, StringBuilder out) {
        for (String text : texts(root)) {
            out.append("  ").append(text).append("\n");
        }
    }

    private static void collect(View view, List<String> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                found.add(view instanceof Button || view.hasOnClickListeners() ? "[" + text + "]" : text);
            }
        }
        if (view instanceof QMUIQQFaceView && ((QMUIQQFaceView) view).getText() != null) { // a top bar's title
            String text = ((QMUIQQFaceView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                found.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
