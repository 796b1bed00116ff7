/*
 * Shows a reward dialog for a returning user's loop task. The factory packs a MissionUserLoopTask
 * into the fragment arguments, and initView reads it back to fill the icon, title, coin amount, an
 * optional cash estimate and the remaining-count text. initView also starts a three-second
 * countdown that swaps the countdown label for the close button, wires the close and pickup
 * clicks, and, when an ad provider is present, loads a banner sized from the measured content
 * width. Claiming the reward first starts a video ad and waits for a "video_ad" broadcast. The
 * timer is cancelled in onDestroy.
 */
package com.normevo.sdk.view.task.reward;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.sdk.view.task.utils.TaskUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 回流奖励弹窗
 *
 */
public class ComebackRewardFragment extends BaseDialogFragment {

    public ImageView iv_icon;
    public TextView tv_title;
    public TextView tv_coin;
    public TextView qrb_pickup_reward;
    public TextView tv_count_down;
    public TextView tv_exchange_cash;
    public TextView tv_remain_count;
    public ImageView iv_close;
    public FrameLayout adContainer;

    /**
     * Created by countDown during initView and kept so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;
    public MissionTask missionTask;
    /**
     * Read from the arguments in initView and handed whole to the close and pickup handlers. Only
     * the first entry drives the displayed values. It stays null if the arguments bundle is
     * missing.
     */
    public List<MissionUserLoopTaskReward> currentMissionRewards;

    /**
     * The task is stored under "bundle_alert", the same key initView reads it back from.
     */
    public static ComebackRewardFragment newInstance(MissionUserLoopTask missionTask) {
        ComebackRewardFragment fragment = new ComebackRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_alert", missionTask);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_comeback_reward");
    }

    /**
     * Looks views up by resource name. countDown and handleClickEvent use these fields, so this
     * must run before them.
     */
    private void findViewById(View view) {
        iv_icon = (ImageView) findViewByStr(view, "iv_icon");
        tv_title = (TextView) findViewByStr(view, "tv_title");
        tv_coin = (TextView) findViewByStr(view, "tv_coin");
        qrb_pickup_reward = (TextView) findViewByStr(view, "qrb_pickup_reward");
        tv_remain_count = (TextView) findViewByStr(view, "tv_remain_count");
        iv_close = (ImageView) findViewByStr(view, "iv_close");
        tv_count_down = (TextView) findViewByStr(view, "tv_count_down");
        tv_exchange_cash = (TextView) findViewByStr(view, "tv_exchange_cash");
        adContainer = (FrameLayout) findViewByStr(view, "adContainer");
    }

    @Override
    public void initView(View view) {
        // Order matters here: countDown and handleClickEvent dereference tv_count_down, iv_close
        // and qrb_pickup_reward, which findViewById assigns.
        findViewById(view);
        countDown();
        handleClickEvent();

        View content = findViewByStr(view, "content");
        if (SDKData.getAiWanAdProvider() != null && content != null) {
            // Posted so it runs after layout. Before the content view is measured,
            // getMeasuredWidth would return zero.
            content.post(new Runnable() {
                @Override
                public void run() {
                    int width = ResourceUtils.px2dip(getContext(), content.getMeasuredWidth());

                    // The width is in dp. Landscape uses five sixths of it and portrait uses half,
                    // so a 300 dp width gives a 250 or 150 dp high ad.
                    int adHeight = isOrientationLandscape() ? width * 5 / 6 : width / 2;
                    SDKData.getAiWanAdProvider().providerBannerAd(getActivity(), adContainer, width, adHeight, null);
                }
            });
        }

        Bundle bundle = getArguments();
        if (null == bundle) return;
        MissionUserLoopTask alert = (MissionUserLoopTask) bundle.getParcelable("bundle_alert");
        missionTask = alert.getMission();
        currentMissionRewards = alert.getMissionUserLoopTaskReward();
        // Returns early when the task or rewards are missing or empty, leaving the views at their
        // layout defaults.
        if (missionTask == null || currentMissionRewards == null || currentMissionRewards.size() <= 0)
            return;

        MissionUserLoopTaskReward missionUserLoopTaskReward = currentMissionRewards.get(0);
        Wallet wallet = missionUserLoopTaskReward.getWallet();

        AWImage.getInstance().show(UrlUtils.getImageUrl(wallet.getIcon()), iv_icon);

        tv_title.setText(missionTask.getTitle());
        // The shown amount is the task amount plus the loop amount of the first reward.
        int count = missionUserLoopTaskReward.getTaskAmount() + missionUserLoopTaskReward.getLoopAmount();
        int refundRate = wallet.getRefundRate();
        // The cash estimate is hidden when the wallet is not refundable or its rate is zero.
        if (!wallet.isRefundable() || refundRate == 0) {
            tv_exchange_cash.setVisibility(View.GONE);
        } else {
            tv_exchange_cash.setVisibility(View.VISIBLE);
            // Divides coins by the refund rate and keeps two decimals, so 150 coins at rate 100
            // gives "1.50". A count of zero shows "0.01" instead of "0.00".
            String formatValue = count == 0 ? "0.01" : new DecimalFormat("0.00").format((float) count / refundRate);
            tv_exchange_cash.setText("≈" + formatValue + "元");
        }
        tv_coin.setText(count + wallet.getUnit() + wallet.getTitle());
        int loopTaskCount = missionTask.getLoopTaskCount();
        int lastLoopTaskHeapCount = missionTask.getMissionUser().getLastLoopTaskHeapCount();
        // Remaining loops are the mission's loop count minus the user's heap count, for example 5
        // - 2 = 3. The result is inserted into aw_remain_count and rendered as HTML.
        int remain = loopTaskCount - lastLoopTaskHeapCount;
        CharSequence htmlSpanned = HtmlUtils.fromHtml(getContext(), ResourceUtils.getString("aw_remain_count", new Object[]{Integer.valueOf(remain)}));
        tv_remain_count.setText(htmlSpanned);
    }


    private void countDown() {
        // Runs for 3000 ms and ticks about every 1000 ms.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update once the fragment is detached or its activity is finishing.
                if (getContext() == null || getActivity().isFinishing()) return;
                // Rounds to whole seconds, so a tick at about 1990 ms shows 2.
                int i = Math.round((float) millisUntilFinished / 1000);
                tv_count_down.setText(String.valueOf(i));
            }

            @Override
            public void onFinish() {
                if (getContext() == null || getActivity().isFinishing()) return;
                // The close button becomes visible only after the countdown ends.
                tv_count_down.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void handleClickEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskUtils.showDialogWhenCloseDialog(ComebackRewardFragment.this, currentMissionRewards);
            }
        });
        qrb_pickup_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video ad starts first. The reward is claimed with type 2 only when the
                // "video_ad" broadcast arrives.
                TaskUtils.startVideoAd(getContext());
                registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                    @Override
                    public void onReceive(Bundle bundle) {
                        TaskUtils.pickUpReward(ComebackRewardFragment.this, currentMissionRewards, 2);
                    }
                });
            }
        });
    }

    /**
     * Picks the ad height ratio in initView.
     */
    private boolean isOrientationLandscape() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the fragment is
        // destroyed.
        if (null != countDownTimer) countDownTimer.cancel();
    }

    @Override
    public String getRealPageName() {
        return null;
    }
}
