/*
 * Maps the fragment_recommend_install views into four slots and turns the component variable into
 * the install button's click listener. Setters raise a dirty bit and request a rebind;
 * executeBindings snapshots and clears the bits, and when the component bit or the refresh bit is
 * set it points a single reusable OnClickListenerImpl at the current fragment and gives it to the
 * button, or gives null when there is no fragment. The listener instance is created lazily and
 * kept across passes.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 component, 0x2 viewModel, 0x4 full refresh. The install button calls
 * component.handleClickEvent.
 */
public class FragmentRecommendInstallBindingImpl extends FragmentRecommendInstallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id map: tvAppCount to slot 2, recyclerView to slot 3; qrbInstall in slot 1 has no entry
        // here, and its tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.normevo.funbox.R.id.tvAppCount, 2);
        sViewsWithIds.put(com.normevo.funbox.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first pass with a non-null component and reused afterwards, so repeated
     * passes do not allocate.
     */
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public FragmentRecommendInstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 qrbInstall, 2 tvAppCount, 3 recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendInstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed in superclass order: 1 for the button, 3 for the list, 2 for the text.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrbInstall.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the button's listener matches the component even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone already passes the 0x5 mask, so earlier bits are not
                // needed.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 19 match the notifyPropertyChanged calls in the setters; a value of the wrong
        // type fails in the cast, and other ids return false.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.installapp.RecommendInstallFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.installapp.RecommendInstallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.home.installapp.RecommendInstallFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Sets the bit under the lock before the rebind request, so the scheduled pass sees
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.module.home.installapp.RecommendInstallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Snapshot and clear under one lock; a setter racing with this pass keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.home.installapp.RecommendInstallFragment component = mComponent;
        // Stays null unless a component is present, which removes the button's listener below.
        android.view.View.OnClickListener componentHandleClickEventAndroidViewViewOnClickListener = null;

        // Example: setComponent(f) gives mask 0x1, 0x1 & 0x5 is 1, so the cached impl is
        // retargeted to f; a later setComponent(null) skips this block and null reaches the
        // button.
        if (((dirtyFlags & 0x5L) != 0) && (component != null)) {
            // read component::handleClickEvent
            componentHandleClickEventAndroidViewViewOnClickListener = (((mComponentHandleClickEventAndroidViewViewOnClickListener == null) ? (mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentHandleClickEventAndroidViewViewOnClickListener).setValue(component));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on the same 0x5 mask but regardless of the component, which is how a null
            // listener reaches the button; after setViewModel alone the mask is 0x2 and the button
            // is left unchanged.
            this.qrbInstall.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the fragment it holds, so a rebind can change the target without creating
     * a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.normevo.box.module.home.installapp.RecommendInstallFragment value;
        /**
         * Returns null for a null fragment, so the caller gets no listener rather than one that
         * would forward to null.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.home.installapp.RecommendInstallFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the fragment's handler.
            this.value.handleClickEvent(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): component
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
