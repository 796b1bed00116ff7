/*
 * Concrete binding for the change-password layout. It finds the nine identified views plus the
 * root frame in one walk over the view tree, passes them to the parent constructor, and tags the
 * root so the binding can be found again from it. It declares no variables and observes no fields,
 * so its only state is the dirty flag. invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.room.R;

public class DialogChangePasswordBindingImpl extends DialogChangePasswordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.normevo.sdk.R.id.iv_close, 2);
        sViewsWithIds.put(com.normevo.funbox.R.id.divider, 3);
        sViewsWithIds.put(com.normevo.sdk.R.id.et_phone_number, 4);
        sViewsWithIds.put(com.normevo.funbox.R.id.ib_extension, 5);
        sViewsWithIds.put(com.normevo.funbox.R.id.et_certification_code, 6);
        sViewsWithIds.put(com.normevo.funbox.R.id.tv_obtain_code, 7);
        sViewsWithIds.put(com.normevo.sdk.R.id.et_new_password, 8);
        sViewsWithIds.put(com.normevo.funbox.R.id.qrb_ok, 9);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;

    public DialogChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the nine mapped ids plus the root in slot 0. mapBindings fills
        // each slot with the matching view found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast takes the
        // slot assigned in the table above; for example, etPhoneNumber comes from slot 4 and qrbOk
        // from slot 9.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[6]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[8]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
        // Clears the tag that was used to recognise the root during the lookup, so that setRootTag
        // can then store this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so a rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty, because hasPendingBindings only tests for
                // non-zero.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; nothing is written to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
