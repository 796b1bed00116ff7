/*
 * Fills the hot search row: on a new model or a full rebind, the model's list of strings is handed
 * to bindHotSearch for the RecyclerView in slot 1. No observable field is watched, so only
 * setViewModel and invalidateAll start a pass. The title view is mapped but never written here.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.room.R;

public class ItemSearchResultHotBindingImpl extends ItemSearchResultHotBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title is found by id and placed in slot 2 of the 3 slots that mapBindings fills;
        // nothing in executeBindings writes to it.
        sViewsWithIds.put(R.id.title, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ItemSearchResultHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means there are no observer slots, which is why onFieldChange has
     * nothing to handle.
     */
    public ItemSearchResultHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll overwrites the
        // initializer's all-ones value with 0x2 to schedule the first pass.
        setRootTag(root);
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

    /**
     * Only id 19, routed to setViewModel, is accepted; any other id changes nothing and returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.search.HotSearchSearchResultDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed; the next pass then hands bindHotSearch a null list.
     */
    public void setViewModel(@Nullable com.normevo.box.data.bean.search.HotSearchSearchResultDataItem ViewModel) {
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
        // Copies and clears the flags under the lock, so a setter call made during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelEntity = null;
        com.normevo.box.data.bean.search.HotSearchSearchResultDataItem viewModel = mViewModel;

        // Both guards test 0x3, so either a new model (0x1) or a full rebind (0x2) rereads the
        // entity and rebinds the list.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.getEntity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindHotSearch(this.mboundView1, viewModelEntity);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
