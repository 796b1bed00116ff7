/*
 * Shows one backpack entry: the wallet icon, wallet title, amount, and the title of the app the
 * wallet belongs to, or a fixed label when there is no app title. setViewModel stores the
 * Backpack, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * redraws all four views whenever either bit is set.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBackpackBindingImpl extends ItemBackpackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemBackpackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, one per view from the root linear layout down to the last text
        // view; there are no id-only views here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBackpackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Swaps the all-ones starting flags for 0x2, so the first pass fills the views from a null
        // backpack.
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
            // Reports work whenever a bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.task.Backpack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.task.Backpack ViewModel) {
        this.mViewModel = ViewModel;
        // Locked so the OR cannot race with executeBindings reading and zeroing the flags.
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
        // Taking and zeroing the flags together keeps a change made during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAmount = 0;
        java.lang.String viewModelWalletTitle = null;
        com.normevo.box.data.bean.task.Backpack viewModel = mViewModel;
        java.lang.String viewModelWalletIcon = null;
        boolean viewModelWalletAppTitleNull = false;
        com.normevo.kwhttp.data.task.App viewModelWalletApp = null;
        com.normevo.kwhttp.data.task.Wallet viewModelWallet = null;
        java.lang.String viewModelWalletAppTitle = null;
        java.lang.String viewModelAmountString = null;
        java.lang.String appScopeText = null;

        // Null links are tolerated at each step. A null backpack gives amount 0 and a null wallet,
        // a null wallet leaves icon, title and app null, and a null app leaves its title null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.amount
                viewModelAmount = viewModel.getAmount();
                // read viewModel.wallet
                viewModelWallet = viewModel.getWallet();
            }


            // The amount string is built below even when the wallet is null, so the third text
            // view shows "0" for a null backpack instead of staying blank.
            if (viewModelWallet != null) {
                // read viewModel.wallet.title
                viewModelWalletTitle = viewModelWallet.getTitle();
                // read viewModel.wallet.icon
                viewModelWalletIcon = viewModelWallet.getIcon();
                // read viewModel.wallet.app
                viewModelWalletApp = viewModelWallet.getApp();
            }


                // read viewModel.amount + ""
                viewModelAmountString = "" + viewModelAmount;

            if (viewModelWalletApp != null) {
                // read viewModel.wallet.app.title
                viewModelWalletAppTitle = viewModelWalletApp.getTitle();
            }


                // read viewModel.wallet.app.title == null
                viewModelWalletAppTitleNull = (viewModelWalletAppTitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelWalletAppTitleNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // An empty app title is not null, so it is shown as empty text rather than being replaced
        // by the fixed label.
        if ((dirtyFlags & 0x3L) != 0) {
            // a wallet without an app is usable everywhere
            appScopeText = viewModelWalletAppTitleNull ? "全局通用" : viewModelWalletAppTitle;
        }

        // All four views are written together under one mask, so a change to any part of the
        // backpack redraws the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.mboundView1, viewModelWalletIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWalletTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, appScopeText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): viewModel.wallet.app.title == null ? 0x8L : 0x4L
        flag 3 (0x8L): viewModel.wallet.app.title == null ? 0x8L : 0x4L
    flag mapping end*/
}
