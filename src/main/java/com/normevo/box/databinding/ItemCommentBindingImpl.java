/*
 * Binds one comment row: a CommentInfo and a click listener are pushed into an avatar image and
 * three text views. Each setter stores its value, sets a bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views tied to them. Bit 0x1 covers the listener, 0x2 covers the comment, and 0x4 is set by
 * invalidateAll so that both groups refresh.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    /**
     * Both tables are null because the layout includes no other layouts and no view is looked up
     * by id alone, so every view is found through its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array in which slot 0 is the root ConstraintLayout and slots
        // 1 to 4 go to the base constructor. The local field count of 0 means no observable fields
        // are watched, which is why onFieldChange always returns false.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.text.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, and replaces them with just 0x4, so
        // the first executeBindings fills every view.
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
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 12 routes to setOnClickListener and 19 to setViewModel. Any other id is refused
            // by returning false, and a value of the wrong type fails the cast with
            // ClassCastException.
            if (12 == variableId) {
                setOnClickListener((android.view.View.OnClickListener) variable);
            }
            else if (19 == variableId) {
                setViewModel((com.normevo.box.data.bean.content.CommentInfo) variable);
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
        // Observers of property 12 are told first, while the view update itself waits for the
        // requested executeBindings pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.content.CommentInfo ViewModel) {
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
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelContent = null;
        com.normevo.sdk.data.AwUserInfo viewModelUser = null;
        java.util.Date viewModelCreateAt = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String viewModelUserAvatar = null;
        com.normevo.box.data.bean.content.CommentInfo viewModel = mViewModel;

        // 0x6 means the comment changed or everything was invalidated. With a null comment all
        // four values stay null and the adapters receive nulls; with a comment but no user, the
        // avatar URL stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.createAt
                    viewModelCreateAt = viewModel.getCreateAt();
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                if (viewModelUser != null) {
                    // read viewModel.user.avatar
                    viewModelUserAvatar = viewModelUser.getAvatar();
                }
        }
        // Example: only setOnClickListener ran, so the bits are 0x1. Then 0x1 & 0x5 is nonzero and
        // the avatar gets the listener, while 0x1 & 0x6 is zero, so the text views keep their
        // content.
        if ((dirtyFlags & 0x5L) != 0) {

            this.avatar.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAvatar(this.avatar, viewModelUserAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindNickname(this.nickname, viewModelUser);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCommentContent(this.text, viewModelContent);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindRelativeTime(this.time, viewModelCreateAt);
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
