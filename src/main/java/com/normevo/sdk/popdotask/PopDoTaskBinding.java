/*
 * Fills the task popup's title, memo, icon, reward line and button text from one MissionTask. The
 * reward line is a two-character label followed by each reward in turn, and only the appended
 * rewards are recolored and resized.
 */
package com.normevo.sdk.popdotask;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.tools.url.UrlUtils;

import java.util.List;

/**
 * 弹窗提醒可做任务对应的 UI 实例
 */
public class PopDoTaskBinding {

    public final TextView mTitle;

    public final TextView mDes;

    public final TextView mReward;

    public final ImageView mLogo;

    public final TextView mBtSubmit;

    public PopDoTaskBinding(TextView mTitle, TextView mDes, TextView mReward, ImageView mLogo, TextView mBtSubmit) {
        this.mTitle = mTitle;
        this.mDes = mDes;
        this.mReward = mReward;
        this.mLogo = mLogo;
        this.mBtSubmit = mBtSubmit;
    }

    public void bindData(@NonNull MissionTask missionTask) {
        mTitle.setText(missionTask.getTitle());
        mDes.setText(missionTask.getMemo());
        // With an empty icon string no image is requested, so mLogo keeps whatever the layout gave
        // it.
        if (!TextUtils.isEmpty(missionTask.getIcon())) {
            AWImage.getInstance().show(UrlUtils.getImageUrl(missionTask.getIcon()), mLogo);
        }
        List<NextTaskReward> nextTaskRewardList = missionTask.getNextTaskReward();
        SpannableStringBuilder builder = new SpannableStringBuilder("奖励");
        // Each reward appends '+', the text of its task amount plus loop amount, then unit and
        // title run together; entries are separated only by the next '+'. An empty list leaves
        // just the label.
        for (NextTaskReward nextTaskReward : nextTaskRewardList) {
            String award = String.valueOf(nextTaskReward.getTaskAmount() + nextTaskReward.getLoopAmount());
            String unit = nextTaskReward.getWallet().getUnit();
            String title = nextTaskReward.getWallet().getTitle();
            builder.append("+").append(award).append(unit + title);
        }
        // Start index 2 skips the two-character label, so the color and the 13dp size (true means
        // dip units) cover only the reward text appended above.
        builder.setSpan(new ForegroundColorSpan(0xffffe827), 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(13, true), 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mReward.setText(builder);
        mBtSubmit.setText("去完成");
    }
}
