/*
 * Binds a MissionTask and a click listener into the item_task views. Every view is located by tag
 * into an eleven-slot array. Dirty bits are 0x1 for the listener, 0x2 for the model and 0x4 for a
 * full invalidation. executeBindings refreshes the task data on 0x6 and the state button's
 * listener on 0x5, so each input only redraws what depends on it. A null model gives zero counts,
 * null texts and a hidden reward section.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTaskBindingImpl extends ItemTaskBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no view is found by id; mapBindings relies on tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root 0, cover 1, title 2, memo 3, reward label 4, reward list 5, progress row 6,
        // bar 7, done-count text 8, total text 9, state button 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing inside MissionTask is observed, so only setter calls and
        // invalidateAll trigger refreshes.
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
        // Registers this binding on the root, then schedules the first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 2 routes to the listener and 19 to the model; any other id is refused with false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass reattaches the listener without re-reading the
            // task.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.normevo.kwhttp.data.task.MissionTask viewModel = mViewModel;
        int viewModelNextTaskRewardVisibility = 0;
        int viewModelMissionUserLastLoopLastTaskEventCount = 0;
        java.lang.String viewModelMissionUserLastLoopLastTaskEventCountText = null;
        java.lang.String viewModelIcon = null;
        int viewModelTaskEventCount = 0;
        boolean viewModelNextTaskRewardJavaLangObjectNull = false;
        com.normevo.kwhttp.data.task.MissionUser missionUser = null;
        java.util.List<com.normevo.kwhttp.data.task.NextTaskReward> viewModelNextTaskReward = null;
        java.lang.String viewModelTaskEventCountText = null;
        java.lang.String viewModelMemo = null;
        java.lang.String viewModelTitle = null;

        // Model-derived values are computed only when the model changed or everything is stale; a
        // listener-only pass leaves them at defaults and never applies them.
        if ((dirtyFlags & 0x6L) != 0) {





            // All six reads happen together, so a null model leaves memo, title and icon null, the
            // total count 0 and the reward list null.
            if (viewModel != null) {
                // read viewModel.memo
                viewModelMemo = viewModel.getMemo();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.taskEventCount
                viewModelTaskEventCount = viewModel.getTaskEventCount();
                // read viewModel.missionUser
                missionUser = viewModel.getMissionUser();
                // read viewModel.nextTaskReward
                viewModelNextTaskReward = viewModel.getNextTaskReward();
            }

            // read ("/") + (viewModel.taskEventCount)
            viewModelTaskEventCountText = "/" + viewModelTaskEventCount;
            // read viewModel.nextTaskReward == null
            viewModelNextTaskRewardJavaLangObjectNull = (viewModelNextTaskReward) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNextTaskRewardJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A missing mission user leaves the done count at 0, so the bar shows empty and the
            // text reads "0".
            if (missionUser != null) {
                // read viewModel.missionUser.lastLoopLastTaskEventCount
                viewModelMissionUserLastLoopLastTaskEventCount = missionUser.getLastLoopLastTaskEventCount();
            }
            // read viewModel.nextTaskReward == null ? View.GONE : View.VISIBLE
            viewModelNextTaskRewardVisibility = ((viewModelNextTaskRewardJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read String.valueOf(viewModel.missionUser.lastLoopLastTaskEventCount)
            viewModelMissionUserLastLoopLastTaskEventCountText = "" + (viewModelMissionUserLastLoopLastTaskEventCount);
        }
        // Example: taskEventCount 5 and lastLoopLastTaskEventCount 2 give the texts "2" and "/5"
        // and a bar at 2 of 5.
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.cover, viewModelIcon);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindVisibleProgress(this.llProgress, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelMissionUserLastLoopLastTaskEventCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTaskEventCountText);
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // reversing them could cut progress off at the previous task's max.
            this.pb.setMax(viewModelTaskEventCount);
            this.pb.setProgress(viewModelMissionUserLastLoopLastTaskEventCount);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindTaskState(this.qrbTaskState, viewModel);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindRewardList(this.rvReward, viewModelNextTaskReward);
            // The reward list and its label share one visibility: both are GONE when
            // nextTaskReward is null and VISIBLE otherwise, even for an empty list.
            this.rvReward.setVisibility(viewModelNextTaskRewardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, viewModelMemo);
            this.tvReward.setVisibility(viewModelNextTaskRewardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Mask 0x5 fires for a new listener or a full invalidation, but not for a model change
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.qrbTaskState.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.nextTaskReward == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.nextTaskReward == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
