/*
 * Helpers for task screens: a started countdown that reports hh:mm:ss text through Callback,
 * game-box launches carrying task or video-ad extras, custom toasts summarising rewards, and a
 * flow for claiming rewards. showDialogWhenCloseDialog asks whether to claim the pending rewards.
 * On yes, pickUpReward sends one request per reward on a worker thread and waits on a latch until
 * each has answered. It then hides the progress on the UI thread, shows the combined toast through
 * showMutilRewardToast and closes the fragment. All members are static and share no mutable state.
 */
package com.normevo.sdk.view.task.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 任务相关的工具类
 */
public class TaskUtils {

    /**
     * Sent by startVideoAd under the key "sdk_key_broadcast_action".
     */
    public static final String BROADCAST_ACTION_VIDEO_AD = "video_ad";


    // 倒计时过程回掉函数
    public interface Callback {
        // 时间
        void onTick(String time);

        // 完成
        void onFinish();
    }

    /**
     * Returns a timer that is already running; onFinish fires unless the caller cancels it first.
     */
    public static CountDownTimer startCountDown(long duration, long interval, final Callback callback) {
        CountDownTimer countDownTimer = new CountDownTimer(duration, interval) {
            public void onTick(long millisUntilFinished) {
                // 倒计时过程中调用
                long longTime = millisUntilFinished;
                // Whole days are subtracted before hours, so hour stays below 24 and day is not
                // part of the text; for example, 3,725,000 ms gives day 0, hour 1, minute 2,
                // second 5, shown as "01:02:05".
                long day = longTime / (1000 * 24 * 60 * 60); // 单位天
                long hour = (longTime - day * (1000 * 24 * 60 * 60)) / (1000 * 60 * 60); // 单位时
                long minute = (longTime - day * (1000 * 24 * 60 * 60) - hour * (1000 * 60 * 60)) / (1000 * 60); // 单位分
                long second = (longTime - day * (1000 * 24 * 60 * 60) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000; // 单位秒

                // Each field is below 24 or 60, so padding values under 10 with a "0" makes every
                // field exactly two digits.
                String hourStr;
                String minuteStr;
                String secondStr;
                if (hour < 10) {
                    hourStr = "0" + hour;
                } else {
                    hourStr = String.valueOf(hour);
                }
                if (minute < 10) {
                    minuteStr = "0" + minute;
                } else {
                    minuteStr = String.valueOf(minute);
                }
                if (second < 10) {
                    secondStr = "0" + second;
                } else {
                    secondStr = String.valueOf(second);
                }
                // A null callback is allowed; the timer then runs with no visible effect.
                if (callback != null)
                    callback.onTick(hourStr + ":" + minuteStr + ":" + secondStr);
            }

            public void onFinish() {
                // 倒计时结束时调用
                if (callback != null)
                    callback.onFinish();
            }
        };
        // start() is called here so callers never need to start the timer themselves.
        countDownTimer.start(); //开启定时器
        return countDownTimer;
    }

    /**
     * 尝试去完成一个任务
     */
    public static void attemptDoTask(MissionTask missionTask, Activity activity) {
        // With a missing task or activity the call does nothing and shows no error.
        if (missionTask == null || activity == null) {
            return;
        }

        String taskEvent = missionTask.getTaskEvent();
        String name = missionTask.getName();

        // The task's event and name travel as string extras to the game box, opened with code 14.
        HashMap<String, String> extras = new HashMap<>();
        extras.put("sdk_key_task_event", taskEvent);
        extras.put("sdk_key_task_name", name);
        BoxUtils.startGameBox(activity, 14, extras);
    }

    /**
     * 启动视频广告
     */
    public static void startVideoAd(Context context) {
        // Opens the game box with code 9, passing the video-ad action as an extra.
        HashMap<String, String> extras = new HashMap<>();
        extras.put("sdk_key_broadcast_action", BROADCAST_ACTION_VIDEO_AD);
        BoxUtils.startGameBox(context, 9, extras);
    }


    /**
     * 展示toast
     */
    public static void showToast(Context context, String iconUrl, String toastInfo) {
        // The layout and view ids are looked up by name at runtime, so the resource names below
        // must exist in the host package.
        Toast toast = new Toast(context);
        View toastView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "aw_toast_task"), null);

        ImageView imageView = toastView.findViewById(ResourceUtils.getResourceId(context, "iv_cover"));
        TextView tvToastInfo = toastView.findViewById(ResourceUtils.getResourceId(context, "tv_toast_info"));

        AWImage.getInstance().show(UrlUtils.getImageUrl(iconUrl), imageView);
        tvToastInfo.setText(toastInfo);

        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 展示toast
     */
    public static void showToast(BaseDialogFragment baseDialogFragment, MissionUserLoopTaskReward reward) {
        // Without a wallet there is no title, unit or icon to show, so no toast appears.
        Wallet wallet = reward.getWallet();
        if (wallet == null) {
            return;
        }

        // Loop and task amounts are summed and then scaled by the multiple; for example, loop 10
        // and task 5 with multiple 2 give 30.
        int totalAmount = (reward.getLoopAmount() + reward.getTaskAmount()) * reward.getMultiple();
        String title = wallet.getTitle();
        String unit = wallet.getUnit();
        String icon = wallet.getIcon();

        showToast(baseDialogFragment.getContext(), icon, "获得" + totalAmount + unit + title);
    }

    /**
     * 一次领取多个任务的奖励,统一弹窗
     */
    public static void showMutilRewardToast(Context context, List<MissionUserLoopTaskReward> list) {
        // Uses the same layout as showToast, but with a fixed drawable in place of a downloaded
        // icon.
        Toast toast = new Toast(context);
        View toastView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "aw_toast_task"), null);

        ImageView imageView = toastView.findViewById(ResourceUtils.getResourceId(context, "iv_cover"));
        TextView tvToastInfo = toastView.findViewById(ResourceUtils.getResourceId(context, "tv_toast_info"));
        imageView.setImageResource(ResourceUtils.getDrawableId(context, "aw_ic_jinbi_toast"));
        StringBuilder stringBuilder = new StringBuilder();
        // Rewards without a wallet are skipped, and each line ends in a newline; an empty list
        // still shows a toast with blank text.
        for (MissionUserLoopTaskReward reward : list) {
            Wallet wallet = reward.getWallet();
            if (wallet == null) {
                continue;
            }
            int totalAmount = (reward.getLoopAmount() + reward.getTaskAmount()) * reward.getMultiple();
            String title = wallet.getTitle();
            stringBuilder.append("获得" + totalAmount + wallet.getUnit() + title + "\n");
        }

        tvToastInfo.setText(stringBuilder.toString());

        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 关闭弹窗时，展示弹窗，询问是否领取任务奖励
     */
    public static void showDialogWhenCloseDialog(final BaseDialogFragment baseDialogFragment, final List<MissionUserLoopTaskReward> currentMissionRewards) {
        // With nothing to claim, the fragment closes at once and no dialog is shown.
        if (currentMissionRewards == null || currentMissionRewards.size() == 0) {
            baseDialogFragment.close();
            return;
        }
        new AlertDialog.Builder(baseDialogFragment.getActivity())
                .setMessage("是否领取所有奖励?")
                .setPositiveButton("领取所有", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Claims every reward at rate 1; pickUpReward closes the fragment after
                        // the replies arrive.
                        pickUpReward(baseDialogFragment, currentMissionRewards, 1);
                    }
                }).setNegativeButton("不领取", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses with state loss allowed, so a click after state is saved does not
                // throw, then closes.
                baseDialogFragment.dismissAllowingStateLoss();
                baseDialogFragment.close();
            }
        }).show();
    }

    /**
     * 一次领取一个或多个任务奖励
     */
    public static void pickUpReward(final BaseDialogFragment baseDialogFragment, final List<MissionUserLoopTaskReward> currentMissionRewards, final int rewardRate) {
        // Holds only the rewards whose request succeeded; it becomes the list shown in the final
        // toast.
        final List<MissionUserLoopTaskReward> totalRewards = new ArrayList<>();
        // The progress cannot be cancelled by the user; it stays until the UI step below hides it.
        baseDialogFragment.showProgress("领取中", false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The count equals the number of requests, and each of the three callbacks counts
                // down once. The await therefore returns after every request has answered. An
                // empty list gives a count of zero, so the wait ends at once and the "奖励为空" toast
                // follows.
                final CountDownLatch countDownLatch = new CountDownLatch(currentMissionRewards.size());
                for (MissionUserLoopTaskReward currentMissionReward : currentMissionRewards) {
                    // 以本 Runnable 的类名作为请求标签
                    HappyHttp.getInstance().create(MainApi.class).pickUpReward(new PickUpRewardParams(currentMissionReward.getId(), rewardRate))
                            .observe(getClass().getName(), new BaseCallback<MissionUserLoopTaskReward>() {
                                @Override
                                public void onSuccess(MissionUserLoopTaskReward result) {
                                    countDownLatch.countDown();
                                    totalRewards.add(result);
                                }

                                @Override
                                public void onFailure(AwRequestException e) {
                                    // The base class handling runs first, then the countdown, so a
                                    // failed claim does not block the wait.
                                    super.onFailure(e);
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onError(CommonResponse<MissionUserLoopTaskReward> response) {
                                    super.onError(response);
                                    countDownLatch.countDown();
                                }
                            });
                }
                try {
                    // Blocks only this worker thread, never the UI thread.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs even after an interrupt. The UI step is posted only
                    // while the activity is alive; otherwise the progress stays shown and close is
                    // not called here.
                    Activity activity = baseDialogFragment.getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseDialogFragment.hideProgress();
                                // No successful replies means the short "奖励为空" toast; otherwise
                                // each claimed reward gets its own line.
                                if (totalRewards.size() == 0) {
                                    ToastUtils.toast("奖励为空");
                                } else {
                                    showMutilRewardToast(baseDialogFragment.getContext(), totalRewards);
                                }
                                // Closes after either toast, so the fragment ends whether or not
                                // any claim succeeded.
                                baseDialogFragment.close();
                            }
                        });
                    }
                }
            }
        }).start();
    }
}
