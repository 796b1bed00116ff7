/*
 * Binds the red-pack dialog layout by view id. Nine ids, one of them from the sdk module's R
 * class, map to slots 1 to 9. mapBindings fills a ten-slot array from the root's tree, and the
 * constructor passes slots 1 to 9 to the parent class and keeps slot 0 as mboundView0. It then
 * records the binding on the root and marks it dirty. The binding has no variables or observed
 * fields, so the only later work is the pass that clears the flag.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views are found by id (no expressions), slot 0 is the root.
 */
public class DialogRedpackBindingImpl extends DialogRedpackBinding {

    /**
     * Null, since the layout includes no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the bindings[] indexes used in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.normevo.funbox.R.id.close, 1);
        sViewsWithIds.put(com.normevo.funbox.R.id.restSeconds, 2);
        sViewsWithIds.put(com.normevo.funbox.R.id.redpack, 3);
        sViewsWithIds.put(com.normevo.funbox.R.id.explanation, 4);
        sViewsWithIds.put(com.normevo.funbox.R.id.restTimesLayout, 5);
        sViewsWithIds.put(com.normevo.funbox.R.id.restTimes, 6);
        sViewsWithIds.put(com.normevo.funbox.R.id.cost, 7);
        sViewsWithIds.put(com.normevo.funbox.R.id.watchVideoTask, 8);
        // This id comes from the sdk module's R class, not the app's, so the layout's container
        // must carry that resource id.
        sViewsWithIds.put(com.normevo.sdk.R.id.adContainer, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogRedpackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 10 is the root slot plus the nine table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogRedpackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: slot 9 (adContainer) comes first and slot
        // 8 (watchVideoTask) last. Slot 2, restSeconds, is cast to QMUIRoundButton, so the view
        // with that id in the layout must be one.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first pass, which clears it.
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
            // This is nonzero from construction until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 local field count means nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
