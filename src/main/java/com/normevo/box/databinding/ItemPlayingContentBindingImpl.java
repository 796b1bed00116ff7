/*
 * Fills a game row from a MyGame: icon, title, memo, last-open time, whether the Android and web
 * buttons are visible, their click listener, and the state of the Android download button. Changes
 * arrive through the two setters or through observables reached via
 * viewModel.app.android.extendInfo. Each change sets a bit in mDirtyFlags under the lock and
 * requests a rebind. executeBindings walks the view-model chain one null check at a time and
 * re-registers listeners on the ObservableField and on its current value. It then updates only the
 * views whose bits are set, so a change in the APK info alone refreshes just the download button.
 */
package com.normevo.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemPlayingContentBindingImpl extends ItemPlayingContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_btn is located by id into slot 7; slots 0 to 6 are the views that carry binding
        // tags.
        sViewsWithIds.put(R.id.layout_btn, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;

    public ItemPlayingContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, with the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemPlayingContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (com.normevo.box.widget.DownloadProgressView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the bound views; layoutBtn is not among them because it was
        // found by id.
        this.avatar.setTag(null);
        this.btAndroid.setTag(null);
        this.btItemH5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.openTime.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets only 0x10, which is part of every mask in executeBindings, so the first pass binds
        // every view.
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
        // Id 12 maps to the listener and 19 to the view model; other ids return false, and a null
        // value is stored as is.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.MyGame) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.MyGame ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the current ApkExtendInfo value and 1 the ObservableField holding it;
        // both are registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 1 :
                return onChangeViewModelAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAppAndroidExtendInfoGet, int fieldId) {
        // A change in either observable sets only its own bit; both bits fall inside mask 0x1b but
        // outside 0x18, so they refresh the download button and not the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAppAndroidExtendInfo, int fieldId) {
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
            // Reading and clearing the bits in one locked step keeps a setter that runs mid-pass
            // from being lost; its bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.MyGame viewModel = mViewModel;
        java.lang.String viewModelAppIcon = null;
        java.lang.String viewModelAppTitle = null;
        com.normevo.box.data.bean.AndroidInfo viewModelAppAndroid = null;
        com.normevo.box.data.bean.WebInfo viewModelAppWeb = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelAppAndroidExtendInfo = null;
        com.peldevia.apk.ApkExtendInfo viewModelAppAndroidExtendInfoGet = null;
        java.util.Date viewModelLastOpenAt = null;
        boolean viewModelAppAndroidNotNull = false;
        java.lang.String viewModelAppMemo = null;
        java.lang.String viewModelAppWebUrl = null;
        boolean viewModelAppWebUrlNotEmpty = false;
        com.normevo.box.data.bean.MarketInfo viewModelApp = null;

        // 0x1b covers both observable bits, viewModel (0x8) and full invalidation (0x10), so the
        // chain is walked on any change except the listener's. Example: flags of 0x4 after only
        // setOnClickListener give 0x4 & 0x1b = 0, so nothing is read and the registrations stay as
        // they were.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastOpenAt
                    viewModelLastOpenAt = viewModel.getLastOpenAt();
                }
            }
            // The path down to extendInfo is read whenever this block runs, even if only an
            // observable fired, because the registrations below need the current objects.
            if (viewModel != null) {
                // read viewModel.app
                viewModelApp = viewModel.getApp();
            }
            if (viewModelApp != null) {
                // read viewModel.app.android
                viewModelAppAndroid = viewModelApp.getAndroid();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.app.android != null
                viewModelAppAndroidNotNull = (viewModelAppAndroid) != (null);
            }

            if (viewModelAppAndroid != null) {
                // read viewModel.app.android.extendInfo
                viewModelAppAndroidExtendInfo = viewModelAppAndroid.getExtendInfo();
            }
            // Points local field 1 at whichever ObservableField the chain yields now;
            // onFieldChange turns its events into bit 0x2.
            updateRegistration(1, viewModelAppAndroidExtendInfo);


            if (viewModelAppAndroidExtendInfo != null) {
                // read viewModel.app.android.extendInfo.get()
                viewModelAppAndroidExtendInfoGet = viewModelAppAndroidExtendInfo.get();
            }
            // Does the same for the value held in that field, under local field 0 and bit 0x1; a
            // null anywhere up the chain leaves this value null.
            updateRegistration(0, viewModelAppAndroidExtendInfoGet);

            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModelApp != null) {
                    // read viewModel.app.icon
                    viewModelAppIcon = viewModelApp.getIcon();
                    // read viewModel.app.title
                    viewModelAppTitle = viewModelApp.getTitle();
                    // read viewModel.app.memo
                    viewModelAppMemo = viewModelApp.getMemo();
                    // read viewModel.app.web
                    viewModelAppWeb = viewModelApp.getWeb();
                }

                // A null web, a null url or an empty url all make viewModelAppWebUrlNotEmpty
                // false, and that value decides whether btItemH5 is shown.
                if (viewModelAppWeb != null) {
                    // read viewModel.app.web.url
                    viewModelAppWebUrl = viewModelAppWeb.getUrl();
                }

                // read !TextUtils.isEmpty(viewModel.app.web.url)
                viewModelAppWebUrlNotEmpty = !TextUtils.isEmpty(viewModelAppWebUrl);
            }
        }
        // With a null viewModel, every value handed to the views below is null or false.
        if ((dirtyFlags & 0x18L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.avatar, viewModelAppIcon);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.btAndroid, viewModelAppAndroidNotNull);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.btItemH5, viewModelAppWebUrlNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAppMemo);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindLastOpenTime(this.openTime, viewModelLastOpenAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelAppTitle);
        }
        // The same listener goes to both buttons, and only when bit 0x4 or 0x10 is set.
        if ((dirtyFlags & 0x14L) != 0) {
            this.btAndroid.setOnClickListener(onClickListener);
            this.btItemH5.setOnClickListener(onClickListener);
        }
        // The download button is refreshed on any bit in 0x1b, including the observable bits that
        // skip the text block above; null is passed as the third argument.
        if ((dirtyFlags & 0x1bL) != 0) {
            com.normevo.box.data.adapter.ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, viewModelAppAndroidExtendInfoGet, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.app.android.extendInfo.get()
        flag 1 (0x2L): viewModel.app.android.extendInfo
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
