/*
 * Fills ItemSupportBinding by mapping the inflated views into an array, then pushes a
 * ForumThreadLike into them through the project's binding adapters. Setting the model or calling
 * invalidateAll marks bits in mDirtyFlags under a lock and requests a rebind. executeBindings
 * later snapshots and clears those bits and, if a relevant bit is set, reads the thread, user,
 * creation date and avatar and hands them to the four adapters. A missing model, thread or user
 * leaves the matching values null, and the adapters receive null.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemSupportBindingImpl extends ItemSupportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.support, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots: root at 0, avatar 1, nickname 2, time 3, thread
        // 4, support 5; the other constructor reads those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no observable field of the model is watched; only a new
        // model or an invalidation triggers a refresh.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags that marked views for lookup are cleared once mapped; support is skipped because it
        // was found by id rather than by tag.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.thread.setTag(null);
        this.time.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means everything is stale, which
                // executeBindings treats the same as a model change.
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
        // Id 19 is the only variable this layout accepts; any other id returns false and leaves
        // state untouched.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.forum.ForumThreadLike) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.forum.ForumThreadLike ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before scheduling the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel racing with this pass sets
            // fresh bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.data.bean.forum.ForumThreadLike viewModel = mViewModel;
        java.util.Date viewModelForumBoardThreadCreateAt = null;
        com.normevo.box.data.bean.content.ForumBoardThread viewModelForumBoardThread = null;
        java.lang.String viewModelUserAvatar = null;
        com.normevo.sdk.data.AwUserInfo viewModelUser = null;

        // Mask 0x3 covers both a new model (0x1) and a full invalidation (0x2); for example, after
        // setViewModel the snapshot is 0x1, so all four views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.forumBoardThread
                    viewModelForumBoardThread = viewModel.getForumBoardThread();
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }


                if (viewModelForumBoardThread != null) {
                    // read viewModel.forumBoardThread.createAt
                    viewModelForumBoardThreadCreateAt = viewModelForumBoardThread.getCreateAt();
                }
                if (viewModelUser != null) {
                    // read viewModel.user.avatar
                    viewModelUserAvatar = viewModelUser.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAvatar(this.avatar, viewModelUserAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindNickname(this.nickname, viewModelUser);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindThreadSummary(this.thread, viewModelForumBoardThread);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindRelativeTime(this.time, viewModelForumBoardThreadCreateAt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
