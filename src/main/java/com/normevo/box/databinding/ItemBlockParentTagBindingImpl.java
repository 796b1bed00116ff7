/*
 * Binds a tag block under the same rules as the common block: the showTitle flag decides whether
 * the title row is VISIBLE or GONE, the block title fills the inner TextView, the click listener
 * goes on the title row, and bindBlockList receives the block and listener for the RecyclerView.
 * Setters and the watched showTitle flag set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then touches only the views whose masks intersect
 * them. Each visibility pass re-registers slot 0 on the current block's flag, so replacing the
 * block moves the observation to the new flag.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 viewModel.showTitle, 0x2 onClickListener, 0x4 viewModel, 0x8 full refresh.
 */
public class ItemBlockParentTagBindingImpl extends ItemBlockParentTagBinding {

    /**
     * Both are null because mapBindings needs no include or id-only tables here.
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
     * This is the title TextView, written only by executeBindings.
     */
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemBlockParentTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four tagged views: index 0 is the root, 1 the title row, 2 the title text and 3 the
        // tag list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemBlockParentTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the one observed local field, used for showTitle, and views 1 and 3 go up to
        // the base class.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag from each mapped view.
        this.mboundView0.setTag(null);
        this.layoutBlockTitle.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root so the binding can be looked up from it, then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x8, which every mask below contains, so the next
                // pass rewrites all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12 and 19 are the ones the setters pass to notifyPropertyChanged, and an unknown id
        // returns false.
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
            // 0x2 reaches only masks 0xa and 0xe, so the title row listener and the list are
            // refreshed while the visibility and text stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches masks 0xd, 0xc and 0xe, so visibility, title and list are refreshed, but
            // the listener is not reapplied to the title row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the showTitle observable, and other slots are reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTitle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(androidx.databinding.ObservableBoolean ViewModelShowTitle, int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowTitle = null;
        int viewModelShowTitleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;

        // Visibility depends on showTitle, the block or a full refresh, which together make mask
        // 0xd.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.showTitle
                viewModelShowTitle = viewModel.getShowTitle();
            }
            // Moves the slot 0 registration to the current flag, or to null when there is no block
            // or flag, and a missing flag yields GONE.
            updateRegistration(0, viewModelShowTitle);
            // read viewModel.showTitle.get() ? View.VISIBLE : View.GONE
            viewModelShowTitleViewVISIBLEViewGONE = (viewModelShowTitle != null && viewModelShowTitle.get()) ? android.view.View.VISIBLE : android.view.View.GONE;
            // The title is reread only when the block changed or on a full refresh, not on a
            // showTitle toggle.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: when the flag flips to false, dirtyFlags is 0x1, so only this line runs and
            // sets the row to GONE.
            this.layoutBlockTitle.setVisibility(viewModelShowTitleViewVISIBLEViewGONE);
        }
        // The listener must be refreshed on the title row here and also in bindBlockList below.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutBlockTitle.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Writes null text when there is no block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Reruns when the block or listener changes (mask 0xe), but not when showTitle alone
            // changes.
            com.normevo.box.data.adapter.BlockBindingAdapterKt.bindBlockList(this.recyclerView, viewModel, onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTitle
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
