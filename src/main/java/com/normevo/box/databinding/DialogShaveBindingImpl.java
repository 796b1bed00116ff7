/*
 * Binds the scratch-card dialog layout by view id. Thirteen ids, one from the sdk module's R
 * class, map to slots 1 to 13. mapBindings fills a fourteen-slot array from the root's tree, and
 * the constructor casts slots 1 to 13 into the parent's fields, keeps slot 0 as mboundView0,
 * records the binding on the root and marks it dirty. The binding has no variables or observed
 * fields, so each rebind pass only clears the dirty flag.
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
public class DialogShaveBindingImpl extends DialogShaveBinding {

    /**
     * Null, since no bound layouts are included.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table holds slots 1 to 13, and slot 0 is left for the root.
        sViewsWithIds.put(com.normevo.funbox.R.id.close, 1);
        sViewsWithIds.put(com.normevo.funbox.R.id.restSeconds, 2);
        sViewsWithIds.put(com.normevo.funbox.R.id.shaveLayout, 3);
        sViewsWithIds.put(com.normevo.funbox.R.id.shave, 4);
        sViewsWithIds.put(com.normevo.funbox.R.id.icon, 5);
        sViewsWithIds.put(com.normevo.funbox.R.id.sender, 6);
        sViewsWithIds.put(com.normevo.funbox.R.id.rewardTitle, 7);
        sViewsWithIds.put(com.normevo.funbox.R.id.loading, 8);
        sViewsWithIds.put(com.normevo.funbox.R.id.cost, 9);
        sViewsWithIds.put(com.normevo.funbox.R.id.receiveReward, 10);
        sViewsWithIds.put(com.normevo.funbox.R.id.doubleReward, 11);
        sViewsWithIds.put(com.normevo.funbox.R.id.continuePlay, 12);
        // This id comes from the sdk module's R class, so the container in the layout must use
        // that resource id.
        sViewsWithIds.put(com.normevo.sdk.R.id.adContainer, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogShaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogShaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, so the indexes jump: slot 13
        // (adContainer) comes first, then 1, 12, 9, 11, 5, 8, 10, 2, 7, 6, 4 and 3 (shaveLayout).
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.normevo.box.widget.ShaveView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flag with 1 and schedules the first pass.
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
            // This is true only from construction, or from a later invalidateAll, until the next
            // executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; the pass only clears the flag.
        synchronized(this) {
            // Runs under the same monitor as invalidateAll and hasPendingBindings, so flag reads
            // and writes do not interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
