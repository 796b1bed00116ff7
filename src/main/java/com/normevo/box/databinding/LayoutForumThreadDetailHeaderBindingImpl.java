/*
 * Fills the thread detail header from the view model's oForumThread LiveData and the detail
 * fragment: avatar, nickname, relative time, title, tags, rich content and support count, plus
 * click listeners that forward to the fragment. Three observed slots track changing inputs, and
 * each change sets its own dirty bit: slot 0 holds the thread's isSupport ObservableBoolean, slot
 * 1 its like-count ObservableInt and slot 2 the oForumThread LiveData. executeBindings snapshots
 * and clears the bits under the lock and re-points the slots at whatever objects are current. It
 * then reads only the values the set bits need and writes views in groups chosen by bit masks.
 * Every mask contains the catch-all bit 0x20, so the first pass writes everything.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.adapter.MainBindingAdapterKt;

public class LayoutForumThreadDetailHeaderBindingImpl extends LayoutForumThreadDetailHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Shows the thread title and is hidden when the title is null or empty.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Takes the support click, which is forwarded to the fragment's onClickSupport.
     */
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView7;
    // listeners
    public OnClickListenerImpl mComponentOnClickSupportAndroidViewViewOnClickListener;
    /**
     * Listener wrappers are created once and kept here, so later rebinds only swap the fragment
     * they hold.
     */
    public OnClickListenerImpl1 mComponentOnClickGotoPersonAndroidViewViewOnClickListener;

    public LayoutForumThreadDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 views indexed 0 to 8; the other constructor reads exactly those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutForumThreadDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is isSupport, 1 is the like count and 2 is the oForumThread
        // LiveData.
        super(bindingComponent, root, 3
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.nickname.setTag(null);
        this.supportCount.setTag(null);
        this.tag.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask used in executeBindings, so the next pass rewrites
                // every view.
                mDirtyFlags = 0x20L;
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
        // 3 routes to the fragment and 19 to the view model; any other id returns false.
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

    public void setComponent(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x8 is in masks 0x28 and 0x3c, so a new fragment refreshes both click listeners
            // and the content block, which receives the fragment too.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every thread mask, so a new view model rereads the thread and
            // re-points all three slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOForumThreadIsSupport((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOForumThreadForumBoardThreadLikeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelOForumThread((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.content.ForumBoardThread>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOForumThreadIsSupport(androidx.databinding.ObservableBoolean ViewModelOForumThreadIsSupport, int fieldId) {
        // Each slot handler accepts only fieldId 0, the whole-value change, and sets its own bit:
        // 0x1 for support, 0x2 for like count and 0x4 for the thread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOForumThreadForumBoardThreadLikeCount(androidx.databinding.ObservableInt ViewModelOForumThreadForumBoardThreadLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOForumThread(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.content.ForumBoardThread> ViewModelOForumThread, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new thread value hits the 0x34, 0x3c and 0x37 groups; the click listeners
                    // are not rebuilt because 0x4 is outside 0x28.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        com.normevo.box.module.thread.detail.ForumThreadDetailFragment component = mComponent;
        java.lang.String viewModelOForumThreadUserAvatar = null;
        boolean viewModelOForumThreadForumBoardThreadTitleNotEmpty = false;
        boolean viewModelOForumThreadForumBoardThreadTagNotNull = false;
        boolean viewModelOForumThreadNotNull = false;
        java.util.Date viewModelOForumThreadForumBoardThreadCreateAt = null;
        java.util.List<com.normevo.box.data.bean.forum.ForumTag> viewModelOForumThreadForumBoardThreadTag = null;
        java.lang.String viewModelOForumThreadForumBoardThreadTitle = null;
        android.view.View.OnClickListener componentMOnClickListener = null;
        boolean viewModelOForumThreadIsSupport = false;
        com.normevo.sdk.data.AwUserInfo viewModelOForumThreadForumBoardThreadUser = null;
        boolean viewModelOForumThreadForumBoardThreadTagIsEmpty = false;
        int viewModelOForumThreadForumBoardThreadLikeCount = 0;
        com.normevo.box.module.thread.detail.ForumThreadDetailViewModel viewModel = mViewModel;
        OnClickListenerImpl componentOnClickSupportAndroidViewViewOnClickListener = null;
        java.util.List viewModelOForumThreadForumBoardThreadContent = null;
        boolean viewModelOForumThreadForumBoardThreadTagShow = false;
        OnClickListenerImpl1 componentOnClickGotoPersonAndroidViewViewOnClickListener = null;

        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive mid-pass set fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelOForumThreadIsSupport1 = null;
        androidx.databinding.ObservableInt viewModelOForumThreadForumBoardThreadLikeCount1 = null;
        com.normevo.box.data.bean.content.ForumBoardThread viewModelOForumThread = null;
        androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.content.ForumBoardThread> viewModelOForumThread1 = null;
        // 0x3c covers thread, fragment, view model and catch-all; the fragment's mOnClickListener
        // is read here because bindContent takes it along with the fragment.
        if ((dirtyFlags & 0x3cL) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {
                // With no fragment both listener locals stay null, so the avatar and support
                // button get null listeners.
                if (component != null) {
                    // read component::onClickSupport
                    componentOnClickSupportAndroidViewViewOnClickListener = mComponentOnClickSupportAndroidViewViewOnClickListener;
                    if ((componentOnClickSupportAndroidViewViewOnClickListener == null)) {
                        componentOnClickSupportAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mComponentOnClickSupportAndroidViewViewOnClickListener = componentOnClickSupportAndroidViewViewOnClickListener;
                    }
                    // setValue points the cached wrapper at the current fragment and returns it,
                    // or null when the fragment is null.
                    componentOnClickSupportAndroidViewViewOnClickListener = componentOnClickSupportAndroidViewViewOnClickListener.setValue(component);
                    // read component::onClickGotoPerson
                    componentOnClickGotoPersonAndroidViewViewOnClickListener = mComponentOnClickGotoPersonAndroidViewViewOnClickListener;
                    if ((componentOnClickGotoPersonAndroidViewViewOnClickListener == null)) {
                        componentOnClickGotoPersonAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mComponentOnClickGotoPersonAndroidViewViewOnClickListener = componentOnClickGotoPersonAndroidViewViewOnClickListener;
                    }
                    componentOnClickGotoPersonAndroidViewViewOnClickListener = componentOnClickGotoPersonAndroidViewViewOnClickListener.setValue(component);
                }
            }
            if (component != null) {
                // read component.mOnClickListener
                componentMOnClickListener = component.getMOnClickListener();
            }
        }
        // 0x3f covers every input bit except the tag-derived ones, so even a like-count change
        // passes here and slot 2 is re-pointed.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.oForumThread
                    viewModelOForumThread1 = viewModel.getOForumThread();
                }
                // Re-points slot 2 at the current view model's LiveData, or at null when there is
                // no view model, so a replaced source no longer triggers rebinds.
                updateLiveDataRegistration(2, viewModelOForumThread1);


                if (viewModelOForumThread1 != null) {
                    // read viewModel.oForumThread.value
                    viewModelOForumThread = viewModelOForumThread1.getValue();
                }


                // 0x34 leaves out the two field slots, so a support or like-count change skips
                // these reads and their view writes.
                if((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.oForumThread.value != null
                        viewModelOForumThreadNotNull = (viewModelOForumThread) != (null);


                    if (viewModelOForumThread != null) {
                        // read viewModel.oForumThread.value.createAt
                        viewModelOForumThreadForumBoardThreadCreateAt = viewModelOForumThread.getCreateAt();
                        // read viewModel.oForumThread.value.tag
                        viewModelOForumThreadForumBoardThreadTag = viewModelOForumThread.getTag();
                        // read viewModel.oForumThread.value.title
                        viewModelOForumThreadForumBoardThreadTitle = viewModelOForumThread.getTitle();
                        // read viewModel.oForumThread.value.user
                        viewModelOForumThreadForumBoardThreadUser = viewModelOForumThread.getUser();
                    }


                    // read viewModel.oForumThread.value.tag != null
                    viewModelOForumThreadForumBoardThreadTagNotNull = (viewModelOForumThreadForumBoardThreadTag) != (null);


                    // These bits live only in the local copy; 0x80 is checked below before isEmpty
                    // is called on the list.
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelOForumThreadForumBoardThreadTagNotNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read !TextUtils.isEmpty(viewModel.oForumThread.value.title)
                    viewModelOForumThreadForumBoardThreadTitleNotEmpty = !android.text.TextUtils.isEmpty(viewModelOForumThreadForumBoardThreadTitle);


                    if (viewModelOForumThreadForumBoardThreadUser != null) {
                        // read viewModel.oForumThread.value.user.avatar
                        viewModelOForumThreadUserAvatar = viewModelOForumThreadForumBoardThreadUser.getAvatar();
                    }
                }
            if((dirtyFlags & 0x3cL) != 0) {

                if (viewModelOForumThread != null) {
                    // read viewModel.oForumThread.value.content
                    viewModelOForumThreadForumBoardThreadContent = viewModelOForumThread.getContent();
                }
            }
            // 0x37 adds the support and like-count bits to the thread group, because the support
            // count depends on both observables.
            if((dirtyFlags & 0x37L) != 0) {

                    if (viewModelOForumThread != null) {
                        // read viewModel.oForumThread.value.isSupport
                        viewModelOForumThreadIsSupport1 = viewModelOForumThread.isSupport();
                        // read viewModel.oForumThread.value.forumBoardThreadLikeCount
                        viewModelOForumThreadForumBoardThreadLikeCount1 = viewModelOForumThread.getForumBoardThreadLikeCount();
                    }
                // Re-points slots 0 and 1 at the current thread's observables; with no thread both
                // become null and stop reporting.
                updateRegistration(0, viewModelOForumThreadIsSupport1);
                updateRegistration(1, viewModelOForumThreadForumBoardThreadLikeCount1);


                if((dirtyFlags & 0x35L) != 0) {

                    if (viewModelOForumThreadIsSupport1 != null) {
                        // read viewModel.oForumThread.value.isSupport.get()
                        viewModelOForumThreadIsSupport = viewModelOForumThreadIsSupport1.get();
                    }
                }
                if((dirtyFlags & 0x36L) != 0) {

                    if (viewModelOForumThreadForumBoardThreadLikeCount1 != null) {
                        // read viewModel.oForumThread.value.forumBoardThreadLikeCount.get()
                        viewModelOForumThreadForumBoardThreadLikeCount = viewModelOForumThreadForumBoardThreadLikeCount1.get();
                    }
                }
            }
        }
        // Example: an empty tag list is not null, so it sets 0x80, isEmpty gives true and show
        // becomes false. A null list sets 0x40 instead, this block is skipped, and the ternary
        // below gives false. A one-item list gives show true.
        if ((dirtyFlags & 0x80L) != 0) {

            if (viewModelOForumThreadForumBoardThreadTag != null) {
                // read viewModel.oForumThread.value.tag.isEmpty()
                viewModelOForumThreadForumBoardThreadTagIsEmpty = viewModelOForumThreadForumBoardThreadTag.isEmpty();
            }
            // read !viewModel.oForumThread.value.tag.isEmpty()
            viewModelOForumThreadForumBoardThreadTagShow = (!viewModelOForumThreadForumBoardThreadTagIsEmpty);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // read viewModel.oForumThread.value.tag != null ? !viewModel.oForumThread.value.tag.isEmpty() : false
            viewModelOForumThreadForumBoardThreadTagShow = (viewModelOForumThreadForumBoardThreadTagNotNull ? viewModelOForumThreadForumBoardThreadTagShow : false);
        }
        // Listeners are reassigned only when the fragment changes or on the catch-all pass.
        if ((dirtyFlags & 0x28L) != 0) {

            this.avatar.setOnClickListener(componentOnClickGotoPersonAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(componentOnClickSupportAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            MainBindingAdapterKt.bindAvatar(this.avatar, viewModelOForumThreadUserAvatar, false);
            // The whole header is hidden while oForumThread holds null, and the adapters below
            // then receive nulls and false.
            MainBindingAdapterKt.isShow(this.mboundView0, viewModelOForumThreadNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOForumThreadForumBoardThreadTitle);
            MainBindingAdapterKt.isShow(this.mboundView5, viewModelOForumThreadForumBoardThreadTitleNotEmpty);
            MainBindingAdapterKt.bindNickname(this.nickname, viewModelOForumThreadForumBoardThreadUser);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindTags(this.tag, viewModelOForumThreadForumBoardThreadTag);
            MainBindingAdapterKt.isShow(this.tag, viewModelOForumThreadForumBoardThreadTagShow);
            MainBindingAdapterKt.bindRelativeTime(this.time, viewModelOForumThreadForumBoardThreadCreateAt);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Content is rebuilt with the fragment's own mOnClickListener and the fragment itself.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindContent(this.contentLayout, viewModelOForumThreadForumBoardThreadContent, componentMOnClickListener, component);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // Passes the observable objects rather than their values. Example: a like-count change
            // sets only 0x2, which reaches this call through 0x37 and skips every other write
            // group.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSupportCountText(this.supportCount, viewModelOForumThreadForumBoardThreadLikeCount1, viewModelOForumThreadIsSupport1);
        }
    }
    /**
     * A reusable click wrapper that forwards to onClickSupport on the fragment it holds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.thread.detail.ForumThreadDetailFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.thread.detail.ForumThreadDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // It is attached to a view only when setValue received a non-null fragment.
            this.value.onClickSupport(arg0); 
        }
    }
    /**
     * Same pattern, forwarding avatar clicks to onClickGotoPerson.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.normevo.box.module.thread.detail.ForumThreadDetailFragment value;
        public OnClickListenerImpl1 setValue(com.normevo.box.module.thread.detail.ForumThreadDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGotoPerson(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oForumThread.value.isSupport
        flag 1 (0x2L): viewModel.oForumThread.value.forumBoardThreadLikeCount
        flag 2 (0x4L): viewModel.oForumThread
        flag 3 (0x8L): component
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.oForumThread.value.tag == null
        flag 7 (0x80L): viewModel.oForumThread.value.tag != null
    flag mapping end*/
}
