/*
 * Concrete binding for the content image layout: it loads the model's uri string into the root
 * ImageView through bindSrcToImage. setViewModel sets bit 0x1 and requests a rebind.
 * executeBindings takes the pending bits and, when the model bit or a full rebind is pending,
 * passes the uri to the image adapter.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutContentImageBindingImpl extends LayoutContentImageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No child view carries an id, so mapBindings needs no id table and fills only slot 0, the
        // root.
        sViewsWithIds = null;
    }

    public LayoutContentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutContentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the ImageView, so slot 0 becomes image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass is a full
        // rebind.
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
        // 19 is the only id this binding accepts. Any other id returns false without touching the
        // model.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.ImageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.normevo.box.data.bean.ImageInfo ViewModel) {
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
            // Flags are read and cleared together under the lock, so bits that a setter sets
            // during this pass start another pass.
            mDirtyFlags = 0;
        }
        com.normevo.box.data.bean.ImageInfo viewModel = mViewModel;
        java.lang.String viewModelUri = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves viewModelUri null, and bindSrcToImage is still called with that
            // null. Clearing the model therefore still reaches the image adapter.
            if (viewModel != null) {
                // read viewModel.uri
                viewModelUri = viewModel.getUri();
            }
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.image, viewModelUri);
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
