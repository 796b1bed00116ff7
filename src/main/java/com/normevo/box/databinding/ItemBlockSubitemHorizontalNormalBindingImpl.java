/*
 * Binds a MarketInfo item and a click listener onto one row: an icon, a title, a tag line, a
 * download-progress button and a second image. Each setter ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes those bits under the lock, clears them, and updates only
 * the views whose inputs changed. The view model's android extendInfo ObservableField and its
 * current value are watched as local fields 0 and 1. Their change notifications arrive through
 * onFieldChange and set bits 0x1 and 0x2, so the button is refreshed without a new view model.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBlockSubitemHorizontalNormalBindingImpl extends ItemBlockSubitemHorizontalNormalBinding  {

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
    public final android.widget.ImageView mboundView2;

    public ItemBlockSubitemHorizontalNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: root 0, icon 1, the plain image 2, name 3, tag 4 and the download
        // button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemHorizontalNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared because executeBindings registers observers at ids 0 and 1
        // only.
        super(bindingComponent, root, 2
            , (com.normevo.box.widget.DownloadProgressView) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on each mapped view once that view has been located.
        this.btAndroid.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass can reach all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, but each mask in executeBindings includes 0x10: 0x1b, 0x14, 0x18
                // and 0x10 itself. A full invalidation therefore refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Variable id 12 carries the click listener and id 19 the view model. Any other id returns
        // false so the caller knows it was not accepted.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.MarketInfo) variable);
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
            // Bit 0x4 appears only in mask 0x14, so a new listener reattaches the button's click
            // handler and re-reads nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1b and 0x18, so a new view model re-reads icon, title, tags,
            // the web info and the extendInfo chain.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings. Slot 0
        // is the ObservableField and slot 1 is the ApkExtendInfo held in it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAndroidExtendInfo, int fieldId) {
        // Only field id 0 marks the flag. Other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAndroidExtendInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.MarketInfo viewModel = mViewModel;
        com.normevo.box.data.bean.AndroidInfo viewModelAndroid = null;
        java.lang.String viewModelIcon = null;
        com.peldevia.apk.ApkExtendInfo viewModelAndroidExtendInfoGet = null;
        com.normevo.box.data.bean.WebInfo viewModelWeb = null;
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelAndroidExtendInfo = null;

        // Mask 0x1b covers extendInfo, its value, the view model and full invalidation, but not a
        // listener-only change.
        if ((dirtyFlags & 0x1bL) != 0) {



                // Icon and title are read only when the view model changed or everything was
                // invalidated (mask 0x18). An extendInfo-only change skips them.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // The android and web parts are read for any bit in 0x1b, because the button
                // binding needs web info even when only extendInfo fired.
                if (viewModel != null) {
                    // read viewModel.android
                    viewModelAndroid = viewModel.getAndroid();
                    // read viewModel.web
                    viewModelWeb = viewModel.getWeb();
                }


                if (viewModelAndroid != null) {
                    // read viewModel.android.extendInfo
                    viewModelAndroidExtendInfo = viewModelAndroid.getExtendInfo();
                }
            // Moves the slot-0 observer onto the current ObservableField, so a replaced view
            // model's field stops driving this binding.
            updateRegistration(0, viewModelAndroidExtendInfo);


            if (viewModelAndroidExtendInfo != null) {
                // read viewModel.android.extendInfo.get()
                viewModelAndroidExtendInfoGet = viewModelAndroidExtendInfo.get();
            }
            // Observes the value itself in slot 1, so a change reported by the ApkExtendInfo
            // object sets bit 0x2.
            updateRegistration(1, viewModelAndroidExtendInfoGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btAndroid.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Either argument may be null here, for example with no view model or no android info.
            // bindApkButton receives whatever the null-checked chain produced.
            com.normevo.box.data.adapter.ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, viewModelAndroidExtendInfoGet, viewModelWeb);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppTags(this.tag, viewModel, true, false);
        }
        // Only a full invalidation reaches this, so the second image gets its fixed false
        // visibility once, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView2, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.android.extendInfo
        flag 1 (0x2L): viewModel.android.extendInfo.get()
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
