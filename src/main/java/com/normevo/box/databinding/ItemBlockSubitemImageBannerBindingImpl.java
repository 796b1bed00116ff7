/*
 * Concrete banner binding that shows one image loaded from the view model's banner. setViewModel
 * marks bit 0x2 and requests a rebind. executeBindings then follows the chain from view model to
 * banner, image info and uri, and hands the result to bindSrcToImage. The binding watches no
 * observable fields, so only setViewModel or invalidateAll cause a refresh.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBlockSubitemImageBannerBindingImpl extends ItemBlockSubitemImageBannerBinding  {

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

    public ItemBlockSubitemImageBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root at 0 and the banner image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemImageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            );
        this.ivBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once the views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of mask 0x6 in executeBindings, so a full invalidation reloads
                // the image.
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
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.block.BigBannerBlockContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only stores the listener. It sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.block.BigBannerBlockContent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 together with 0x4 forms mask 0x6, so a new view model reloads the banner
            // image.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter while this pass runs stay in the field for the next pass.
            mDirtyFlags = 0;
        }
        com.normevo.box.data.bean.block.BigBannerBlockContent viewModel = mViewModel;
        com.normevo.box.data.bean.ImageInfo viewModelBannerImageInfo = null;
        com.normevo.box.data.bean.BannerInfo viewModelBanner = null;
        java.lang.String viewModelBannerImageInfoUri = null;

        // Mask 0x6 covers a new view model (0x2) or full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // A null link anywhere in view model, banner or image info leaves the uri null.
                if (viewModel != null) {
                    // read viewModel.banner
                    viewModelBanner = viewModel.getBanner();
                }


                if (viewModelBanner != null) {
                    // read viewModel.banner.imageInfo
                    viewModelBannerImageInfo = viewModelBanner.getImageInfo();
                }


                if (viewModelBannerImageInfo != null) {
                    // read viewModel.banner.imageInfo.uri
                    viewModelBannerImageInfoUri = viewModelBannerImageInfo.getUri();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives the possibly null uri. With no view model this call is still made, with
            // null.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.ivBanner, viewModelBannerImageInfoUri);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
