/*
 * Binds the common header. The search text comes from an observable field on UserManager.INSTANCE,
 * the coin count from the view model's LiveData user info, and one click listener is shared by the
 * coin count, coin picture, search box and wallet. Setters and observer callbacks set bits in
 * mDirtyFlags, and executeBindings snapshots and clears them, then updates only the views whose
 * masks match. Slot 0 observes the search hint and slot 1 observes the user info LiveData; both
 * are re-registered during binding. The LiveData only triggers rebinds while the binding has a
 * lifecycle owner.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.funbox.R;

public class LayoutCommonHeaderBindingImpl extends LayoutCommonHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo and line are found by id into slots 6 and 7; the header binds no data to them.
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutCommonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, cover the root, the six header views and the search text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutCommonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the search hint field and 1 for the user info LiveData,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.normevo.box.widget.NumberChangeAnimTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing tags removes the binding markers once the views are captured.
        this.coinCount.setTag(null);
        this.coinPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchLayout.setTag(null);
        this.wallet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask (0x11, 0x1a, 0x14), so this triggers a full rebind.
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
        // Id 12 is the listener and id 19 is the view model; unknown ids return false.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.WithUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 only feeds mask 0x14, so a new listener rewires the four clickable views and nothing
     * else.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * The LiveData inside the view model is observed from executeBindings, not here, so the new
     * view model's data takes effect once binding runs.
     */
    public void setViewModel(@Nullable com.normevo.box.module.WithUserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries the search hint ObservableField registered in executeBindings.
                return onChangeUserManagerINSTANCEMSearchHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                // Slot 1 carries the user info LiveData registered through
                // updateLiveDataRegistration.
                return onChangeViewModelLUserInfo((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserManagerINSTANCEMSearchHint(androidx.databinding.ObservableField<java.lang.String> UserManagerINSTANCEMSearchHint, int fieldId) {
        // Only field id 0, a whole-value change, sets bit 0x1, which makes the text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLUserInfo(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelLUserInfo, int fieldId) {
        // Bit 0x2 is inside mask 0x1a, so a new user info value reruns only the coin count
        // binding.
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
            // The flags are read and cleared together under the lock, so a change arriving during
            // binding sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String userManagerINSTANCEMSearchHintGet = null;
        com.normevo.box.module.WithUserInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> viewModelLUserInfo = null;
        com.normevo.sdk.data.AwUserInfo viewModelLUserInfoValue = null;
        androidx.databinding.ObservableField<java.lang.String> userManagerINSTANCEMSearchHint = null;

        // Runs when the hint changed (0x1) or on a full rebind (0x10).
        if ((dirtyFlags & 0x11L) != 0) {


                // read UserManager.INSTANCE.getMSearchHint()
                userManagerINSTANCEMSearchHint = com.normevo.box.data.bean.profile.UserManager.INSTANCE.getMSearchHint();
                // Moves slot 0 to the current field object, so later set() calls on it mark bit
                // 0x1.
                updateRegistration(0, userManagerINSTANCEMSearchHint);


                // A null field leaves the text null, which clears the search text.
                if (userManagerINSTANCEMSearchHint != null) {
                    // read UserManager.INSTANCE.getMSearchHint().get()
                    userManagerINSTANCEMSearchHintGet = userManagerINSTANCEMSearchHint.get();
                }
        }
        // 0x1a covers a new user info value (0x2), a new view model (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                // A null view model gives a null LiveData, so slot 1 stops observing and the coin
                // count is bound with null.
                if (viewModel != null) {
                    // read viewModel.getLUserInfo()
                    viewModelLUserInfo = viewModel.getLUserInfo();
                }
                // Moves slot 1 to the current LiveData; it observes only while a lifecycle owner
                // is set on the binding.
                updateLiveDataRegistration(1, viewModelLUserInfo);


                // getValue is null until the LiveData holds a value, so bindCoinCount must accept
                // null.
                if (viewModelLUserInfo != null) {
                    // read viewModel.getLUserInfo().getValue()
                    viewModelLUserInfoValue = viewModelLUserInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the whole user info object, not just a number, to the coin count adapter.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCoinCount(this.coinCount, viewModelLUserInfoValue);
        }
        // 0x14 is a listener change or a full rebind; the same listener goes to all four views.
        if ((dirtyFlags & 0x14L) != 0) {

            this.coinCount.setOnClickListener(onClickListener);
            this.coinPic.setOnClickListener(onClickListener);
            this.searchLayout.setOnClickListener(onClickListener);
            this.wallet.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The hint string is applied through the standard TextView adapter. The same 0x11 mask
            // protects the read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userManagerINSTANCEMSearchHintGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserManager.INSTANCE.mSearchHint
        flag 1 (0x2L): viewModel.lUserInfo
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
