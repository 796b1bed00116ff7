/*
 * Pulls the item_coin row's root and its three TextViews out of the inflated tree into typed
 * fields, and keeps one dirty flag for the binding pass; no expression is evaluated and no
 * variable is stored. The two-argument constructor runs mapBindings and hands the slot array to
 * the three-argument one, which assigns every view before invalidateAll marks the row dirty and
 * asks for a rebind. The scheduled executeBindings only clears the flag, after which
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for item_coin, the row of ExchangeFragment's adapter, which inflates its rows
 * through DataBindingUtil. ItemCoinBinding is the view binding of the same layout. The row
 * declares no variables, so the adapter's setVariable calls are refused.
 */
public class ItemCoinBindingImpl extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the array mapBindings returns: tv_title 1, tv_reward_name 2,
        // tv_date 3, with slot 0 kept for the root, hence the count of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.normevo.sdk.R.id.tv_title, 1);
        sViewsWithIds.put(com.normevo.funbox.R.id.tv_reward_name, 2);
        sViewsWithIds.put(com.normevo.sdk.R.id.tv_date, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvRewardName;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ItemCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvRewardName = (android.widget.TextView) bindings[2];
        this.tvDate = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, because it runs right
        // after super returns; invalidateAll narrows it to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
