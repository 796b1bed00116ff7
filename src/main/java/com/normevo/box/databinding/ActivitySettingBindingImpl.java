/*
 * Connects the settings layout to a SettingFragment and a SettingViewModel. Two TextViews show the
 * view model's app version and cache size, and one shared click listener sends clicks from the
 * logout button and five rows to the fragment's handleClickEvent. Setters and LiveData callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock, then refreshes only the views those bits cover, with cacheSize and appVersion observed
 * as local fields 0 and 1.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all nine views are located by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 check-update row, 2 version text, 3 clear-cache row, 4 cache-size
        // text, 5 business row, 6 user-protocol row, 7 privacy row, 8 logout button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the cacheSize and appVersion LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Each of the nine tagged views has its tag cleared once it is stored, so the tags serve
        // only to locate views.
        this.logout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlBusiness.setTag(null);
        this.rlCheckUpdate.setTag(null);
        this.rlClearCache.setTag(null);
        this.rlPrivacyProtocol.setTag(null);
        this.rlUserProtocol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask of executeBindings (0x1b, 0x14, 0x1a, 0x19), so a
                // full pass follows.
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
        // Ids other than component (3) and viewModel (19) are rejected with false and nothing is
        // stored.
        boolean variableSet = true;
        // 3: component
        if (3 == variableId) {
            setComponent((com.normevo.box.module.setting.SettingFragment) variable);
        }
        // 19: viewModel
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.setting.SettingFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // 0x4 passes only mask 0x14, so changing the fragment rewires the click listeners and
            // leaves both texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 sits in masks 0x19 and 0x1a, so a new view model re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cacheSize and slot 1 is appVersion, matching the updateLiveDataRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAppVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCacheSize, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new cache size sets 0x1; 0x1 passes masks 0x1b and 0x19, so
                    // executeBindings reads cacheSize and updates mboundView4, while mask 0x1a
                    // fails and the version text is untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppVersion, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 passes 0x1b and 0x1a only, refreshing just the version text in
                    // mboundView2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the setters' lock means a change arriving during the
        // pass sets a fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersionGet = null;
        java.lang.String viewModelCacheSizeGet = null;
        com.normevo.box.module.setting.SettingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppVersion = null;
        com.normevo.box.module.setting.SettingFragment component = mComponent;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCacheSize = null;
        OnClickListenerImpl componentHandleClickEventAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.getCacheSize();
                    }
                    // Registering a null LiveData when there is no view model drops the earlier
                    // observation for slot 0.
                    updateLiveDataRegistration(0, viewModelCacheSize);


                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.getValue()
                        viewModelCacheSizeGet = viewModelCacheSize.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
                    // Same re-registration as slot 0, for appVersion in slot 1.
                    updateLiveDataRegistration(1, viewModelAppVersion);


                    if (viewModelAppVersion != null) {
                        // read viewModel.appVersion.getValue()
                        viewModelAppVersionGet = viewModelAppVersion.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if (component != null) {
                    // One listener instance is kept and reused; setValue returns null for a null
                    // fragment, so all six views then receive a null listener.
                    componentHandleClickEventAndroidViewViewOnClickListener = (((mComponentHandleClickEventAndroidViewViewOnClickListener == null) ? (mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentHandleClickEventAndroidViewViewOnClickListener).setValue(component));
                }

                // All six clickable views share one listener, so handleClickEvent tells them apart
                // by the view it is given.
                this.logout.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
                this.rlBusiness.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
                this.rlCheckUpdate.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
                this.rlClearCache.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
                this.rlPrivacyProtocol.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
                this.rlUserProtocol.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The version string is null when there is no view model or no value yet, and it is
            // passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAppVersionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCacheSizeGet);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.setting.SettingFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.setting.SettingFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller set no listener instead of one
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this instance is attached, because executeBindings
            // attaches only what setValue returned.
            this.value.handleClickEvent(view); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cacheSize
        flag 1 (0x2L): viewModel.appVersion
        flag 2 (0x4L): component
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
