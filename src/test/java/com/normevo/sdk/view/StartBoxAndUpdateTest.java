/*
 * Runs a GameExample activity, which starts the SDK, through the SDK's jumps to the game box, its
 * task broadcasts and the game's update. The server starts once per class, and before each test
 * the process state and the LocalBroadcastManager are reset. Box launches go through
 * StartBoxActivity, built from the intent that the game started. When the box package is missing,
 * that activity downloads an apk, starts the installer, and opens the box once it is installed and
 * the activity resumes. fromBox builds the broadcasts the box would send, and the update tests run
 * AppUpdateService by hand and follow its broadcasts into AppUpdateActivity.
 */
package com.normevo.sdk.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonParser;
import com.normevo.box.start.GameExample;
import com.normevo.box.start.StartProgram;
import com.normevo.funbox.R;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.view.task.TaskDialogActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A game's jumps out of the SDK: into the game box (downloaded from the server stand-in and handed to the installer
 * when it is missing), the task events that the box sends back, and the game's own update, which start offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartBoxAndUpdateTest {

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
        try { // a new process's local broadcasts: no receivers of earlier tests' screens (the game's application adds none)
            // LocalBroadcastManager keeps its singleton in the static mInstance field, so clearing
            // it makes the next getInstance build a manager with no receivers.
            java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the setup instead of letting the tests run
            // with receivers left over.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void installedBoxGetsTheExplicitIntentWithTheAction() {
        GameExample game = start();
        // startGameBox only starts StartBoxActivity from the game; building that activity with the
        // captured intent is what sends the explicit intent on to the box.
        BoxUtils.startGameBox(game, BoxUtils.ACTION_TASK_CENTER);
        Robolectric.buildActivity(StartBoxActivity.class, shadowOf(game).getNextStartedActivity()).setup();

        // The box intent is started from the application context, not from the game activity, so
        // it is read from the application's shadow.
        Intent box = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BoxUtils.BOX_INTENT_FILTER_ACTIVITY, box.getComponent().getClassName());
        // The action passes through StartBoxActivity as the KEY_ACTION int extra; 0 is only the
        // default returned if the extra were absent.
        assertEquals(BoxUtils.ACTION_TASK_CENTER, box.getIntExtra(BoxUtils.KEY_ACTION, 0));
    }

    @Test
    public void missingBoxIsDownloadedThenInstalledThenOpened() throws Exception {
        GameExample game = start();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // The box's package info is read before removal so that the same package can be installed
        // again later in the test.
        PackageInfo boxPackage = packages.getPackageInfo(BoxUtils.BOX_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
        BoxUtils.startGameBox(game, BoxUtils.ACTION_TASK_CENTER);
        // The activity is only built here and not set up, so the package can be removed before its
        // lifecycle looks for the box.
        ActivityController<StartBoxActivity> starting = Robolectric.buildActivity(StartBoxActivity.class, shadowOf(game).getNextStartedActivity());
        // a game's device without the box; the game runs in the box's package here, so its file provider is read first
        FileProvider.getUriForFile(game, game.getPackageName() + ".download", new File(SdkUtils.getDownloadRoot(game), "box.apk"));
        shadowOf(packages).removePackage(BoxUtils.BOX_PACKAGE_NAME);
        starting.setup();
        // isStartInstall turns true once the download has ended and the installer intent has been
        // started, which is when that intent can be inspected.
        StartProgram.settleUntil(() -> starting.get().isStartInstall);

        Intent installer = shadowOf(starting.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer's data URI names the downloaded file by its last path segment, which is
        // found under files/download.
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/" + installer.getData().getLastPathSegment());
        // The bytes written to disk must equal exactly what the server serves at
        // apk/funbox-964.apk.
        assertArrayEquals(new URL(System.getProperty("funbox.server") + "apk/funbox-964.apk").openStream().readAllBytes(), Files.readAllBytes(apk.toPath()));

        shadowOf(packages).installPackage(boxPackage); // the installer's work; the player comes back
        // Pausing and resuming plays the player's return from the installer; on resume the
        // activity finds the box installed and starts it.
        starting.pause().resume();
        Intent box = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BoxUtils.BOX_INTENT_FILTER_ACTIVITY, box.getComponent().getClassName());
    }

    @Test
    public void updateFromStartIsDownloadedThenOfferedThenHandedToTheInstaller() {
        List<AppUpdateService.UpdateIntentBean> progress = new ArrayList<>();
        // The receiver is registered before start(), so progress broadcasts from the first update
        // run are also kept.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.getParcelableExtra("intent_update_progress"));
            }
        }, new IntentFilter("com.awsdk.broadcast.update"));
        start();
        // Starting the game makes the SDK start AppUpdateService, but Robolectric only records the
        // intent, so the test builds the service and runs its start command itself.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(AppUpdateService.class, service).create().startCommand(0, 1);
        // The service's work ends by starting an activity, so waiting for any started activity
        // waits for the download to finish.
        StartProgram.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // The last progress broadcast carries the final state: the success action with the 9.6.4
        // apk from the start answer.
        AppUpdateService.UpdateIntentBean done = progress.get(progress.size() - 1);
        assertEquals(AppUpdateService.UpdateIntentBean.ACITON_SUCCESS, done.getAction());
        assertEquals("9.6.4", done.getApkBean().getAppVersion().getVersionName());
        Activity ask = Robolectric.buildActivity(AppUpdateActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The dialog's texts, read in view order, are the title, the notes and then the two button
        // labels.
        AlertDialog question = (AlertDialog) StartProgram.dialog();
        assertEquals("[更新, 修复已知问题, [安装更新], [取消]]", StartProgram.texts(question.getWindow().getDecorView()).toString());
        // Pressing the positive button starts the installer from the activity and finishes it.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartProgram.settle();
        Intent installer = shadowOf(ask).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(ask.isFinishing());
    }

    @Test
    public void taskEventsThatTheBoxBroadcastsAreSubmittedForTheGamesUser() {
        start();
        List<String> videoAds = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                videoAds.add(intent.getAction());
            }
        }, new IntentFilter("video_ad"));
        // The SDK's receiver turns each box broadcast into a submit of its event with its count; a
        // VIDEO_AD action is also passed on locally as video_ad.
        RuntimeEnvironment.getApplication().sendBroadcast(fromBox(BoxUtils.ACTION_TASK_EVENT, "app:start:1", "daily", 2));
        RuntimeEnvironment.getApplication().sendBroadcast(fromBox(BoxUtils.ACTION_VIDEO_AD, "ad:video:1", "daily", 1));
        StartProgram.settle();

        // Only the video ad broadcast produced a local video_ad, and it did so once.
        assertEquals(List.of("video_ad"), videoAds);
        // The count extra carries through to the submit: 2 for the task event and 1 for the video
        // ad.
        assertEquals(2, StartProgram.submitted("app:start:1", "daily"));
        assertEquals(1, StartProgram.submitted("ad:video:1", "daily"));
    }

    @Test
    public void rewardOfATaskThatTheBoxReportsDonePopsUpAndIsPickedUp() {
        GameExample game = start();
        List<String> updates = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent.getAction());
            }
        }, new IntentFilter("com.awsdk.broadcast.update.user"));
        // the seed's coin task wants two videos; the answer to their submit carries the done task's alert
        RuntimeEnvironment.getApplication().sendBroadcast(fromBox(BoxUtils.ACTION_TASK_EVENT, "ad:show:video", "coin", 2));
        // follow returns the next activity that the game started; the alert of the finished task
        // opens it as TaskDialogActivity.
        Activity popup = StartProgram.follow(game);
        assertTrue(popup instanceof TaskDialogActivity);
        View reward = ((FragmentActivity) popup).getSupportFragmentManager().findFragmentByTag("CommonRewardFragment").requireView();
        assertTrue(StartProgram.texts(reward).toString(), StartProgram.texts(reward).containsAll(List.of("看视频领金币", "+30", "个金币")));

        // Picking up the reward finishes the popup, and the local user-update broadcast that
        // follows makes the SDK fetch the user again, whose wallet then holds the coins.
        reward.findViewById(R.id.qrb_pickup_one_reward).performClick();
        StartProgram.settleUntil(popup::isFinishing);
        StartProgram.settle(); // the SDK's own receiver asks for the user again

        // The toast uses a custom view, so its text is read from tv_toast_info rather than from
        // the toast itself.
        assertEquals("获得30个金币", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_info)).getText().toString());
        assertEquals(List.of("com.awsdk.broadcast.update.user"), updates);
        Wallet coin = AwUserManager.AW_USER_INFO.getWallet().get(0);
        assertEquals("coin", coin.getType());
        // The wallet amount is a floating value, so it is compared with a delta of 0.
        assertEquals(30, coin.getWalletUser().getAmount(), 0);
    }

    @Test
    public void comebackRewardInCoinsShowsNoCashEstimate() {
        // A comeback mission is added to the first mission group before start(), so the start
        // answer lists it, with a reward of 50 in wallet 1.
        StartProgram.editServer(seed -> seed.getAsJsonArray("missionGroups").get(0).getAsJsonObject().getAsJsonArray("mission").add(JsonParser.parseString(
                "{\"name\": \"comeback\", \"title\": \"回归奖励\", \"taskEvent\": \"app:start:1\", \"taskEventCount\": 1, \"loopTaskCount\": 3,"
                        + " \"btn\": \"\", \"reward\": [{\"wallet\": 1, \"taskAmount\": 50}]}")));
        GameExample game = start();
        RuntimeEnvironment.getApplication().sendBroadcast(fromBox(BoxUtils.ACTION_TASK_EVENT, "app:start:1", "comeback", 1));
        Activity popup = StartProgram.follow(game);
        // The comeback task opens ComebackRewardFragment in place of the common reward fragment.
        View reward = ((FragmentActivity) popup).getSupportFragmentManager().findFragmentByTag("ComebackRewardFragment").requireView();
        assertTrue(StartProgram.texts(reward).toString(), StartProgram.texts(reward).containsAll(List.of("回归奖励", "50个金币")));
        assertEquals(View.GONE, reward.findViewById(R.id.tv_exchange_cash).getVisibility()); // the coin wallet is not refundable
    }

    /** The box's answer to the game (as IntentFilterDispatcher sends it) for a task of the game's app 1. */
    private static Intent fromBox(int action, String event, String taskName, int count) {
        Intent intent = new Intent("com.awsdk.broadcast.box.callback1");
        intent.putExtra("broadcast_task_event", event);
        intent.putExtra("broadcast_task_event_count", count);
        intent.putExtra("sdk_key_task_name", taskName);
        // sdk_key_action selects task-event or video-ad handling in the SDK's receiver;
        // broadcast_task_event_count gives how many occurrences are submitted.
        intent.putExtra("sdk_key_action", action);
        return intent;
    }

    /** A game's start: the example inits the SDK in onCreate; waits for the start answer. */
    @Test
    public void updateServiceRestartedWithoutItsIntentStaysIdle() {
        // The service is created with no start intent at all.
        AppUpdateService service = Robolectric.buildService(AppUpdateService.class).create().get();
        // A null intent must not fail, and the service still returns START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2)); // as the system restarts a sticky service
    }

    @Test
    public void downloadOverAnEarlierPartOfTheFileFetchesTheRest() throws Exception {
        start();
        String url = System.getProperty("funbox.server") + "apk/funbox-964.apk";
        byte[] served = new URL(url).openStream().readAllBytes();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "funbox.apk");
        // With the first 40 served bytes already in the file, the finished file must still equal
        // the served bytes, so the prefix is not written twice.
        Files.write(file.toPath(), Arrays.copyOf(served, 40));
        // A one-element array lets the anonymous listener hand the result file back to the test.
        File[] done = new File[1];
        AwHttpClient.newInstance().call(DownloadRequest.getDownload(url, file.getAbsolutePath(), new DownloadRequest.OnDownloadListener() {
            @Override
            public void onCompleted(DownloadResponse response) {
                done[0] = response.getResult();
            }

            @Override
            public void onProgress(long size, long loaded) {
            }

            @Override
            public void onFailure(DownloadResponse response) {
            }
        }));
        // settleUntil keeps the loopers running until onCompleted has stored the file.
        StartProgram.settleUntil(() -> done[0] != null);
        assertArrayEquals(served, Files.readAllBytes(done[0].toPath()));
    }

    private static GameExample start() {
        // setup() runs the activity through onCreate to onResume, where the example initializes
        // the SDK. The start answer arrives later, so the helper waits for AW_START_INFO.
        GameExample game = Robolectric.buildActivity(GameExample.class).setup().get();
        StartProgram.settleUntil(() -> AwUserManager.AW_START_INFO != null);
        return game;
    }
}
