/*
 * Implements the person layout binding. It fills the header and toolbar from the view model's
 * user-info LiveData, toggles a constraint layout from its collapsed LiveData, and wires both
 * follow buttons to the fragment's onClickFollow. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings reads and clears
 * those bits and updates just the views whose mask matches. One cached OnClickListenerImpl holds
 * the current fragment, so rebinding does not allocate a new listener each time.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class FragmentPersonBindingImpl extends FragmentPersonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions take slots 10 to 13; slots 0 to 9 are the views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    public OnClickListenerImpl mComponentOnClickFollowAndroidViewViewOnClickListener;

    public FragmentPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0 to 13 read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots are reserved: 0 for user info and 1 for the collapsed flag, matching
        // onFieldChange and the registration calls.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[13]
            );
        this.follow.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        this.toolbarFollow.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Construction starts with the full-invalidation bit, so the first pass also runs the
        // follow-button setup that only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask executeBindings tests (0x14, 0x19, 0x1a, 0x10),
                // so setting it alone refreshes everything.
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
        // Id 3 routes to setComponent and id 19 to setViewModel; anything else returns false.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.person.PersonFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.person.PersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.person.PersonFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x4 only affects the click listener on the two follow buttons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.person.PersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 triggers both the user-info and collapsed blocks, which re-fetch the
            // LiveData objects from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLUserInfo((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelLCollapsed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLUserInfo(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelLUserInfo, int fieldId) {
        // A fieldId of 0 sets bit 0x1; other ids return false without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLCollapsed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so updates that arrive during the
        // view pass set new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String likedByCount = null;
        java.lang.String followByCount = null;
        java.lang.String followUserCount = null;
        java.lang.String avatar = null;
        java.lang.Long followForumBoardThreadLikedByCountGetValue = null;
        java.lang.Long followUserCountGetValue = null;
        java.lang.Long followByCountGetValue = null;
        com.normevo.box.module.person.PersonFragment component = mComponent;
        OnClickListenerImpl componentOnClickFollowAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<com.normevo.sdk.data.AwUserInfo> viewModelLUserInfo = null;
        com.normevo.sdk.data.AwUserInfo viewModelLUserInfoGetValue = null;
        com.normevo.box.module.person.PersonViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLCollapsed = null;
        boolean collapsed = false;
        java.lang.Boolean viewModelLCollapsedGetValue = null;

        // Mask 0x14 means a new component or a full invalidation. With a null component the local
        // listener stays null, so both buttons lose their click handler.
        if ((dirtyFlags & 0x14L) != 0) {

                if (component != null) {
                    // read component::onClickFollow, reusing the cached listener
                    if (mComponentOnClickFollowAndroidViewViewOnClickListener == null) {
                        mComponentOnClickFollowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null fragment, setValue returns the same cached instance, so only
                    // its target changes between passes.
                    componentOnClickFollowAndroidViewViewOnClickListener = mComponentOnClickFollowAndroidViewViewOnClickListener.setValue(component);
                }
        }
        // Mask 0x19 covers a user-info change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lUserInfo
                    viewModelLUserInfo = viewModel.getLUserInfo();
                }
                // Slot 0 now observes the current user-info LiveData, so its later changes arrive
                // as onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelLUserInfo);


                if (viewModelLUserInfo != null) {
                    // read viewModel.lUserInfo.getValue()
                    viewModelLUserInfoGetValue = viewModelLUserInfo.getValue();
                }


                // When there is no user info, every extracted field stays null.
                if (viewModelLUserInfoGetValue != null) {
                    // read viewModel.lUserInfo.getValue().avatar
                    avatar = viewModelLUserInfoGetValue.getAvatar();
                    // read viewModel.lUserInfo.getValue().followByCount
                    followByCountGetValue = viewModelLUserInfoGetValue.getFollowByCount();
                    // read viewModel.lUserInfo.getValue().followUserCount
                    followUserCountGetValue = viewModelLUserInfoGetValue.getFollowUserCount();
                    // read viewModel.lUserInfo.getValue().forumBoardThreadLikedByCount
                    followForumBoardThreadLikedByCountGetValue = viewModelLUserInfoGetValue.getForumBoardThreadLikedByCount();
                }


                // read String.valueOf(safeUnbox(viewModel.lUserInfo.getValue().followByCount))
                followByCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(followByCountGetValue));
                // read String.valueOf(safeUnbox(viewModel.lUserInfo.getValue().followUserCount))
                followUserCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(followUserCountGetValue));
                // read String.valueOf(safeUnbox(viewModel.lUserInfo.getValue().forumBoardThreadLikedByCount))
                likedByCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(followForumBoardThreadLikedByCountGetValue));
        }
        // Mask 0x1a covers a collapsed change, a new view model or a full invalidation; a missing
        // value unboxes to false.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.lCollapsed
                    viewModelLCollapsed = viewModel.getLCollapsed();
                }
                // Slot 1 observes the collapsed LiveData, feeding onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelLCollapsed);


                if (viewModelLCollapsed != null) {
                    // read viewModel.lCollapsed.getValue()
                    viewModelLCollapsedGetValue = viewModelLCollapsed.getValue();
                }


                // read safeUnbox(viewModel.lCollapsed.getValue())
                collapsed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLCollapsedGetValue);
        }
        // Only a full invalidation runs this block, so both follow buttons get their setup with
        // true then, and not on later data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindFollowForumBoardButton(this.follow, true);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindFollowForumBoardButton(this.toolbarFollow, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both follow buttons share one listener, so a click on either calls onClickFollow
            // with the pressed view.
            this.follow.setOnClickListener(componentOnClickFollowAndroidViewViewOnClickListener);
            this.toolbarFollow.setOnClickListener(componentOnClickFollowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: when only user info changes, the flags are 0x1. That matches 0x19 but not
            // 0x1a, 0x14 or 0x10, so only this block and the user-info block above run.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAvatar(this.icon, avatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, followUserCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, followByCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, likedByCount);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindNickname(this.title, viewModelLUserInfoGetValue);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindNickname(this.toolbarTitle, viewModelLUserInfoGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView7, collapsed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that clicks are forwarded to. onClick calls straight into it, so the
         * listener is only handed out when setValue received a non-null fragment.
         */
        public com.normevo.box.module.person.PersonFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.person.PersonFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller clear the click listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
             value.onClickFollow(view); 
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lUserInfo
        flag 1 (0x2L): viewModel.lCollapsed
        flag 2 (0x4L): component
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
