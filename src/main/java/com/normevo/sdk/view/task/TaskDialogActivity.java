/*
 * Shows one task-related dialog fragment in a full-screen activity that opens and closes without
 * animation. start passes a parcelable and an index through the intent. initView picks a fragment
 * from the parcelable's type and, for loop tasks, from the mission's event and name. Before
 * showing the fragment, it removes any fragment already tagged with the same class name. The back
 * key does nothing, and innerNextTaskReward launches this activity again for the next reward.
 */
package com.normevo.sdk.view.task;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.task.reward.CheckInRewardFragment;
import com.normevo.sdk.view.task.reward.ComebackRewardFragment;
import com.normevo.sdk.view.task.reward.CommonRewardFragment;
import com.normevo.sdk.view.task.task.CommonDoTaskFragment;
import com.normevo.sdk.view.task.task.NewUserGiftFragment;

public class TaskDialogActivity extends BaseActivity {

    /**
     * The index defaults to 0; only the new-user gift fragment receives it.
     */
    public static void start(Context context, Parcelable parcelable) {
        start(context, parcelable, 0);
    }

    public static void start(Context context, Parcelable parcelable, int index) {
        Intent intent = new Intent(context, TaskDialogActivity.class);
        intent.putExtra("type", parcelable);
        intent.putExtra("index", index);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_activity_task_dialog");
    }

    @Override
    public void initView() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DialogFragment dialogFragment = null;
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Parcelable parcelable = intent.getParcelableExtra("type");
        int index = intent.getIntExtra("index", 0);
        // Loop tasks map as follows. The event "user:new" gives the new-user gift. "app:start:1"
        // gives the check-in or comeback dialog by mission name, and any other name gives the
        // common reward. Any other event also gives the common reward.
        if (parcelable instanceof MissionUserLoopTask) {
            MissionUserLoopTask task = (MissionUserLoopTask) parcelable;
            String taskEvent = task.getMission().getTaskEvent();
            switch (taskEvent) {
                case "user:new": {
                    dialogFragment = NewUserGiftFragment.newInstance(task, index);
                    break;
                }
                case "app:start:1": {
                    String name = task.getMission().getName();
                    if (name.equals("checkin")) {//签到
                        dialogFragment = CheckInRewardFragment.newInstance(task);
                    } else if (name.equals("comeback")) {//回归
                        dialogFragment = ComebackRewardFragment.newInstance(task);
                    } else {
                        dialogFragment = CommonRewardFragment.newInstance(task);
                    }
                    break;
                }
                default: {
                    dialogFragment = CommonRewardFragment.newInstance(task);
                    break;
                }
            }
        } else if (parcelable instanceof MissionTask) {
            // A parcelable of any other type, or a missing one, leaves dialogFragment null, so
            // nothing is shown in the activity.
            dialogFragment = CommonDoTaskFragment.newInstance((MissionTask) parcelable);
        }

        if (dialogFragment != null) {
            // The tag is the fragment's simple class name. Removing an existing fragment with that
            // tag in the same transaction leaves at most one dialog of each class in this fragment
            // manager.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(dialogFragment.getClass().getSimpleName());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            dialogFragment.show(fragmentTransaction, dialogFragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onBackPressed() {
        // Back key is ignored
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with FLAG_ACTIVITY_NO_ANIMATION at launch, this keeps the screen change when
        // leaving the activity unanimated too.
        overridePendingTransition(0, 0);
    }

    /**
     * Starts a new instance of this activity with the given reward and index; the current instance
     * is not finished here.
     */
    public void innerNextTaskReward(MissionUserLoopTask rewards, int index) {
        start(this, rewards, index);
    }
}
