/*
 * Binds a user-assets card to an AwUserInfo view model and a shared click listener. The
 * constructor maps the views, then calls invalidateAll, which queues a first full pass of
 * executeBindings. setVariable and the two setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then refreshes
 * only the groups whose bits were set. The view-model group fills the avatar, the icons of the
 * first two wallets, the first wallet's amount and a coin count. The listener group sets the
 * listener on both buttons.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutUserAssetsBindingImpl extends LayoutUserAssetsBinding  {

    /**
     * Both tables are null, so there is no included layout and no view is looked up by id;
     * mapBindings finds every bound view through its tag instead.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final com.normevo.box.widget.NumberChangeAnimTextView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public LayoutUserAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots (0 to 7) are mapped. Slot 0 is the root layout, slots 1, 6 and 7 go to the
        // superclass as avatar, gotoMission and withdraw, and slots 2 to 5 stay in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutUserAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            );
        // Each mapped view has its tag cleared once it has been located.
        this.avatar.setTag(null);
        this.gotoMission.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.normevo.box.widget.NumberChangeAnimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.withdraw.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first pass never
        // touches an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x6 and 0x5, so a full invalidation reruns every
                // binding group.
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

    /**
     * Id 12 routes to the listener and id 19 to the view model. Any other id returns false, so the
     * caller learns that this layout has no such variable. A value of the wrong type fails at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.sdk.data.AwUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 wakes only the listener group (mask 0x5). Setting just the listener gives
            // 0x1 & 0x6 = 0, so the view-model views are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.sdk.data.AwUserInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // The flags are copied and zeroed inside the lock. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWallet0WalletUserAmountJavaLangObjectNullBindValueViewModelWalletUserAmountStringEmpty = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String viewModelAvatar = null;
        com.normevo.sdk.data.AwUserInfo viewModel = mViewModel;
        java.util.List<com.normevo.kwhttp.data.task.Wallet> viewModelWallet = null;
        com.normevo.kwhttp.data.task.Wallet viewModelWallet0 = null;
        java.lang.String viewModelWallet0Icon = null;
        java.lang.String viewModelWallet1Icon = null;
        com.normevo.kwhttp.data.task.Wallet viewModelWallet1 = null;
        com.normevo.kwhttp.data.task.WalletUser viewModelWallet0WalletUser = null;
        float viewModelWallet0WalletUserAmount = 0.0f;
        java.lang.String viewModelWallet0WalletUserAmountJavaLangObject = null;

        // This group runs when the view model changed (0x2) or on full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wallet
                    viewModelWallet = viewModel.getWallet();
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }


                // getFromList yields null for an index past the list's end. With a one-wallet
                // list, wallet 1 stays null and its icon binds as null.
                if (viewModelWallet != null) {
                    com.normevo.kwhttp.data.task.Wallet viewModelWalletPullBoolean0PullBoolean0 = androidx.databinding.ViewDataBinding.getFromList(viewModelWallet, 0);
                    viewModelWallet0 = viewModelWalletPullBoolean0PullBoolean0;
                    com.normevo.kwhttp.data.task.Wallet viewModelWalletPullBoolean1PullBoolean0 = androidx.databinding.ViewDataBinding.getFromList(viewModelWallet, 1);
                    viewModelWallet1 = viewModelWalletPullBoolean1PullBoolean0;
                }



                if (viewModelWallet0 != null) {
                    // read viewModel.wallet[0].icon
                    viewModelWallet0Icon = viewModelWallet0.getIcon();
                    // read viewModel.wallet[0].walletUser
                    viewModelWallet0WalletUser = viewModelWallet0.getWalletUser();
                }
                if (viewModelWallet1 != null) {
                    // read viewModel.wallet[1].icon
                    viewModelWallet1Icon = viewModelWallet1.getIcon();
                }

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelWallet0WalletUser != null) {
                    // read viewModel.wallet[0].walletUser.amount
                    viewModelWallet0WalletUserAmount = viewModelWallet0WalletUser.getAmount();
                }
            }



            // With no view model, no first wallet or no walletUser, the amount keeps its default
            // 0.0f and the text becomes "0.0". An amount of 12.5f gives "12.5".
            viewModelWallet0WalletUserAmountJavaLangObject = java.lang.Float.toString(viewModelWallet0WalletUserAmount);


            // Concatenating the empty strings leaves the text equal to the Float.toString result.
            viewModelWallet0WalletUserAmountJavaLangObjectNullBindValueViewModelWalletUserAmountStringEmpty = ("" + viewModelWallet0WalletUserAmountJavaLangObject + "");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model these adapters still run and receive nulls, and bindCoinCount
            // receives the null view model itself.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.mboundView2, viewModelWallet0Icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelWallet0WalletUserAmountJavaLangObjectNullBindValueViewModelWalletUserAmountStringEmpty);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.mboundView4, viewModelWallet1Icon);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCoinCount(this.mboundView5, viewModel);
        }
        // Mask 0x5 means the listener changed (0x1) or a full invalidation (0x4). The same
        // listener, possibly null, goes to both buttons.
        if ((dirtyFlags & 0x5L) != 0) {

            this.gotoMission.setOnClickListener(onClickListener);
            this.withdraw.setOnClickListener(onClickListener);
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
