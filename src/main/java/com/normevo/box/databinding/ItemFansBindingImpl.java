/*
 * Binds one follower row: an AwUserInfo fills the avatar and nickname, one click listener is
 * shared by the avatar and the follow button, and the follow button is set up with a constant
 * argument. Each setter stores its value, sets a dirty bit under the lock and requests a rebind.
 * executeBindings consumes the bits and updates only the matching views. Bit 0x1 is the listener,
 * 0x2 is the user and 0x4 is the full invalidate.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFansBindingImpl extends ItemFansBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root ConstraintLayout, and 1, 2 and 3 hold the
        // avatar, nickname and follow button as passed below. No view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.follow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        // Leaves only 0x4 set, which is the one bit that reaches every branch of executeBindings,
        // including the follow-button setup.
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
        boolean variableSet = true;
            // Ids 12 and 19 reach the setters, and any other id returns false. A value of the
            // wrong type fails the cast.
            if (12 == variableId) {
                setOnClickListener((android.view.View.OnClickListener) variable);
            }
            else if (19 == variableId) {
                setViewModel((com.normevo.sdk.data.AwUserInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.sdk.data.AwUserInfo ViewModel) {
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
        // Copying and clearing under the lock keeps a concurrent setter's bit for the next pass
        // instead of dropping it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String viewModelAvatar = null;
        com.normevo.sdk.data.AwUserInfo viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null user leaves the avatar URL null, and the nickname adapter still receives
                // the null user itself.
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same listener object goes to both views, so a handler can only tell them apart
            // by the View it is given.
            this.avatar.setOnClickListener(onClickListener);
            this.follow.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAvatar(this.avatar, viewModelAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindNickname(this.nickname, viewModel);
        }
        // Only bit 0x4 reaches this branch, and neither setter sets it. So the follow button is
        // configured on the first pass and after each invalidateAll, never on a plain user or
        // listener change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindFollowPeopleButton(this.follow, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
