/*
 * Binds an image banner block by passing the block and the click listener to bindBlockBanner for
 * the Banner view. Each setter marks its own dirty bit and requests a rebind. executeBindings
 * snapshots and clears the flags and calls bindBlockBanner once if any bit is set. No observable
 * fields are registered, so this binding does not rerun on changes inside a block; it reruns only
 * when a setter is called or everything is invalidated.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 onClickListener, 0x2 viewModel, 0x4 full refresh.
 */
public class ItemBlockParentImageBannerBindingImpl extends ItemBlockParentImageBannerBinding {

    /**
     * No include or id tables are needed for this two-view layout.
     */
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
    public final android.widget.LinearLayout mboundView0;
    /**
     * The banner view that bindBlockBanner fills, taken from index 1 of the mapped views.
     */
    @NonNull
    public final com.to.aboomy.pager2banner.Banner mboundView1;

    public ItemBlockParentImageBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two tagged views: index 0 is the root and index 1 is the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemBlockParentImageBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.to.aboomy.pager2banner.Banner) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root for later lookup and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the single mask 0x7, so a full refresh reruns bindBlockBanner.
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
        // Ids 12 and 19 match those the setters report, and any other id returns false.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.block.BaseBlock) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Every bit triggers the same single call, so a listener change also reruns the whole
            // banner binding with the current block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // queues another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setViewModel, dirtyFlags is 0x2 and 0x2 & 0x7 is nonzero, so the
            // banner is rebound. A null block or listener is passed through unchanged.
            com.normevo.box.data.adapter.BlockBindingAdapterKt.bindBlockBanner(this.mboundView1, viewModel, onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
