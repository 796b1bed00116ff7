/*
 * Concrete binding for the lucky-reward layout. One pass of mapBindings collects the root frame
 * and its eleven identified children into an array, and the constructor hands them to the parent
 * in the parent's parameter order. With no variables or observed fields, the dirty flag is the
 * only mutable state, guarded by the instance lock.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class DialogLuckyRewardBindingImpl extends DialogLuckyRewardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.restSeconds, 1);
        sViewsWithIds.put(androidx.room.R.id.icon, 2);
        sViewsWithIds.put(R.id.sender, 3);
        sViewsWithIds.put(androidx.room.R.id.title, 4);
        sViewsWithIds.put(R.id.withdraw, 5);
        sViewsWithIds.put(R.id.continuePlay, 6);
        sViewsWithIds.put(R.id.doubleReward, 7);
        sViewsWithIds.put(R.id.doubleRewardTxt, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(com.normevo.sdk.R.id.adContainer, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogLuckyRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root in slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogLuckyRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order rather than slot order. For example,
        // adContainer is read from slot 11 and close from slot 10, while restSeconds comes from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag that let the lookup recognise the root, before setRootTag stores the
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules a rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so a write
            // made by one thread is seen by another.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field was ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset is all the work this binding does; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
