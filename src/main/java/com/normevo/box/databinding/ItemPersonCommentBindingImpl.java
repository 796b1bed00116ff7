/*
 * Binds a CommentInfo to the comment row by handing the avatar, nickname, creation time,
 * referenced forum thread and comment content each to a MainBindingAdapterKt helper. One click
 * listener serves both the avatar and the thread summary. Setters record a dirty bit (0x1
 * listener, 0x2 view model, 0x4 full invalidation) under the lock and request a rebind.
 * executeBindings takes and clears the bits and refreshes only the affected views. No observable
 * fields are registered, so changes inside a CommentInfo appear only when the view model is set
 * again or the binding is invalidated.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.content.CommentInfo;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.sdk.data.AwUserInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.util.Date;

public class ItemPersonCommentBindingImpl extends ItemPersonCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is mapped by id; all seven slots come from the layout's bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    @NonNull
    public final QMUIRoundLinearLayout mboundView0;
    @NonNull
    public final TextView mboundView4;

    public ItemPersonCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemPersonCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never handling a slot. Slot 6 becomes
        // text, and slot 4 becomes the content view mboundView4.
        super(bindingComponent, root, 0, (QMUIRadiusImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[6],
                (QMUIRoundFrameLayout) bindings[5], (TextView) bindings[3]);
        this.avatar.setTag(null);
        this.mboundView0 = (QMUIRoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nickname.setTag(null);
        this.text.setTag(null);
        this.threadSummary.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks 0x5 and 0x6, so one invalidation reapplies the
            // listener and all content.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Uses the same variable ids as ItemGameBindingImpl: 12 for the listener and 19 for the
        // view model; any other id returns false.
        if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (19 == variableId) {
            setViewModel((CommentInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CommentInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        String viewModelUserAvatar = null;
        ForumBoardThread viewModelForumBoardThread = null;
        Date viewModelCreateAt = null;
        AwUserInfo viewModelUser = null;
        CommentInfo viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model every read stays null, and the adapters receive nulls, so
                // they decide how an empty row looks.
                if (viewModel != null) {
                    // read viewModel.createAt
                    viewModelCreateAt = viewModel.getCreateAt();
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                    // read viewModel.forumBoardThread
                    viewModelForumBoardThread = viewModel.getForumBoardThread();
                }


                if (viewModelUser != null) {
                    // read viewModel.user.avatar
                    viewModelUserAvatar = viewModelUser.getAvatar();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatar.setOnClickListener(onClickListener);
            // The same listener instance serves both views; the clicked View argument is what
            // tells them apart.
            this.threadSummary.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            MainBindingAdapterKt.bindAvatar(this.avatar, viewModelUserAvatar, false);
            // mboundView4 receives the whole CommentInfo, while text receives only the forum
            // thread.
            MainBindingAdapterKt.bindPersonCommentContent(this.mboundView4, viewModel);
            MainBindingAdapterKt.bindNickname(this.nickname, viewModelUser);
            MainBindingAdapterKt.bindThreadSummary(this.text, viewModelForumBoardThread);
            MainBindingAdapterKt.bindRelativeTime(this.time, viewModelCreateAt);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered with updateRegistration, so no field change
        // can mark a binding stale.
        return false;
    }
}
