/*
 * Binds a memo text editor to a PostContent. The editor's hint, text, tag data and focus request
 * come from the view model, and the focus-change and key listeners are passed through to it. Each
 * setter ORs its bit into mDirtyFlags and asks for a rebind, and the view model's focusable
 * observable does the same through onFieldChange. executeBindings swaps the flags out under the
 * lock and reapplies only the groups whose bits are set. The bits are 0x1 for focusable, 0x2 for
 * the key listener, 0x4 for the view model, 0x8 for the focus-change listener and 0x10 for full
 * invalidation.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostTextBindingImpl extends ItemPostTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPostTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root layout and index 1 is the editor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemPostTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, used for the focusable flag.
        super(bindingComponent, root, 1
            , (com.normevo.box.widget.DeletableEditText) bindings[1]
            );
        this.edMemo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones starting value with 0x10, which every mask below contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Each id matches the one its setter passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (14 == variableId) {
            setOnKeyListener((android.view.View.OnKeyListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.post.PostContent) variable);
        }
        else if (13 == variableId) {
            setOnFocusChangeListener((android.view.View.OnFocusChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnKeyListener(@Nullable android.view.View.OnKeyListener KeyListener) {
        this.mOnKeyListener = KeyListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.data.bean.post.PostContent ViewModel) {
        // A new view model sets 0x4, which is in both the focus mask and the memo mask, so the
        // text, hint and focus request are all reapplied.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setOnFocusChangeListener(@Nullable android.view.View.OnFocusChangeListener FocusChangeListener) {
        this.mOnFocusChangeListener = FocusChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFocusable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFocusable(androidx.databinding.ObservableBoolean ViewModelFocusable, int fieldId) {
        // Only a whole-value change (fieldId 0) marks focusable dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets a setter called mid-pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnKeyListener keyListener = mOnKeyListener;
        boolean viewModelFocusableGet = false;
        com.normevo.box.data.bean.post.PostContent viewModel = mViewModel;
        java.lang.String viewModelMemoHint = null;
        java.lang.String viewModelMemo = null;
        android.view.View.OnFocusChangeListener focusChangeListener = mOnFocusChangeListener;
        androidx.databinding.ObservableBoolean viewModelFocusable = null;

        // Mask 0x15 covers focusable, view model and full invalidation. With a null view model or
        // null focusable field, viewModelFocusableGet stays false.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.focusable
                    viewModelFocusable = viewModel.getFocusable();
                }
                // Re-registers slot 0 on the current focusable field, or clears it when null, so
                // toggling focusable on a replaced view model no longer reaches this binding.
                updateRegistration(0, viewModelFocusable);


                if (viewModelFocusable != null) {
                    // read viewModel.focusable.get()
                    viewModelFocusableGet = viewModelFocusable.get();
                }
        }
        // Mask 0x14 leaves out the focusable bit. For example, focusable going from false to true
        // sets only 0x1, and 0x1 & 0x14 is 0, so the memo text is not reset. Only the
        // bindRequestFocus call runs, with true.
        if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    // read viewModel.memoHint
                    viewModelMemoHint = viewModel.getMemoHint();
                    // read viewModel.memo
                    viewModelMemo = viewModel.getMemo();
                }
        }
        // Hint, text and tag data are set together; a null view model leaves both strings null and
        // passes null to bindTagData.
        if ((dirtyFlags & 0x14L) != 0) {
            this.edMemo.setHint(viewModelMemoHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edMemo, viewModelMemo);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindTagData(this.edMemo, viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is the focus-change bit plus full invalidation; a null listener is passed
            // through unchanged.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindFocusChange(this.edMemo, focusChangeListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindKeyListener(this.edMemo, keyListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // This runs last in the pass, whenever the focusable flag, the view model or
            // everything has changed.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindRequestFocus(this.edMemo, viewModelFocusableGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
