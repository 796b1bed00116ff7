/*
 * Binds one String view model into the text of a header TextView inside a LinearLayout root.
 * Changes are tracked in a bit mask: setViewModel ORs in 0x1, and invalidateAll resets the mask to
 * 0x2. executeBindings takes and clears the mask under the object lock, then rebuilds and applies
 * the text when either bit is set. The constructor calls invalidateAll last, so the first binding
 * pass is requested only after both views are assigned.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRankHeaderBindingImpl extends LayoutRankHeaderBinding  {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no extra id-mapped
     * views for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set so a binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LayoutRankHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 view slots: index 0 is the root LinearLayout and index 1 the TextView,
        // matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutRankHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the full-refresh bit 0x2 replaces any earlier bits;
                // 0x2 still passes the 0x3 test in executeBindings.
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
        // 19 is the id of the viewModel variable; any other id returns false, telling the caller
        // this layout has no such variable.
        if (19 == variableId) {
            setViewModel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable java.lang.String ViewModel) {
        // The field is written before the dirty bit, so a pass that sees bit 0x1 also reads the
        // new string.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setter running during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView1Text = null;

        java.lang.String viewModel = mViewModel;

        // Example: right after construction the mask is 0x2, and 0x2 & 0x3 = 0x2, so the text is
        // built; with no view model set, string concatenation puts the word null between the two
        // fixed halves.
        if ((dirtyFlags & 0x3L) != 0) {
                // header text with the count of games in between
                mboundView1Text = "\u5c55\u793a\u5f53\u4e0b\u4e07\u79cd\u4eba\u6c14\u6700\u9ad8\u7684\u624b\u6e38\uff0c\u4e86\u89e3\u4f60\u8eab\u8fb9\u4eba\u90fd\u5728\u73a9\u4ec0\u4e48\uff0c\u5173\u6ce8" + viewModel + "\u5c31\u80fd\u638c\u63e1\u70ed\u95e8\u624b\u6e38\u5e02\u573a\u3002";
        }
        // When neither bit is set, setText is skipped and the TextView keeps its previous text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
