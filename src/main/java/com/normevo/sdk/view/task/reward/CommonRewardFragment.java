/*
 * Shows a dialog for the rewards of a loop task, built from the MissionUserLoopTask passed in the
 * arguments, and lets the user claim them either through one button or through a list of rows.
 * initView finds the views, starts a three-second countdown that swaps the countdown text for the
 * close icon, binds the reward data and a next-reward preview, then attaches click handlers. Each
 * claim goes through getMainApi().pickUpReward with a reward rate of 1, or of 2 after a video ad
 * when the mission has multiple rewards enabled. In list mode each Reward moves between the
 * unpicked, picking and picked states, which the adapter reads when it redraws rows. Closing the
 * dialog claims still-unpicked rows at rate 1 on a background thread and then closes; a banner ad
 * is requested after layout and released in onDestroy.
 */
package com.normevo.sdk.view.task.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;
import com.normevo.kwhttp.data.task.Reward;
import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.sdk.view.task.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 正/横屏提示框
 */
public class CommonRewardFragment extends BaseDialogFragment {
    /**
     * Shows the remaining seconds until onFinish hides it and reveals iv_close.
     */
    public TextView tv_count_down;
    public TextView tv_taskAmount;
    public TextView tv_taskAmount_unit;
    public TextView tv_task_name;
    public TextView tv_loop_amount;
    public TextView qrb_pickup_one_reward;
    public TextView tv_next_reward;

    public LinearLayout ll_one_reward;
    public ListView rewardListView;
    public LinearLayout ll_next_reward;
    public ImageView iv_close;

    /**
     * Kept as a field so onDestroy can cancel it before it touches views of a destroyed dialog.
     */
    public CountDownTimer countDownTimer;

    public View mRoot;
    public ScrollView scrollView;
    public FrameLayout adContainer;

    /**
     * Read from the arguments in bindData; the bind methods and click handlers dereference it, so
     * they depend on bindData having run.
     */
    public MissionTask missionTask;
    /**
     * Decides the layout: exactly one entry uses the single-reward button, more than one uses the
     * list.
     */
    public List<MissionUserLoopTaskReward> currentRewardList;

    /**点击关闭后，列表项不再响应领取点击*/
    public boolean startClickCloseBtn;
    /**
     * Set on the first tap of the single-reward button so repeated taps send no second request;
     * the close handler also reads it to avoid claiming that reward twice.
     */
    public boolean pickUpBtnClicked;

    /**
     * Status values for each Reward in multiRewardList: unpicked, request in flight, claimed.
     */
    public static final int UNPICK_UP_REWARD = 0;
    public static final int PICKING_UP_REWARD = 1;
    public static final int PICKED_UP_REWARD = 2;

    @Override
    public float getDialogWidthMultipleLand() {
        return 1.6f;
    }

    @Override
    public String getRealPageName() {
        return null;
    }

    /**
     * Stores the alert under "bundle_alert", the same key bindData reads back, so the data
     * survives fragment re-creation through the arguments bundle.
     */
    public static CommonRewardFragment newInstance(MissionUserLoopTask alert) {
        final CommonRewardFragment dialogFragment = new CommonRewardFragment();
        final Bundle args = new Bundle();
        args.putParcelable("bundle_alert", alert);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_common_reward");
    }


    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final Window dialogWindow = dialog.getWindow();
        // Only in landscape is the window height replaced with the value from
        // ResourceUtils.getHeight; portrait keeps the height set by the base dialog.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // 横屏时，卡片弹框动态调整大小
            params.height = ResourceUtils.getHeight(getContext());
            dialogWindow.setAttributes(params);
        }
    }

    @Override
    public void initView(View root) {
        mRoot = root;

        // Must run first because every later step writes to the view fields it fills.
        findViewById(root);

        countDown();

        bindData();

        // Attached last, after bindData has set currentRewardList and onlyOneReward, which the
        // handlers read.
        handleClickEvent();
    }

    private void findViewById(View root) {
        tv_count_down = (TextView) findViewByStr(root, "tv_count_down");
        tv_taskAmount = (TextView) findViewByStr(root, "tv_taskAmount");
        tv_taskAmount_unit = (TextView) findViewByStr(root, "tv_taskAmount_unit");
        tv_task_name = (TextView) findViewByStr(root, "tv_task_name");
        tv_loop_amount = (TextView) findViewByStr(root, "tv_loop_amount");
        qrb_pickup_one_reward = (TextView) findViewByStr(root, "qrb_pickup_one_reward");
        tv_next_reward = (TextView) findViewByStr(root, "tv_next_reward");

        ll_one_reward = (LinearLayout) findViewByStr(root, "ll_one_reward");
        rewardListView = (ListView) findViewByStr(root, "rv_multiple_reward");
        ll_next_reward = (LinearLayout) findViewByStr(root, "ll_next_reward");

        scrollView = (ScrollView) findViewByStr(root, "scrollView");
        adContainer = (FrameLayout) findViewByStr(root, "adContainer");

        iv_close = (ImageView) findViewByStr(root, "iv_close");
    }

    private void countDown() {
        // Total 3000 ms with a tick every 1000 ms, so the user sees roughly 3, 2, 1 before the
        // close icon appears.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 判断此时页面是否还存活，如果不存活则直接中断掉
                if (getContext() == null || getActivity().isFinishing()) {
                    return;
                }
                // Rounds instead of truncating because ticks arrive a few milliseconds early: 2987
                // ms gives 2.987, shown as 3, where integer division would show 2.
                int seconds = Math.round((millisUntilFinished) / (1000f));
                tv_count_down.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                // Same liveness check as onTick, so a timer that fires after the host activity is
                // finishing does not touch the views.
                if (getContext() == null || getActivity().isFinishing()) {
                    return;
                }
                tv_count_down.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    private void bindData() {
        Bundle bundle = getArguments();
        // With no arguments nothing is bound and missionTask stays null; only the banner step
        // below still runs.
        if (bundle != null) {
            MissionUserLoopTask commonRewardAlert = bundle.getParcelable("bundle_alert");
            missionTask = commonRewardAlert.getMission();
            currentRewardList = commonRewardAlert.getMissionUserLoopTaskReward();
            if (currentRewardList != null) {
                // An empty list matches neither branch, so neither layout is set up and
                // onlyOneReward keeps its default of true.
                if (currentRewardList.size() == 1) {
                    onlyOneReward = true;
                    bindCurrentSingleReward();
                } else if (currentRewardList.size() > 1) {
                    onlyOneReward = false;
                    bindCurrentMultiReward();
                }
            }
            // Runs for every arguments bundle, including the case where currentRewardList is null.
            bindNextReward();
        }

        // bannerAd
        View content = findViewByStr(mRoot, "content");
        // The banner is requested only when an ad provider is registered in SDKData and the layout
        // has a "content" view.
        if (SDKData.getAiWanAdProvider() != null && content != null) {
            // Posted so the measured width is read after the layout pass; before that it would be
            // zero.
            content.post(new Runnable() {
                @Override
                public void run() {
                    // 宽度为父控件宽度，高度横屏取宽度5/6，竖屏取宽度一半
                    int width = ResourceUtils.px2dip(getContext(), content.getMeasuredWidth());
                    // For a content width of 300 dp this gives 250 dp in landscape and 150 dp in
                    // portrait.
                    final int height = isOrientationLandscape() ? width * 5 / 6 : width / 2;
                    SDKData.getAiWanAdProvider().providerBannerAd(getActivity(), adContainer, width, height, null);
                }
            });
        }
    }

    private void bindCurrentSingleReward() {
        // Wrap-content height lets the scroll view shrink to the single card.
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        scrollView.setLayoutParams(layoutParams);

        ll_one_reward.setVisibility(View.VISIBLE);
        rewardListView.setVisibility(View.GONE);

        // Only the first entry is shown; bindData calls this only when the list has exactly one
        // entry.
        MissionUserLoopTaskReward singleReward = currentRewardList.get(0);
        tv_taskAmount.setText("+" + singleReward.getTaskAmount());

        Wallet wallet = singleReward.getWallet();
        tv_taskAmount_unit.setText(wallet.getUnit() + wallet.getTitle());
        tv_task_name.setText(missionTask.getTitle());
        // A zero loop amount hides the bonus line; otherwise the bonus text names the wallet
        // title.
        if (singleReward.getLoopAmount() == 0) {
            tv_loop_amount.setVisibility(View.GONE);
        } else {
            tv_loop_amount.setText("连续完成额外奖励" + singleReward.getLoopAmount() + singleReward.getWallet().getTitle());
            tv_loop_amount.setVisibility(View.VISIBLE);
        }
        // With multiple rewards enabled the button advertises the double claim with an ad icon;
        // the click handler uses the same flag to choose rate 2 behind a video ad.
        if (missionTask.isOpenMultipleReward()) {
            qrb_pickup_one_reward.setText("看视频双倍领取");
            qrb_pickup_one_reward.setCompoundDrawablePadding(ResourceUtils.dip2px(getContext(), 6));
            qrb_pickup_one_reward.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableId(getContext(), "aw_tc_xyh_guanggao"), 0, 0, 0);
            qrb_pickup_one_reward.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            qrb_pickup_one_reward.setText("领取");
            qrb_pickup_one_reward.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Wraps each loop-task reward in a Reward row model that carries the task name, the claim rate
     * and the status the adapter draws.
     */
    private void bindCurrentMultiReward() {
        ll_one_reward.setVisibility(View.GONE);
        rewardListView.setVisibility(View.VISIBLE);


        for (MissionUserLoopTaskReward loopTaskReward : currentRewardList) {
            Reward reward = new Reward();
            reward.setMission(loopTaskReward);
            reward.setTaskName(missionTask.getTitle());
            // Rate 2 marks a row whose claim goes through a video ad; rate 1 claims directly.
            if (missionTask.isOpenMultipleReward()) {
                reward.setRewardRate(2);
            } else {
                reward.setRewardRate(1);
            }
            multiRewardList.add(reward);
        }
        // Portrait with three or more rows is capped at 188 dp and landscape with two or more at
        // 112 dp, so the list scrolls; shorter lists keep the layout's own height.
        int orientation = getResources().getConfiguration().orientation;
        // 竖屏下，调整奖励列表高度显示固定item个数
        if (orientation == Configuration.ORIENTATION_PORTRAIT && multiRewardList.size() >= 3) {
            rewardListView.getLayoutParams().height = ResourceUtils.dip2px(getContext(), 188f);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && multiRewardList.size() >= 2) {
            rewardListView.getLayoutParams().height = ResourceUtils.dip2px(getContext(), 112f);
        }

        // Set after multiRewardList is filled, so the first draw already has every row.
        rewardListView.setAdapter(adapter);
    }

    /**
     * Builds an HTML preview of the rewards for the next loop, one line per NextTaskReward.
     */
    private void bindNextReward() {
        List<NextTaskReward> nextTaskReward = missionTask.getNextTaskReward();
        // A null list leaves ll_next_reward at its layout default, while an empty list or
        // landscape hides it explicitly.
        if (nextTaskReward == null) {
            return;
        }

        int size = nextTaskReward.size();
        // 如果没有下次奖励，或者为横屏模式，不显示下次奖励
        if (size == 0 || isOrientationLandscape()) {
            ll_next_reward.setVisibility(View.GONE);
            return;
        }

        ll_next_reward.setVisibility(View.VISIBLE);

        StringBuilder stringBuilder = new StringBuilder();
        // Entries are joined with <br> and no trailing break: two entries give "A<br>B" before
        // HtmlUtils turns the string into styled text.
        for (int i = 0; i < size; i++) {
            NextTaskReward bean = nextTaskReward.get(i);
            int taskAmount = bean.getTaskAmount();
            int loopAmount = bean.getLoopAmount();
            Wallet wallet = bean.getWallet();
            stringBuilder.append(getString(ResourceUtils.getStringId("aw_next_task_reward"), taskAmount, wallet.getUnit() + wallet.getTitle()));
            // The extra-reward sentence is appended only for a positive loop amount, on the same
            // line as its base reward.
            if (loopAmount > 0) {
                stringBuilder.append(getString(ResourceUtils.getStringId("aw_next_task_extra_reward"), loopAmount, wallet.getUnit() + wallet.getTitle()));
            }
            if (i < size - 1) {
                stringBuilder.append("<br>");
            }
        }
        tv_next_reward.setText(HtmlUtils.fromHtml(getContext(), stringBuilder.toString()));
    }

    /**
     * Defaults to true and is overwritten by bindData; the close handler uses it to choose between
     * claiming the single reward and the list path.
     */
    public boolean onlyOneReward = true;

    private void handleClickEvent() {
        qrb_pickup_one_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AWLog.d("missiontask", "qrb_pickup_one_reward");
                // Guards against a second tap while the first claim, or its video ad, is still
                // pending.
                if (pickUpBtnClicked) {
                    return;
                }
                pickUpBtnClicked = true;
                // The single-reward layout only exists when currentRewardList holds exactly one
                // entry, so index 0 is that entry.
                int id = currentRewardList.get(0).getId();

                if (missionTask.isOpenMultipleReward()) {
                    TaskUtils.startVideoAd(getContext());
                    // The claim at rate 2 is sent only when a "video_ad" broadcast arrives through
                    // this callback.
                    registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                        @Override
                        public void onReceive(Bundle bundle) {
                            pickUpSingleTypeReward(id, 2);
                        }
                    });
                } else {
                    pickUpSingleTypeReward(id, 1);
                }
            }

        });
        // Closing never dismisses directly; both branches call close() only after their requests
        // finish.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unclaimed single reward is claimed at rate 1 on close; in every other case,
                // including a single reward already tapped, the list path runs, and there
                // multiRewardList is empty in single mode.
                if (onlyOneReward && !pickUpBtnClicked && currentRewardList != null && !currentRewardList.isEmpty()) {
                    int id = currentRewardList.get(0).getId();
                    pickUpSingleTypeReward(id, 1);
                } else {
                    autoPickupMutilRewardWhenClose();
                }
            }
        });
    }

    /**退出时，如果有可以领取的，自动领取奖励*/
    private void autoPickupMutilRewardWhenClose() {
        // Set before anything else so row taps are ignored from now on, even when the method
        // returns early below.
        startClickCloseBtn = true;
        // 当前界面有奖励正在领取中时，不刷新列表，不关闭窗口
        for (Reward reward : multiRewardList) {
            // While any row has a request in flight the tap on close is dropped and the dialog
            // stays open.
            if (reward.getReceivedStatus() == PICKING_UP_REWARD) {
                return;
            }
        }

        // The count sizes the latch below and must equal the number of requests the worker thread
        // sends, which is why both loops use the same unpicked test.
        for (Reward reward : multiRewardList) {
            if (reward.getReceivedStatus() == UNPICK_UP_REWARD) {
                unpickCount++;
            }
        }
        // Collects the claimed rewards for the summary toast shown once all requests finish.
        List<MissionUserLoopTaskReward> totalRewards = new ArrayList<>();

        showProgress("领取中", false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no unpicked rows the count is zero, await returns at once and the dialog
                // closes with an empty summary.
                final CountDownLatch countDownLatch = new CountDownLatch(unpickCount);
                for (Reward reward : multiRewardList) {
                    if (reward.getReceivedStatus() == UNPICK_UP_REWARD) {
                        // Every unpicked row is claimed at rate 1, so doubled rewards that need a
                        // video ad are not offered on close.
                        getMainApi().pickUpReward(new PickUpRewardParams(reward.getMission().getId(), 1))
                                .observe(getClass().getName(), new BaseCallback<MissionUserLoopTaskReward>() {
                                    @Override
                                    public void onSuccess(MissionUserLoopTaskReward data) {
                                        // Success, failure and error each count down once, so
                                        // await ends only after every request has answered,
                                        // whatever the outcome.
                                        countDownLatch.countDown();
                                        totalRewards.add(data);
                                    }

                                    @Override
                                    public void onFailure(AwRequestException e) {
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
                }
                try {
                    // Blocks only the worker thread; the main thread keeps running and shows the
                    // progress dialog.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the UI is updated even when the wait is interrupted, unless
                    // the activity is gone or finishing.
                    final Activity activity = getActivity();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // Hiding the progress, showing the toast and closing have to happen on the
                    // main thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();

                            TaskUtils.showMutilRewardToast(getContext(), totalRewards);
                            close();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Claims one reward by id and closes the dialog whatever the outcome, so the single layout
     * never offers a retry.
     */
    private void pickUpSingleTypeReward(int id, int rewardRate) {
        getMainApi().pickUpReward(new PickUpRewardParams(id, rewardRate))
                .observe(CommonRewardFragment.class.getName(), new BaseCallback<MissionUserLoopTaskReward>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The button text shows the request is in progress.
                        qrb_pickup_one_reward.setText("领取中...");
                    }

                    @Override
                    public void onSuccess(MissionUserLoopTaskReward data) {
                        // On success the reward toast is shown and a local
                        // "com.awsdk.broadcast.update.user" broadcast is sent before closing.
                        TaskUtils.showToast(CommonRewardFragment.this, data);

                        // 领取奖励完毕，通知刷新用户信息
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.awsdk.broadcast.update.user"));

                        close();
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        // Failure and error both show the same toast and close.
                        super.onFailure(e);
                        ToastUtils.toast("领取失败");
                        close();
                    }

                    @Override
                    public void onError(CommonResponse<MissionUserLoopTaskReward> response) {
                        super.onError(response);
                        ToastUtils.toast("领取失败");
                        close();
                    }
                });
    }

    /**
     * Draws multiRewardList; rows are recycled through a ViewHolder kept in the view tag.
     */
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return multiRewardList.size();
        }

        @Override
        public Object getItem(int position) {
            return multiRewardList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            final ViewHolder holder;
            // A new row is inflated only when the list has no recycled view to hand over;
            // otherwise the holder cached in the tag is reused.
            if (convertView == null) {
                convertView = View.inflate(context, ResourceUtils.getLayoutId(context, "aw_item_dialog_reward"), null);
                holder = new ViewHolder();
                holder.tv_reward_count = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_reward_count"));
                holder.tv_reward_unit = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_reward_unit"));
                holder.tv_task_name = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_task_name"));
                holder.tv_has_picked = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_has_picked"));
                holder.tv_not_picked = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_not_picked"));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Read by position each time, so the row always reflects the Reward's current status
            // after notifyDataSetChanged.
            final Reward reward = multiRewardList.get(position);

            // Shows base plus loop bonus: a task amount of 10 and a loop amount of 5 display as
            // 15.
            holder.tv_reward_count.setText(String.valueOf(reward.getMission().getTaskAmount() + reward.getMission().getLoopAmount()));

            Wallet wallet = reward.getMission().getWallet();
            holder.tv_reward_unit.setText(wallet.getUnit() + wallet.getTitle());
            holder.tv_task_name.setText(reward.getTaskName());
            // Rate 1 rows get a plain centered claim label, rate 2 rows a double-claim label with
            // the ad icon.
            if (reward.getRewardRate() == 1) {
                holder.tv_not_picked.setText("领取");
                holder.tv_not_picked.setGravity(Gravity.CENTER);
            } else {
                holder.tv_not_picked.setText("看视频双倍领取");
                holder.tv_not_picked.setGravity(Gravity.CENTER_VERTICAL);
                holder.tv_not_picked.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableId(getContext(), "aw_tc_xyh_guanggao"), 0, 0, 0);
                holder.tv_not_picked.setCompoundDrawablePadding(ResourceUtils.dip2px(getContext(), 2));
            }

            // A row in flight keeps its button visible but disabled with in-progress text; a
            // claimed row swaps the button for the claimed label.
            switch (reward.getReceivedStatus()) {
                case PICKING_UP_REWARD:
                    holder.tv_has_picked.setVisibility(View.GONE);
                    holder.tv_not_picked.setVisibility(View.VISIBLE);
                    holder.tv_not_picked.setEnabled(false);
                    holder.tv_not_picked.setText("领取中...");
                    break;
                case UNPICK_UP_REWARD:
                    holder.tv_has_picked.setVisibility(View.GONE);
                    holder.tv_not_picked.setVisibility(View.VISIBLE);
                    holder.tv_not_picked.setEnabled(true);
                    break;
                case PICKED_UP_REWARD:
                    holder.tv_has_picked.setVisibility(View.VISIBLE);
                    holder.tv_not_picked.setVisibility(View.GONE);
                    holder.tv_not_picked.setEnabled(false);
                    break;
            }
            // Set on every bind because recycled views would otherwise keep the listener, and the
            // captured reward, of an earlier position.
            holder.tv_not_picked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once close has been tapped, row taps do nothing, so no claim starts while
                    // the close path is counting requests.
                    if (startClickCloseBtn) {
                        return;
                    }
                    if (reward.getRewardRate() > 1) {
                        TaskUtils.startVideoAd(getContext());
                        registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                            @Override
                            public void onReceive(Bundle bundle) {
                                pickUpMutilTypeReward(reward, 2);
                            }
                        });
                    } else {
                        pickUpMutilTypeReward(reward, 1);
                    }
                }
            });
            return convertView;
        }
    };
    /**
     * Filled only by bindCurrentMultiReward; the adapter and the close path both read it.
     */
    public List<Reward> multiRewardList = new ArrayList<>();
    /**统计未领取的job*/
    public int unpickCount = 0;

    /**
     * Claims one row and keeps the dialog open, moving the row's status with the request so the
     * adapter redraws it.
     */
    private void pickUpMutilTypeReward(final Reward reward, int rewardRate) {
        getMainApi().pickUpReward(new PickUpRewardParams(reward.getMission().getId(), rewardRate))
                .observe(CommonRewardFragment.class.getName(), new BaseCallback<MissionUserLoopTaskReward>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Marking the row as in flight disables its button and makes the close
                        // path wait.
                        reward.setReceivedStatus(PICKING_UP_REWARD);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(MissionUserLoopTaskReward data) {
                        // A claimed row shows the claimed label; the toast and user-refresh
                        // broadcast match the single-reward path.
                        reward.setReceivedStatus(PICKED_UP_REWARD);
                        adapter.notifyDataSetChanged();

                        TaskUtils.showToast(CommonRewardFragment.this, data);

                        // 领取奖励完毕，通知刷新用户信息
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.awsdk.broadcast.update.user"));
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        // Failure and error return the row to unpicked, so the user can tap again
                        // or let the close path claim it.
                        reward.setReceivedStatus(UNPICK_UP_REWARD);
                        adapter.notifyDataSetChanged();
                        ToastUtils.toast("领取失败");
                    }

                    @Override
                    public void onError(CommonResponse<MissionUserLoopTaskReward> response) {
                        super.onError(response);
                        reward.setReceivedStatus(UNPICK_UP_REWARD);
                        adapter.notifyDataSetChanged();
                        ToastUtils.toast("领取失败");
                    }
                });
    }

    /**
     * Holds the row views found once at inflation; the private constructor keeps creation inside
     * this class, where getView builds it.
     */
    public static final class ViewHolder {
        /**
         * 奖励钱包数量
         */
        public TextView tv_reward_count;
        /**
         * 奖励钱包单位
         */
        public TextView tv_reward_unit;
        /**
         * 任务名称
         */
        public TextView tv_task_name;
        /**
         * 已领取
         */
        public TextView tv_has_picked;
        /**
         * 未领取
         */
        public TextView tv_not_picked;

        private ViewHolder() {
        }
    }

    /**
     * Read from the current configuration each call, so it follows the orientation in use when the
     * caller runs.
     */
    private boolean isOrientationLandscape() {
        int orientation = getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner requested in bindData whenever a provider is registered.
        if (SDKData.getAiWanAdProvider() != null) {
            SDKData.getAiWanAdProvider().releaseBannerAd();
        }
        // Cancelling stops onTick and onFinish from running after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
