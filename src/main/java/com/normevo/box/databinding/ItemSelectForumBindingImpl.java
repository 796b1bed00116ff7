/*
 * Concrete binding for a forum-picker row. It maps five views and copies a ForumBoard's title,
 * icon, thread count and follower count into them. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears that mask under the lock,
 * then refreshes all four views when bit 0x1 (board set) or 0x2 (full invalidation) is present.
 * With a null board the texts and icon are null and both counts are zero.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSelectForumBindingImpl extends ItemSelectForumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemSelectForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views at indexes 0 to 4 from the root. There are no
        // included layouts and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSelectForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so the board's values are read once per rebind and never
        // watched. Changes inside a ForumBoard show only after setViewModel or invalidateAll is
        // called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the markers the layout left on these views once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.pic.setTag(null);
        this.threadCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones mask with just the invalidation bit. 0x2 falls
                // inside the 0x3 test, so the next pass still refreshes every view.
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
        // Variable id 19 is the viewModel. Any other id returns false and leaves this binding
        // unchanged.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.forum.ForumBoard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.normevo.box.data.bean.forum.ForumBoard ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a rebind running at the
            // same time cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark this binding as changed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask in one step means a change that arrives during this pass
            // sets a new bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelTitle = null;
        com.normevo.box.data.bean.forum.ForumBoard viewModel = mViewModel;
        int viewModelFollowByCount = 0;
        java.lang.String viewModelFollowByCountStringFormat = null;
        int viewModelForumBoardThreadCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null board skips every read, leaving the title and icon null and both counts
                // 0.
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.followByCount
                    viewModelFollowByCount = viewModel.getFollowByCount();
                    // read viewModel.forumBoardThreadCount
                    viewModelForumBoardThreadCount = viewModel.getForumBoardThreadCount();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // read (viewModel.followByCount) + "\u5173\u6ce8"
                viewModelFollowByCountStringFormat = (viewModelFollowByCount) + "\u5173\u6ce8";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows the follower count followed by a fixed suffix. For example, 12 followers shows
            // "12" and then the suffix; with no board it shows "0" and the suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFollowByCountStringFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.pic, viewModelIcon);
            // bindThreadCount receives the thread count and null as its third argument.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindThreadCount(this.threadCount, viewModelForumBoardThreadCount, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
