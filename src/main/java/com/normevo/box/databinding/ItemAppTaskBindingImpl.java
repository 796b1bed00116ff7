/*
 * Fills the item_app_task row views from a MissionTask and a click listener, redrawing only what
 * has changed. Each setter stores its input, ORs a bit into mDirtyFlags, reports the change and
 * asks for a rebind. executeBindings later takes and clears the flags under a lock and pushes
 * values into the views. Bit 0x1 covers the listener, 0x2 the task and 0x4 a full refresh, so task
 * views are redrawn under mask 0x6 and listeners under mask 0x5.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAppTaskBindingImpl extends ItemAppTaskBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * mapBindings fills an 11-slot array with one slot per bound view. No included layouts or
     * id-only views are mapped, since both tables are null.
     */
    public ItemAppTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemAppTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices fix which view each field gets: slot 1 is the cover, slot 10 the state
        // button, and slots 8 and 9 are the two progress text views kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.cover.setTag(null);
        this.llProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pb.setTag(null);
        this.qrbTaskState.setTag(null);
        this.rvReward.setTag(null);
        this.tvMemo.setTag(null);
        this.tvReward.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4. The first executeBindings
        // therefore passes both the 0x6 and 0x5 masks and fills every view before any input is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 alone is enough for a full redraw because each block in executeBindings tests a
        // mask that contains it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the state right after construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.kwhttp.data.task.MissionTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // The lock keeps this OR from racing with executeBindings clearing the flags. If only this
        // bit is set, the next pass skips the task views and rebinds just the two listeners.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.kwhttp.data.task.MissionTask ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during binding
        // leaves a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.kwhttp.data.task.MissionTask viewModel = mViewModel;
        java.lang.String viewModelMemo = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelIcon = null;
        int viewModelTaskEventCount = 0;
        int viewModelMissionUserLastLoopLastTaskEventCount = 0;
        com.normevo.kwhttp.data.task.MissionUser viewModelMissionUser = null;
        java.util.List<com.normevo.kwhttp.data.task.NextTaskReward> viewModelNextTaskReward = null;
        boolean viewModelNextTaskRewardNull = false;
        java.lang.String progressText = null;
        java.lang.String totalText = null;
        int rewardVisibility = 0;

        // With a null task every value keeps its default: title and memo are null, totalText is
        // "/0" and progressText is "0". The reward views are hidden because the reward list counts
        // as null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelMemo = viewModel.getMemo();
                viewModelTitle = viewModel.getTitle();
                viewModelIcon = viewModel.getIcon();
                viewModelTaskEventCount = viewModel.getTaskEventCount();
                viewModelMissionUser = viewModel.getMissionUser();
                viewModelNextTaskReward = viewModel.getNextTaskReward();
            }
            // Example: a task with 10 events whose mission user reports 3 gives totalText "/10"
            // and progressText "3". The bar then gets max 10 and progress 3.
            totalText = "/" + viewModelTaskEventCount;
            viewModelNextTaskRewardNull = viewModelNextTaskReward == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelNextTaskRewardNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A missing mission user leaves the progress count at 0.
            if (viewModelMissionUser != null) {
                viewModelMissionUserLastLoopLastTaskEventCount = viewModelMissionUser.getLastLoopLastTaskEventCount();
            }
            // the reward views are hidden when there is no next reward
            rewardVisibility = viewModelNextTaskRewardNull ? android.view.View.GONE : android.view.View.VISIBLE;
            progressText = "" + viewModelMissionUserLastLoopLastTaskEventCount;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.cover, viewModelIcon);
            // These adapter calls receive either the whole task or raw values;
            // MainBindingAdapterKt decides how each is shown.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindVisibleProgress(this.llProgress, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, progressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, totalText);
            // Max is set before progress because ProgressBar clamps progress to its current max,
            // so a larger count would otherwise be cut to the previous task's total.
            this.pb.setMax(viewModelTaskEventCount);
            this.pb.setProgress(viewModelMissionUserLastLoopLastTaskEventCount);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindTaskState(this.qrbTaskState, viewModel);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindRewardList(this.rvReward, viewModelNextTaskReward);
            this.rvReward.setVisibility(rewardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, viewModelMemo);
            this.tvReward.setVisibility(rewardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // The same listener goes on both the row root and the state button, so a click on either
        // reaches one handler; a null listener clears both.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
            this.qrbTaskState.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.nextTaskReward == null ? 0x10L : 0x8L
        flag 4 (0x10L): viewModel.nextTaskReward == null ? 0x10L : 0x8L
    flag mapping end*/
}
