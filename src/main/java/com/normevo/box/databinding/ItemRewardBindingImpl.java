/*
 * Binds one reward row: a NextTaskReward view model drives the separator's visibility and a coin
 * text. The coin text is a plus sign, then the sum of the loop and task amounts, then the wallet
 * title. Setting the view model or invalidating raises bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the model and
 * writes both views. Bit 0x1 marks a new view model and bit 0x2 a full invalidation, and either
 * one rebinds the whole row.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRewardBindingImpl extends ItemRewardBinding {

    /**
     * Both static tables are null because the row has no included layouts and no views found only
     * by id, so mapBindings collects tagged views alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root LinearLayout, and indexes 1
        // and 2 are the two TextViews handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views keeps them from being
        // matched again.
        this.mboundView0.setTag(null);
        this.separator1.setTag(null);
        this.tvCoin.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced; 0x2 still falls inside
                // the 0x3 mask that executeBindings checks.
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
        // 19 is the id of the "viewModel" variable
        if (19 == variableId) {
            // A value that is not a NextTaskReward makes this cast throw ClassCastException, while
            // null passes through.
            setViewModel((com.normevo.kwhttp.data.task.NextTaskReward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.kwhttp.data.task.NextTaskReward ViewModel) {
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
            // Taking and zeroing the flags in one locked step means a setViewModel call made
            // mid-bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoopAmount = 0;
        com.normevo.kwhttp.data.task.NextTaskReward viewModel = mViewModel;
        java.lang.String viewModelWalletTitleJavaLangObjectNullViewModelWalletTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTaskAmount = 0;
        int viewModelIsFirstItemViewGONEViewVISIBLE = 0;
        int viewModelLoopAmount = 0;
        boolean viewModelIsFirstItem = false;
        com.normevo.kwhttp.data.task.Wallet viewModelWallet = null;
        java.lang.String viewModelWalletTitle = null;
        java.lang.String viewModelTaskAmountViewModelLoopAmountJavaLangStringViewModelWalletTitle = null;
        int viewModelTaskAmount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the amounts stay 0 and isFirstItem stays false, so the
                // separator shows and the text starts with "+0".
                if (viewModel != null) {
                    // read viewModel.loopAmount
                    viewModelLoopAmount = viewModel.getLoopAmount();
                    // read viewModel.wallet
                    viewModelWallet = viewModel.getWallet();
                    // read viewModel.isFirstItem
                    viewModelIsFirstItem = viewModel.isFirstItem();
                    // read viewModel.taskAmount
                    viewModelTaskAmount = viewModel.getTaskAmount();
                }
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoopAmount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoopAmount);
            androidxDatabindingViewDataBindingSafeUnboxViewModelTaskAmount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaskAmount);



                // read viewModel.isFirstItem ? View.GONE : View.VISIBLE
                viewModelIsFirstItemViewGONEViewVISIBLE = ((viewModelIsFirstItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsFirstItem) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A null wallet leaves the title null, and string concatenation then writes the
                // word "null" after the amount.
                if (viewModelWallet != null) {
                    // read viewModel.wallet.title
                    viewModelWalletTitle = viewModelWallet.getTitle();
                }
            // read viewModel.loopAmount + viewModel.taskAmount
            viewModelTaskAmountViewModelLoopAmountJavaLangStringViewModelWalletTitle = "+"+((androidxDatabindingViewDataBindingSafeUnboxViewModelLoopAmount) + (androidxDatabindingViewDataBindingSafeUnboxViewModelTaskAmount))+"";
            // read (viewModel.loopAmount + viewModel.taskAmount) + (viewModel.wallet.title)
            viewModelWalletTitleJavaLangObjectNullViewModelWalletTitle = (viewModelTaskAmountViewModelLoopAmountJavaLangStringViewModelWalletTitle) + (viewModelWalletTitle);
        }
        // Example: loopAmount 3, taskAmount 7 and title Gold give "+10Gold" in tvCoin, and
        // isFirstItem true hides separator1 with GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.separator1.setVisibility(viewModelIsFirstItemViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoin, viewModelWalletTitleJavaLangObjectNullViewModelWalletTitle);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
