/*
 * Pushes a block's title into the title view and hands the whole block to bindBlockAd on the root
 * layout. Both are redrawn when the block changes or a full refresh is flagged. The progress bar
 * and container are found by resource id through sViewsWithIds and get no bound values here.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemBlockParentAdThirdPartBindingImpl extends ItemBlockParentAdThirdPartBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers place the two views after the root (slot 0) and the title (slot 1) in
        // the four-slot array from mapBindings.
        sViewsWithIds.put(R.id.ad_progress, 2);
        sViewsWithIds.put(R.id.real_container, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemBlockParentAdThirdPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemBlockParentAdThirdPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the title have their tags reset; the two views located by id are left
        // as found.
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings runs
        // bindBlockAd with a null block and sets a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false. A value that is not a BaseBlock fails at the cast for id 19, but
        // the generic type argument is not checked at run time.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> ViewModel) {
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
        // Reading and zeroing the flags under one lock keeps a setViewModel call made mid-binding
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null block leaves the title null, which the title view shows as empty.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        // The root adapter runs before the title is set, and both use the same block reference
        // read at the start of this pass, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            com.normevo.box.data.adapter.BlockBindingAdapterKt.bindBlockAd(this.mboundView0, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
