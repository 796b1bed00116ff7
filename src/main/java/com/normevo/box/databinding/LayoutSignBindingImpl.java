/*
 * Fills the layout_sign views from one MissionTask. Its memo goes to one text view, and the title
 * text is built from a fixed prefix, the task title, the mission user's loop task heap count and a
 * fixed suffix. The whole task is handed to two adapter functions that drive the button and the
 * RecyclerView. Only bits 0x1 (view model set) and 0x2 (full refresh) are set, and all four views
 * are updated whenever either one is.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSignBindingImpl extends LayoutSignBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 memo, 3 button, 4 RecyclerView, matching the casts below,
        // which reorder them into the superclass's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the MissionTask is not observed, so changes inside it show only
        // after setViewModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memo.setTag(null);
        this.qrbSign.setTag(null);
        this.rvHeader.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x2 falls inside the 0x3 mask, so the first pass runs even
                // with no view model.
                mDirtyFlags = 0x2L;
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
        // 19 is the viewModel variable id; any other id returns false.
        if (19 == variableId) {
            setViewModel((com.normevo.kwhttp.data.task.MissionTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.kwhttp.data.task.MissionTask ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetMemo = null;
        com.normevo.kwhttp.data.task.MissionTask viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String tvTitleText = null;
        com.normevo.kwhttp.data.task.MissionUser viewModelGetMissionUser = null;
        java.lang.String tvTitlePrefix = null;
        int viewModelGetMissionUserGetLoopTaskHeapCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null task, memo and title stay null and no mission user is read.
                if (viewModel != null) {
                    // read viewModel.memo
                    viewModelGetMemo = viewModel.getMemo();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.missionUser
                    viewModelGetMissionUser = viewModel.getMissionUser();
                }


                // read "已连续" + viewModel.title
                tvTitlePrefix = "已连续" + viewModelTitle;


                // A missing mission user leaves the count at 0, so the title still shows a number.
                if (viewModelGetMissionUser != null) {
                    // read viewModel.missionUser.loopTaskHeapCount
                    viewModelGetMissionUserGetLoopTaskHeapCount = viewModelGetMissionUser.getLoopTaskHeapCount();
                }


                // read "已连续" + viewModel.title + viewModel.missionUser.loopTaskHeapCount
                tvTitleText = tvTitlePrefix + viewModelGetMissionUserGetLoopTaskHeapCount;


                // read ("已连续" + viewModel.title + viewModel.missionUser.loopTaskHeapCount) + "次"
                tvTitleText = tvTitleText + "次";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memo, viewModelGetMemo);
            // Both adapter functions receive the task itself, which may be null.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindTaskState(this.qrbSign, viewModel);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindHeaderMissionTask(this.rvHeader, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
