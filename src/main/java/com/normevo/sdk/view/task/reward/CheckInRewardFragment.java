/*
 * Check-in reward dialog. newInstance stores a loop task in the arguments. initView binds views,
 * starts a three-second countdown that reveals the close button, and asks the ad provider for a
 * banner sized to the laid-out content. It then fills the title, memo and day grid from the task.
 * The close and pick-up buttons both pass the task's first two rewards to TaskUtils; pick-up first
 * starts a video ad and waits for a "video_ad" broadcast. The countdown is cancelled when the
 * fragment is destroyed.
 */
package com.normevo.sdk.view.task.reward;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.kwhttp.data.task.ListTaskReward;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;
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
import com.normevo.sdk.widget.SignGridView;

import java.util.ArrayList;
import java.util.List;

public class CheckInRewardFragment extends BaseDialogFragment {

    /**
     * The key "bundle_alert" is the one initView reads the task back from.
     */
    public static CheckInRewardFragment newInstance(MissionUserLoopTask alert) {
        CheckInRewardFragment fragment = new CheckInRewardFragment();
        Bundle args = new Bundle();
        args.putParcelable("bundle_alert", alert);
        fragment.setArguments(args);
        return fragment;
    }

    public TextView tv_title;
    public TextView tv_count_down;
    public TextView tv_memo;
    public SignGridView signGridView;
    public TextView qrb_pickup_reward;
    public ImageView iv_close;
    public FrameLayout adContainer;

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Null until initView reads the task; the click handlers read it later through
     * filterTwoRewardList.
     */
    public List<MissionUserLoopTaskReward> currentMissionRewards;

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_check_in_reward");
    }

    private void findViewById(View view) {
        tv_title = (TextView) findViewByStr(view, "tv_title");
        tv_count_down = (TextView) findViewByStr(view, "tv_count_down");
        tv_memo = (TextView) findViewByStr(view, "tv_memo");
        signGridView = (SignGridView) findViewByStr(view, "signGridView");
        qrb_pickup_reward = (TextView) findViewByStr(view, "qrb_pickup_reward");
        iv_close = (ImageView) findViewByStr(view, "iv_close");
        adContainer = (FrameLayout) findViewByStr(view, "adContainer");
    }

    private List<MissionUserLoopTaskReward> filterTwoRewardList() {
        List<MissionUserLoopTaskReward> list = new ArrayList<>();
        // Copies at most the first two rewards, since index stops at 1. With three rewards you get
        // items 0 and 1; with one reward you get one item; with a null or empty list you get an
        // empty list.
        for (int index = 0; currentMissionRewards != null && index < currentMissionRewards.size() && index <= 1; index++) {
            list.add(currentMissionRewards.get(index));
        }
        return list;
    }

    public MissionTask missionTask;

    @Override
    public void initView(View view) {
        findViewById(view);

        // The countdown and click listeners are set up before the arguments are read, so the close
        // button still appears even if the task data below causes an early return.
        countDown();
        handleClickEvent();

        View content = findViewByStr(view, "content");

        if (SDKData.getAiWanAdProvider() != null && content != null) {
            // Posting waits for the layout pass, so getMeasuredWidth returns the laid-out width
            // and not 0.
            content.post(new Runnable() {
                @Override
                public void run() {
                    int viewWidth = ResourceUtils.px2dip(getContext(), content.getMeasuredWidth());
                    int viewHeight;

                    // Sizes are in dp and use integer division. For a 300 dp width, the height is
                    // 250 in landscape and 150 in portrait; for 301 dp, landscape gives 1505/6 =
                    // 250.
                    if (isOrientationLandscape()) {
                        viewHeight = viewWidth * 5 / 6;
                    } else {
                        viewHeight = viewWidth / 2;
                    }


                    SDKData.getAiWanAdProvider().providerBannerAd(getActivity(), adContainer, viewWidth, viewHeight, null);
                }
            });
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        MissionUserLoopTask task = bundle.getParcelable("bundle_alert");
        missionTask = task.getMission();
        currentMissionRewards = task.getMissionUserLoopTaskReward();
        // Missing mission data or an empty reward list leaves the title, memo and grid as the
        // layout defines them.
        if (missionTask == null || currentMissionRewards == null || currentMissionRewards.size() <= 0) return;

        // Only the first reward is shown in the title.
        initTitle(currentMissionRewards.get(0));
        List<ListTaskReward> signList = missionTask.getListTaskReward();
        // The memo and the grid both need the mission's per-day reward list, so both are skipped
        // when it is empty.
        if (signList == null || signList.size() <= 0) return;

        initMemo(signList);

        addSignViews(signList);
    }

    private void countDown() {
        // Runs for 3000 ms with a 1000 ms tick; the first tick comes almost at once with about
        // 3000 ms left.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Timer callbacks can arrive once the fragment has lost its context or activity;
                // the check skips view updates in that case.
                if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // Rounding to the nearest second makes a tick at 2995 ms show 3 instead of 2, so
                // the label counts 3, 2, 1.
                int timeLeft = Math.round(millisUntilFinished / 1000.f);
                tv_count_down.setText(String.valueOf(timeLeft));
            }

            @Override
            public void onFinish() {
                if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                tv_count_down.setVisibility(View.INVISIBLE);
                iv_close.setVisibility(View.VISIBLE);
            }

        }.start();
    }

    /**
     * 显示奖励数量与钱包名称
     */
    private void initTitle(MissionUserLoopTaskReward reward) {
        // The shown amount is the task amount plus the loop amount, so 10 and 5 display as 15. The
        // formatted string is parsed as HTML.
        String content = ResourceUtils.getString("aw_check_in_title", (reward.getTaskAmount() + reward.getLoopAmount()), reward.getWallet().getTitle());
        tv_title.setText(HtmlUtils.fromHtml(getContext(), content));
    }

    /**
     * 显示累计签到次数与签到总天数
     */
    private void initMemo(List<ListTaskReward> list) {
        // The first number is the user's accumulated loop count and the second is the number of
        // days, taken from the list size.
        String content = ResourceUtils.getString("aw_check_in_memo", missionTask.getMissionUser().getLoopTaskHeapCount(), list.size());

        tv_memo.setText(HtmlUtils.fromHtml(getContext(), content));
    }

    /**
     * 添加签到标签
     */
    private void addSignViews(List<ListTaskReward> list) {
        // Clearing first keeps a rebuild from adding the day items twice.
        signGridView.removeAllViews();
        ListTaskReward listTaskReward;
        for (int i = 0; i < list.size(); i++) {
            listTaskReward = list.get(i);
            // Skipped entries do not shift the numbering, because the day label uses i+1. If only
            // entries 0 and 2 are usable, the labels read 第1天 and 第3天.
            if (listTaskReward == null || listTaskReward.getTaskReward() == null) continue;

            List<NextTaskReward> signRewards = listTaskReward.getTaskReward();
            if (signRewards.size() <= 0) continue;

            NextTaskReward reward = signRewards.get(0);
            Wallet wallet = reward.getWallet();

            //main
            View item = LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(getContext(), "aw_item_check_in"), signGridView, false);
            TextView tv_day = (TextView) findViewByStr(item, "tv_day");
            LinearLayout ll_container = (LinearLayout) findViewByStr(item, "ll_container");
            ImageView iv_icon = (ImageView) findViewByStr(item, "iv_icon");
            TextView tv_coin = (TextView) findViewByStr(item, "tv_coin");

            tv_day.setText("第" + (i + 1) + "天");
            // Active days get one background colour and all other days another.
            ll_container.setBackgroundColor(listTaskReward.isActive() ? 0xFFFEF1BC : 0xFFF6F7FA);
            AWImage.getInstance().show(UrlUtils.getImageUrl(wallet.getIcon()), iv_icon);
            tv_coin.setText(wallet.getTitle() + "x" + (reward.getTaskAmount() + reward.getLoopAmount()));

            signGridView.addView(item);

            //tag
            if (signRewards.size() > 1) {
                reward = signRewards.get(1);
                wallet = reward.getWallet();

                TextView floatView = new SignGridView.FloatTextView(getContext(), i);
                floatView.setText("+" + (reward.getTaskAmount() + reward.getLoopAmount()) + wallet.getUnit() + wallet.getTitle());
                floatView.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_check_in_tag"));
                floatView.setPadding(ResourceUtils.dip2px(getContext(), 2), ResourceUtils.dip2px(getContext(), 1), ResourceUtils.dip2px(getContext(), 2), ResourceUtils.dip2px(getContext(), 1));
                floatView.setMaxLines(1);
                floatView.setTextColor(0xffffffff);
                floatView.setTextSize(9);

                signGridView.addView(floatView);
                // The spacing and padding are set only when at least one day has a tag; each call
                // uses the same values.
                signGridView.setChildHorizontalSpacing(ResourceUtils.dip2px(getContext(), 8));
                signGridView.setHorizontalPaddingExcludeFloatView(ResourceUtils.dip2px(getContext(), 15));
            }
        }
    }

    private void handleClickEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing passes the same first-two reward list that pick-up uses.
                TaskUtils.showDialogWhenCloseDialog(CheckInRewardFragment.this, filterTwoRewardList());
            }
        });

        qrb_pickup_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskUtils.startVideoAd(getContext());
                // The reward is claimed only when the "video_ad" broadcast arrives after the video
                // ad has been started; 2 is passed through to pickUpReward as given.
                registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                    @Override
                    public void onReceive(Bundle bundle) {
                        TaskUtils.pickUpReward(CheckInRewardFragment.this, filterTwoRewardList(), 2);
                    }
                });
            }
        });
    }

    private boolean isOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops further ticks after the fragment is gone.
            countDownTimer.cancel();
        }
    }

    @Override
    public String getRealPageName() {
        return null;
    }
}
