/*
 * Implements the thread detail binding, whose only expression is the reply click handler on
 * mboundView1. setComponent sets a dirty bit and requests a rebind; executeBindings then wraps the
 * fragment in a cached listener and attaches it. The view model is stored but nothing here reads
 * it. No observable sources are registered, so onFieldChange never reports a change.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.funbox.R;

public class FragmentForumThreadDetailBindingImpl extends FragmentForumThreadDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions take slots 2 and 3, after the tagged root in slot 0 and the
        // reply container in slot 1.
        sViewsWithIds.put(R.id.refreshLayoutView, 2);
        sViewsWithIds.put(R.id.nestedScrollLayout, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView1;
    // variables
    public OnClickListenerImpl mComponentOnClickReplyAndroidViewViewOnClickListener;

    public FragmentForumThreadDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four slots, 0 to 3, from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentForumThreadDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Requests zero local field slots, since nothing observable is bound.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x4, which the 0x5 mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 goes to setComponent and id 19 to setViewModel; any other id returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((com.normevo.box.module.thread.detail.ForumThreadDetailFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.thread.detail.ForumThreadDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 so the next bind rewires the reply listener to the new fragment.
     */
    public void setComponent(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so calling this
     * alone changes nothing on screen.
     */
    public void setViewModel(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local field slots were requested and no source is ever
        // registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.thread.detail.ForumThreadDetailFragment Component = mComponent;
        OnClickListenerImpl ComponentOnClickReplyAndroidViewViewOnClickListener = null;

        // Runs on bit 0x1 (component) or bit 0x4 (full rebind). A null component leaves the
        // listener null, so the setOnClickListener below clears any earlier handler.
        if ((dirtyFlags & 0x5L) != 0) {



                if(Component != null) {
                    // read Component::onClickReply
                    ComponentOnClickReplyAndroidViewViewOnClickListener = mComponentOnClickReplyAndroidViewViewOnClickListener;
                    if (mComponentOnClickReplyAndroidViewViewOnClickListener == null) {
                        ComponentOnClickReplyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mComponentOnClickReplyAndroidViewViewOnClickListener = ComponentOnClickReplyAndroidViewViewOnClickListener;
                    }
                    // The same listener object is reused across rebinds; only its target fragment
                    // changes.
                    ComponentOnClickReplyAndroidViewViewOnClickListener = ComponentOnClickReplyAndroidViewViewOnClickListener.setValue(Component);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(ComponentOnClickReplyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.thread.detail.ForumThreadDetailFragment value;
        /**
         * Returns null for a null fragment, so no listener without a target is ever attached.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.thread.detail.ForumThreadDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                value.onClickReply(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Component
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
