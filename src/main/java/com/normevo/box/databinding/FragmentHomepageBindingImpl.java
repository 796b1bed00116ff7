/*
 * Binds fragment_homepage, whose root contains an included header with its own binding, a tab
 * layout and a pager. Setters record a dirty bit and request a rebind; executeBindings pushes the
 * listener and the view model into the header binding, then runs the header's own pass in the same
 * call. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the header, so
 * this binding and the header stay in step when refreshed, polled or tied to a lifecycle.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 component, 0x2 onClickListener, 0x4 viewModel, 0x8 full refresh. The included
 * header keeps its own flags.
 */
public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all; the include entry says that inside the root (index 0) the
        // layout_common_header include fills slot 1 and is inflated from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_common_header"}, new int[] {1}, new int[] {com.normevo.funbox.R.layout.layout_common_header});
        // The tab layout and pager are found by id into slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.normevo.funbox.R.id.tabLayout, 2);
        sViewsWithIds.put(com.normevo.funbox.R.id.viewPager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Child binding for the included header; the methods below call it without a null check.
     */
    @Nullable
    public final com.normevo.box.databinding.LayoutCommonHeaderBinding mboundView01;

    public FragmentHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 header binding, 2 tabLayout, 3 viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.normevo.box.databinding.LayoutCommonHeaderBinding) bindings[1];
        // Registers the header as a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets the full-refresh bit here and in the header, so the first pass pushes both
        // variables even when they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x8 alone passes both masks in executeBindings, so the earlier
                // bits are not needed.
                mDirtyFlags = 0x8L;
        }
        // The header is refreshed too; otherwise a full refresh here would leave its own views
        // stale.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, since its views belong to this
        // layout.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 12 and 19 match the notifyPropertyChanged calls in the three setters; other ids
        // return false and change nothing.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.homepage.HomePageFragment) variable);
        }
        else if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.homepage.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.home.homepage.HomePageFragment Component) {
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
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.module.home.homepage.HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so anything it observes follows the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.module.home.homepage.HomePageViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setOnClickListener(onClickListener);
        }
        // 0xc is the view model bit 0x4 or the refresh bit 0x8; with mask 0x4, 0x4 & 0xc is 0x4
        // and the header receives the view model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setViewModel(viewModel);
        }
        // Runs the header's pass after its variables were set, so those values reach its views
        // within this same call.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): component
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
