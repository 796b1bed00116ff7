/*
 * Concrete binding for the real-name certification layout. It resolves the root frame and seven
 * identified views in one tree walk, passes them to the parent constructor, and stores itself on
 * the root. The dirty flag is its only state: it is set on construction and cleared by
 * executeBindings, which writes nothing to the views.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.room.R;

public class DialogRealNameCertificationBindingImpl extends DialogRealNameCertificationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.normevo.sdk.R.id.iv_close, 2);
        sViewsWithIds.put(com.normevo.funbox.R.id.divider, 3);
        sViewsWithIds.put(com.normevo.funbox.R.id.tip, 4);
        sViewsWithIds.put(com.normevo.funbox.R.id.et_real_name, 5);
        sViewsWithIds.put(com.normevo.funbox.R.id.et_card_id, 6);
        sViewsWithIds.put(com.normevo.funbox.R.id.qrb_ok, 7);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;

    public DialogRealNameCertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogRealNameCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, etCardId is read from slot 6 and
        // etRealName from slot 5, the reverse of their order in the id table.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[6]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[5]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
        // Drops the lookup tag from the root before setRootTag replaces it with the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit means the whole binding needs a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means executeBindings has not yet run since the last invalidation.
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
        // No observable fields exist, so no change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no bound values to push to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
