/*
 * Concrete binding for the market content card. It fills title, memo and icon from a MarketInfo,
 * shows open only when the model has Android info, shows h5Open only when its web url is
 * non-empty, and drives the DownloadProgressView from the Android extendInfo value. Setters and
 * two observable registrations set bits in mDirtyFlags, and executeBindings takes and clears them,
 * applying each view group only when its bits are set. Slot 0 watches the extendInfo
 * ObservableField and slot 1 watches the ApkExtendInfo it holds, so a change in either updates
 * only the download button.
 */
package com.normevo.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.data.adapter.ApkButtonBindingAdapterKt;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.WebInfo;
import com.peldevia.apk.ApkExtendInfo;

public class LayoutContentMarketBindingImpl extends LayoutContentMarketBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings locates all ten views without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;

    public LayoutContentMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutContentMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots: 0 for viewModel.android.extendInfo and 1 for the value it
        // holds. View slots are 0 root, 1 app, 2 icon, 3 an unnamed ImageView, 4 name, 5 desc, 6
        // h5Open, 7 space, 8 open and 9 btAndroid.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.normevo.box.widget.DownloadProgressView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[8]
            , (android.widget.Space) bindings[7]
            );
        this.app.setTag(null);
        this.btAndroid.setTag(null);
        this.desc.setTag(null);
        this.h5Open.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.open.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags goes from all ones to 0x10 and the first
        // pass applies every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 12 selects the listener and 19 selects the model. Any other id returns false.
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

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 makes the next pass reassign the listener to app, h5Open and open without
            // re-reading the model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every model property and re-register both
            // observable slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable fires. The slot number chooses which dirty bit to set,
        // and returning true lets ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAndroidExtendInfo, int fieldId) {
        // Only fieldId 0 marks the field itself as changed. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAndroidExtendInfoGet, int fieldId) {
        // The held ApkExtendInfo follows the same rule: fieldId 0 sets bit 0x2, and other ids are
        // ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        MarketInfo viewModel = mViewModel;
        boolean hasAndroid;
        String viewModelMemo;
        boolean hasH5;
        ApkExtendInfo viewModelAndroidExtendInfoGet;
        String viewModelTitle;
        String viewModelIcon;

        // 0x1b covers both observable bits, the model bit and the full rebind, so anything except
        // a change to the listener alone re-reads extendInfo.
        if ((dirtyFlags & 0x1bL) != 0) {
            hasAndroid = true;
            // Model properties are read only when the model bit or a full rebind is pending. If
            // only an observable fired, they stay null here, but they are not applied, because the
            // group that uses them is guarded by the same 0x18 mask.
            long dirtyFlagsViewModel = dirtyFlags & 0x18L;
            if (dirtyFlagsViewModel != 0) {
                WebInfo viewModelWeb;
                if (viewModel != null) {
                    viewModelWeb = viewModel.getWeb();
                    viewModelMemo = viewModel.getMemo();
                    viewModelTitle = viewModel.getTitle();
                    viewModelIcon = viewModel.getIcon();
                }
                else {
                    viewModelWeb = null;
                    viewModelMemo = null;
                    viewModelTitle = null;
                    viewModelIcon = null;
                }
                // read !TextUtils.isEmpty(viewModel.web.url)
                hasH5 = !TextUtils.isEmpty(viewModelWeb != null ? viewModelWeb.getUrl() : null);
                if (dirtyFlagsViewModel != 0) {
                    dirtyFlags |= hasH5 ? 0x40L : 0x20L;
                }
            }
            else {
                hasH5 = false;
                viewModelMemo = null;
                viewModelTitle = null;
                viewModelIcon = null;
            }

            AndroidInfo viewModelAndroid;
            if (viewModel != null) {
                // read viewModel.android
                viewModelAndroid = viewModel.getAndroid();
            }
            else {
                viewModelAndroid = null;
            }

            ObservableField<ApkExtendInfo> viewModelAndroidExtendInfo;
            if (viewModelAndroid != null) {
                // read viewModel.android.extendInfo
                viewModelAndroidExtendInfo = viewModelAndroid.getExtendInfo();
            }
            else {
                viewModelAndroidExtendInfo = null;
            }
            // Registration runs on every such pass so the watched field follows the current model.
            // Passing null, for example after the model is cleared, drops the earlier
            // registration.
            updateRegistration(0, viewModelAndroidExtendInfo);

            if (viewModelAndroidExtendInfo != null) {
                // read viewModel.android.extendInfo.get()
                viewModelAndroidExtendInfoGet = viewModelAndroidExtendInfo.get();
            }
            else {
                viewModelAndroidExtendInfoGet = null;
            }
            // The held value is registered as well, so a change inside the same ApkExtendInfo
            // reaches slot 1 even while the field still points at it.
            updateRegistration(1, viewModelAndroidExtendInfoGet);

            // hasAndroid ends true only when the model bits are set and viewModel.android is
            // non-null. A null model gives a null android and therefore false.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModelAndroid == null) {
                    hasAndroid = false;
                }
            }
            else {
                hasAndroid = false;
            }
        }
        else {
            viewModelIcon = null;
            hasH5 = false;
            viewModelMemo = null;
            viewModelTitle = null;
            viewModelAndroidExtendInfoGet = null;
            hasAndroid = false;
        }

        // 0x18 selects the model-driven group. The ternary binds after &&, so the test reads
        // (pending && hasH5) ? hasAndroid : false. Example: a non-empty url with a non-null
        // android shows h5Open, open and space; an empty url shows only open.
        long dirtyFlags_24 = 0x18L & dirtyFlags;
        // the spacer is shown only when both the H5 and the app button are visible
        boolean showSpace = dirtyFlags_24 != 0 && hasH5 ? hasAndroid : false;
        if (dirtyFlags_24 != 0) {
            // bindTagData hands the same model to app, h5Open and open, which also share one click
            // listener below.
            MainBindingAdapterKt.bindTagData(this.app, viewModel);
            TextViewBindingAdapter.setText(this.desc, viewModelMemo);
            MainBindingAdapterKt.bindTagData(this.h5Open, viewModel);
            MainBindingAdapterKt.isShow(this.h5Open, hasH5);
            MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelIcon);
            TextViewBindingAdapter.setText(this.name, viewModelTitle);
            MainBindingAdapterKt.bindTagData(this.open, viewModel);
            MainBindingAdapterKt.isShow(this.open, hasAndroid);
            MainBindingAdapterKt.isShow(this.space, showSpace);
        }
        // 0x14 means a new listener or a full rebind. The model bits alone never reassign
        // listeners.
        if ((dirtyFlags & 0x14L) != 0) {
            this.app.setOnClickListener(onClickListener);
            this.h5Open.setOnClickListener(onClickListener);
            this.open.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Runs on the model bit, a full rebind or either observable bit, so a change in
            // extendInfo updates the button without touching the text views. A null value is
            // passed through unchanged.
            ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, viewModelAndroidExtendInfoGet, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // mboundView3 is hidden on a full rebind, and no bit in this binding ever shows it.
            MainBindingAdapterKt.isShow(this.mboundView3, false);
        }
    }
    // dirty flag bits: 0x1 extendInfo field, 0x2 extendInfo value, 0x4 onClickListener, 0x8 viewModel, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
