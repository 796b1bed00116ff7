/*
 * Shows one reward of a new-user loop task at a time and lets the user claim it normally or at
 * double rate after a video ad. The arguments carry the whole task plus the index of the reward to
 * show. bindData picks that reward and advances mIndex, and closeSelf uses the advanced index to
 * ask TaskDialogActivity for the next reward before it finishes the current activity. A
 * three-second countdown stands in place of the plain claim button until it runs out. Both claim
 * paths go through pickUpReward, and each outcome of that request ends in closeSelf.
 */
package com.normevo.sdk.view.task.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.task.TaskDialogActivity;
import com.normevo.sdk.view.task.utils.TaskUtils;

/**
 * 填充新用户有礼弹窗
 * 处理奖励显示和双倍领取逻辑
 */

public class NewUserGiftFragment extends BaseDialogFragment {

    public ImageView iv_cover;
    public TextView tv_amount;
    public TextView tv_amount_unit;
    public TextView tv_double_reward;
    public TextView tv_exit;
    public TextView tv_count_down;
    /**
     * The timer is kept in a field so that onDestroy can cancel it and stop ticks after the
     * fragment is gone.
     */
    public CountDownTimer countDownTimer;
    public MissionUserLoopTask mRewordTask;
    public MissionUserLoopTaskReward currentReward;

    /**
     * After bindData runs, this holds the index one past the reward being shown.
     */
    public int mIndex = 0;

    /**
     * This is set on the first tap of the plain claim button, so repeated taps send only one
     * request.
     */
    public boolean btnClicked;

    public static NewUserGiftFragment newInstance(MissionUserLoopTask missionUserLoopTask, int index) {
        NewUserGiftFragment fragment = new NewUserGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_new_user_gift", missionUserLoopTask);
        bundle.putInt("bundle_index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_new_user_gift");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        int orientation = getResources().getConfiguration().orientation;
        // The value 2 is Configuration.ORIENTATION_LANDSCAPE. Only in landscape is the window
        // height replaced by ResourceUtils.getHeight.
        if (orientation == 2) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = ResourceUtils.getHeight(getContext());
            window.setAttributes(attributes);
        }
    }

    @Override
    public float getDialogWidthMultipleLand() {
        return .8f;
    }

    @Override
    public void initView(View view) {
        findViewById(view);
        bindData();
        handleClickEvent();
        // The countdown starts last, after the views are bound and the listeners are set.
        startCountDown();
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A null context means the fragment is detached, and a finishing activity means
                // its views are going away, so both cases skip touching the views.
                if (getContext() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // The value is rounded rather than truncated because tick times can run slightly
                // early: 2990 ms shows 3, where integer division would show 2.
                int i = Math.round(millisUntilFinished / 1000f);
                tv_count_down.setText(String.valueOf(i));
            }

            @Override
            public void onFinish() {
                if (getContext() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // Once the three seconds pass, the countdown number gives way to the plain claim
                // button. INVISIBLE keeps the countdown's space in the layout.
                tv_count_down.setVisibility(View.INVISIBLE);
                tv_exit.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    @Override
    public String getRealPageName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has started the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void bindData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mRewordTask = arguments.getParcelable("bundle_new_user_gift");
            mIndex = arguments.getInt("bundle_index");

            // The post-increment reads the reward at the given index and leaves mIndex one past
            // it; for example, index 0 shows reward 0 and sets mIndex to 1. An index at or beyond
            // the list size throws.
            currentReward = mRewordTask.getMissionUserLoopTaskReward().get(mIndex++);
            AWImage.getInstance().show(UrlUtils.getImageUrl(currentReward.getWallet().getIcon()), iv_cover);
            tv_amount.setText(String.valueOf(currentReward.getTaskAmount() + currentReward.getLoopAmount()));
            tv_amount_unit.setText(currentReward.getWallet().getUnit() + currentReward.getWallet().getTitle());
        }
    }

    private void handleClickEvent() {
        tv_exit.setOnClickListener(v -> {
            if (btnClicked)
                return;
            btnClicked = true;
            pickUpReward(currentReward.getId(), 1); // 领取
        });

        tv_double_reward.setOnClickListener(v -> {

            // The double claim does not send its request right away. The rate-2 request goes out
            // only when the callback registered for "video_ad" receives a broadcast.
            TaskUtils.startVideoAd(getContext());
            // 注册视频广告回调,看完后双倍领取
            registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                @Override
                public void onReceive(Bundle bundle) {
                    pickUpReward(currentReward.getId(), 2); // 双倍领取
                }
            });
        });
    }

    /**
     * A rewardRate of 1 relabels the exit button while the request runs, and any other rate
     * relabels the double button. The success, failure and error callbacks each call closeSelf, so
     * the dialog closes whether the claim works or not.
     */
    private void pickUpReward(int missionLoopTaskId, int rewardRate) {
        getMainApi().pickUpReward(new PickUpRewardParams(missionLoopTaskId, rewardRate))
                .observe(NewUserGiftFragment.class.getName(), new BaseCallback<MissionUserLoopTaskReward>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (rewardRate == 1) {
                            tv_exit.setText("领取中...");
                        } else {
                            tv_double_reward.setText("领取中...");
                        }
                    }

                    @Override
                    public void onSuccess(MissionUserLoopTaskReward result) {
                        TaskUtils.showToast(NewUserGiftFragment.this, result);
                        // Sends a local broadcast with this action to receivers registered for it,
                        // after a successful claim.
                        LocalBroadcastManager.getInstance(NewUserGiftFragment.this.getContext()).sendBroadcast(new Intent("com.awsdk.broadcast.update.user"));
                        closeSelf();
                    }

                    @Override
                    public void onFailure(AwRequestException mError) {
                        super.onFailure(mError);
                        ToastUtils.toast("领取奖励失败");
                        closeSelf();
                    }

                    @Override
                    public void onError(CommonResponse<MissionUserLoopTaskReward> response) {
                        super.onError(response);
                        closeSelf();
                    }
                });
    }

    private void closeSelf() {
        // Returning early when the activity is gone or finishing stops a late response from acting
        // on a closed screen.
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;

        int size = mRewordTask.getMissionUserLoopTaskReward().size();
        Activity activity = getActivity();
        // Example: with 3 rewards and index 0 shown, mIndex is 1 and 1 < 3, so the activity is
        // asked to show reward 1 before this one finishes. After the last reward (index 2), mIndex
        // is 3 and the else branch only closes.
        if (mIndex < size) {
            if (activity != null) {
                if (activity instanceof TaskDialogActivity) {
                    ((TaskDialogActivity) activity).innerNextTaskReward(mRewordTask, mIndex);
                }
                dismissAllowingStateLoss();
                activity.finish();
            }
        } else {
            dismissAllowingStateLoss();
            activity.finish();
        }
    }

    /**
     * Views are found by resource name, the same as in the sibling dialog. A cast fails at runtime
     * if the view in the layout has a different type.
     */
    private void findViewById(View view) {
        iv_cover = (ImageView) findViewByStr(view, "iv_cover");
        tv_amount = (TextView) findViewByStr(view, "tv_amount");
        tv_amount_unit = (TextView) findViewByStr(view, "tv_amount_unit");
        tv_double_reward = (TextView) findViewByStr(view, "tv_double_reward");
        tv_exit = (TextView) findViewByStr(view, "tv_exit");
        tv_count_down = (TextView) findViewByStr(view, "tv_count_down");
    }
}
