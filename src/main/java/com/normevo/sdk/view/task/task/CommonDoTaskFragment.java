/*
 * Shows a dialog that reminds the user of a mission task. It reads the MissionTask from the
 * fragment arguments and fills in the title, the memo and a horizontal row of next-step rewards.
 * It then wires three controls, and each of them ends by dismissing the dialog and finishing its
 * host activity. initView fixes the order: views are looked up first, then data is bound, then
 * listeners are set, because both later steps use the looked-up fields. The reward row is built in
 * a posted Runnable so that the container's measured width is known when the reward icons are
 * sized.
 */
package com.normevo.sdk.view.task.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.sdk.view.task.utils.TaskUtils;
import com.normevo.sdk.widget.HorizontalSimpleListView;

/**
 * 处理 做其他任务跳转和去完成按钮,废弃了。后续不使用了
 */
@Deprecated
public class CommonDoTaskFragment extends BaseDialogFragment {

    public TextView tv_title;
    public TextView tv_memo;
    public HorizontalSimpleListView ll_container;
    public TextView tv_do_other_task;
    public TextView qrb_do_task;
    public ImageView iv_close;
    public MissionTask missionTask;
    public LinearLayout qrll_container;

    /**
     * The task is stored under the same key that bindData reads back, so the two keys must stay
     * identical or bindData gets null.
     */
    public static CommonDoTaskFragment newInstance(MissionTask missionTask) {
        CommonDoTaskFragment fragment = new CommonDoTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_remind_do_work", missionTask);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_remind_do_task");
    }

    @Override
    public float getDialogWidthMultipleLand() {
        return .8f;
    }

    @Override
    public void initView(View view) {
        // This must run first, because bindData and handleClickEvent dereference the view fields
        // that it assigns.
        findViewById(view);
        bindData();
        handleClickEvent();
    }

    private void handleClickEvent() {
        // A tap on any of the three controls calls finishActivity, so the host activity closes
        // together with the dialog.
        tv_do_other_task.setOnClickListener(v -> {
            BoxUtils.startGameBox(getContext(), 10);
            finishActivity();
        });

        iv_close.setOnClickListener(v -> finishActivity());

        qrb_do_task.setOnClickListener(v -> {
            TaskUtils.attemptDoTask(missionTask,getActivity());
            finishActivity();
        });
    }

    private void finishActivity() {
        // State loss is allowed so the dismiss does not throw if the host has already saved its
        // state. The activity is null-checked because the fragment may already be detached.
        dismissAllowingStateLoss();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void bindData() {
        Bundle arguments = getArguments();
        // With no arguments nothing is bound and missionTask stays null.
        if (arguments != null) {
            missionTask = arguments.getParcelable("bundle_remind_do_work");
            tv_title.setText(missionTask.getTitle());
            tv_memo.setText(missionTask.getMemo());
            CharSequence fromHtml = HtmlUtils.fromHtml(getContext(),
                    getString(ResourceUtils.getStringId("aw_query_other_work")));

            tv_do_other_task.setText(fromHtml);
            missionTask.getTaskEvent().hashCode();
            qrb_do_task.setEnabled(true);
            qrb_do_task.setText("去完成");
            qrb_do_task.setTextColor(0xFFF94A2C);

            // Posting the work defers it until after layout, so getWidth returns the measured
            // width instead of 0.
            qrll_container.post(new Runnable() {
                @Override
                public void run() {
                    int dip15 = ResourceUtils.dip2px(getContext(), 15);
                    int dip35 = ResourceUtils.dip2px(getContext(), 35);
                    // The icon side is the container width minus 15dp and three 35dp gaps, spread
                    // over 3.5 items. For example, at density 3 and a width of 1080px: (1080 - 45
                    // - 315) / 3.5 = 205.7, which is cast to 205px.
                    int dim = (int) ((qrll_container.getWidth() - dip15 - dip35 * 3) / 3.5f);

                    // Earlier rows are cleared so that running this again does not duplicate the
                    // rewards.
                    ll_container.removeAllViews();
                    for (NextTaskReward nextTaskReward : missionTask.getNextTaskReward()) {
                        // The item is inflated with attachToRoot false and added on the next line,
                        // so ll_container still supplies its layout params.
                        View root = LayoutInflater.from(getContext()).inflate(
                                ResourceUtils.getLayoutId(getContext(), "aw_item_remind_do_task_reward"),
                                ll_container, false);
                        ll_container.addView(root);
                        ImageView iv_cover = (ImageView) findViewByStr(root, "iv_cover");
                        TextView tv_amount = (TextView) findViewByStr(root, "tv_amount");
                        TextView tv_amount_unit = (TextView) findViewByStr(root, "tv_amount_unit");
                        // The shown amount is the task amount plus the loop amount; for example,
                        // 10 + 5 displays "15".
                        tv_amount.setText(String.valueOf(nextTaskReward.getTaskAmount() + nextTaskReward.getLoopAmount()));
                        tv_amount_unit.setText(nextTaskReward.getWallet().getUnit() + nextTaskReward.getWallet().getTitle());

                        // layoutParams is the same object edited by the next two lines.
                        // setLayoutParams re-applies it so the square size takes effect.
                        ViewGroup.LayoutParams layoutParams = iv_cover.getLayoutParams();
                        iv_cover.getLayoutParams().height = dim;
                        iv_cover.getLayoutParams().width = dim;
                        iv_cover.setLayoutParams(layoutParams);

                        AWImage.getInstance().show(UrlUtils.getImageUrl(nextTaskReward.getWallet().getIcon()),iv_cover);
                    }
                }
            });
        }
    }

    private void findViewById(View view) {
        // Views are found by resource name rather than by generated id. Each cast fails at runtime
        // if the view in the layout has a different type.
        tv_title = (TextView) findViewByStr(view, "tv_title");
        tv_memo = (TextView) findViewByStr(view, "tv_memo");
        ll_container = (HorizontalSimpleListView) findViewByStr(view, "ll_container");
        tv_do_other_task = (TextView) findViewByStr(view, "tv_do_other_task");
        qrb_do_task = (TextView) findViewByStr(view, "qrb_do_task");
        iv_close = (ImageView) findViewByStr(view, "iv_close");
        qrll_container = (LinearLayout) findViewByStr(view, "qrll_container");
    }

    @Override
    public String getRealPageName() {
        return "CommonDoTaskFragment";
    }
}
