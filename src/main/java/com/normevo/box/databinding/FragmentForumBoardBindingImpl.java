/*
 * Binds the forum board screen's views to a board fragment and its view model. The setters and the
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the view-model values whose bits are set,
 * and pushes them into the views. Four observed sources occupy local field slots 0 to 3. The
 * follow state is re-registered each time the board value is read, because it hangs off whichever
 * board object the live data holds at that moment. Clicks go through small cached listener objects
 * that forward to the fragment.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.funbox.R;

@SuppressWarnings("unchecked")
public class FragmentForumBoardBindingImpl extends FragmentForumBoardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 10 to 13 of the bindings
        // array, after the tagged views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView9;
    // variables
    public OnClickListenerImpl mComponentOnClickFollowAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on the first bind with a non-null component and then kept,
     * so later rebinds only change the fragment they forward to.
     */
    public OnClickListenerImpl1 mComponentOnClickPublishThreadAndroidViewViewOnClickListener;

    /**
     * Collects 14 views (slots 0 to 13) from the inflated tree into an array, indexed by their tag
     * numbers and the sViewsWithIds entries, and hands that array to the main constructor.
     */
    public FragmentForumBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentForumBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the number of local observable slots, which matches the four cases in
        // onFieldChange; slots 10 to 13 are the id-only views and the rest are views with
        // expressions.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[13]
            );
        // Clears the tags mapBindings used to locate these views, so the lookup markers do not
        // stay on them.
        this.data.setTag(null);
        this.follow.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        this.toolbarFollow.setTag(null);
        this.toolbarTitle.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them, leaving only bit 0x40; that single bit
     * reaches every branch in executeBindings because each mask tested there contains 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by id: 3 and 19 are the ids that setComponent and setViewModel report through
     * notifyPropertyChanged. Any other id leaves the binding unchanged and returns false, so the
     * caller knows the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.community.board.ForumBoardFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.community.board.ForumBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which only the listener branches (mask 0x50) test, so replacing the fragment
     * rewires the click handlers without re-reading any view-model data.
     */
    public void setComponent(@Nullable com.normevo.box.module.home.community.board.ForumBoardFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, which every view-model mask (0x61, 0x62, 0x6c, 0x64) includes, so a new view
     * model causes all of its live data to be re-read and re-registered.
     */
    public void setViewModel(@Nullable com.normevo.box.module.home.community.board.ForumBoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called when an observed source changes; localFieldId is the slot that executeBindings gave
     * to updateLiveDataRegistration or updateRegistration. A true return tells the caller the
     * binding is now dirty; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLAllowPublishThread((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLCollapsed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLForumBoard((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoard>) object, fieldId);
            case 3 :
                return onChangeViewModelLForumBoardIsFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole value changed, counts; bit 0x1 drives just the visibility
     * of the publish button.
     */
    private boolean onChangeViewModelLAllowPublishThread(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLAllowPublishThread, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the visibility of mboundView6.
     */
    private boolean onChangeViewModelLCollapsed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the board and refreshes the text, the images and the follow buttons.
     */
    private boolean onChangeViewModelLForumBoard(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoard> ViewModelLForumBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only under mask 0x6c. A follow toggle therefore re-reads isFollowed and
     * updates the two follow buttons, while the title and the images, which sit under 0x64, are
     * left as they are.
     */
    private boolean onChangeViewModelLForumBoardIsFollowed(androidx.databinding.ObservableBoolean ViewModelLForumBoardIsFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and zeroes them under the lock, so a change that arrives during the
     * bind sets fresh bits for the next pass. Example: a follow toggle leaves only 0x8. Masks 0x6f
     * and 0x6c match it, while 0x61, 0x62, 0x64 and 0x50 do not, so only the board and its
     * isFollowed are read and only follow and toolbarFollow are updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.home.community.board.ForumBoardFragment Component = mComponent;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLAllowPublishThread = null;
        boolean ViewModelLAllowPublishThreadGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLCollapsed = null;
        boolean ViewModelLCollapsedGetValue = false;
        boolean viewModelLForumBoardIsFollowedGet = false;
        java.lang.String viewModelLForumBoardTitle = null;
        com.normevo.box.module.home.community.board.ForumBoardViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<com.normevo.box.data.bean.forum.ForumBoard> ViewModelLForumBoard = null;
        java.lang.String viewModelLForumBoardIconString = null;
        java.lang.String viewModelLForumBoardBannerString = null;
        com.normevo.box.data.bean.forum.ForumBoard javaLangObjectNullObject = null;
        androidx.databinding.ObservableBoolean viewModelLForumBoardIsFollowed = null;
        OnClickListenerImpl ComponentOnClickFollowAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 ComponentOnClickPublishThreadAndroidViewViewOnClickListener = null;

        // Runs on bit 0x10 (component) or bit 0x40 (full rebind).
        if ((dirtyFlags & 0x50L) != 0) {

            // With a null component both listeners stay null, so the setOnClickListener calls
            // further down clear the handlers.
            if(Component != null) {
                // read Component::onClickFollow
                ComponentOnClickFollowAndroidViewViewOnClickListener = mComponentOnClickFollowAndroidViewViewOnClickListener;
                if (mComponentOnClickFollowAndroidViewViewOnClickListener == null) {
                    ComponentOnClickFollowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mComponentOnClickFollowAndroidViewViewOnClickListener = ComponentOnClickFollowAndroidViewViewOnClickListener;
                }
                // setValue returns null for a null fragment; otherwise it returns the same cached
                // listener.
                ComponentOnClickFollowAndroidViewViewOnClickListener = ComponentOnClickFollowAndroidViewViewOnClickListener.setValue(Component);
                // read Component::onClickPublishThread
                ComponentOnClickPublishThreadAndroidViewViewOnClickListener = mComponentOnClickPublishThreadAndroidViewViewOnClickListener;
                if (mComponentOnClickPublishThreadAndroidViewViewOnClickListener == null) {
                    ComponentOnClickPublishThreadAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mComponentOnClickPublishThreadAndroidViewViewOnClickListener = ComponentOnClickPublishThreadAndroidViewViewOnClickListener;
                }
                ComponentOnClickPublishThreadAndroidViewViewOnClickListener = ComponentOnClickPublishThreadAndroidViewViewOnClickListener.setValue(Component);
            }
        }
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.mLAllowPublishThread
                        ViewModelLAllowPublishThread = ViewModel.getLAllowPublishThread();
                    }
                    // Registering even a null live data in slot 0 drops the observer on any
                    // earlier source, so a replaced view model stops triggering updates. A null
                    // live data or a null value unboxes to false.
                    updateLiveDataRegistration(0, ViewModelLAllowPublishThread);


                    // read ViewModel.mLAllowPublishThread.getValue()
                    ViewModelLAllowPublishThreadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLAllowPublishThread != null ? ViewModelLAllowPublishThread.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.mLCollapsed
                        ViewModelLCollapsed = ViewModel.getLCollapsed();
                    }
                    // Follows the same pattern in slot 1: a missing live data or a missing value
                    // counts as false.
                    updateLiveDataRegistration(1, ViewModelLCollapsed);


                    // read ViewModel.mLCollapsed.getValue()
                    ViewModelLCollapsedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLCollapsed != null ? ViewModelLCollapsed.getValue() : null);
            }
            if ((dirtyFlags & 0x6cL) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.mLForumBoard
                        ViewModelLForumBoard = ViewModel.getLForumBoard();
                    }
                    updateLiveDataRegistration(2, ViewModelLForumBoard);


                    // With a null board, the title, icon and banner stay null and isFollowed stays
                    // false, and those values are still pushed to the views below.
                    if (ViewModelLForumBoard != null) {
                        // read ViewModel.mLForumBoard.getValue()
                        javaLangObjectNullObject = ViewModelLForumBoard.getValue();
                    }


                    if ((dirtyFlags & 0x64L) != 0) {

                            if (javaLangObjectNullObject != null) {
                                // read ViewModel.mLForumBoard.getValue().title
                                viewModelLForumBoardTitle = javaLangObjectNullObject.getTitle();
                                // read ViewModel.mLForumBoard.getValue().icon
                                viewModelLForumBoardIconString = javaLangObjectNullObject.getIcon();
                                // read ViewModel.mLForumBoard.getValue().banner
                                viewModelLForumBoardBannerString = javaLangObjectNullObject.getBanner();
                            }
                    }

                    if (javaLangObjectNullObject != null) {
                        // read ViewModel.mLForumBoard.getValue().isFollowed
                        viewModelLForumBoardIsFollowed = javaLangObjectNullObject.isFollowed();
                    }
                    // isFollowed belongs to the current board object, so it is re-registered in
                    // slot 3 on every read. When the board changes, the old board's flag stops
                    // being observed and the new board's flag starts.
                    updateRegistration(3, viewModelLForumBoardIsFollowed);


                    if (viewModelLForumBoardIsFollowed != null) {
                        // read ViewModel.mLForumBoard.getValue().isFollowed.get()
                        viewModelLForumBoardIsFollowedGet = viewModelLForumBoardIsFollowed.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Title, icon and banner are pushed together whenever the board or the view model
            // changed; the same title feeds both title and toolbarTitle.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindForumBoardDataText(this.data, javaLangObjectNullObject);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelLForumBoardIconString);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.mboundView1, viewModelLForumBoardBannerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelLForumBoardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelLForumBoardTitle);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // The body and toolbar follow buttons always show the same state.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindFollowForumBoardButton(this.follow, viewModelLForumBoardIsFollowedGet);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindFollowForumBoardButton(this.toolbarFollow, viewModelLForumBoardIsFollowedGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // One follow listener serves both follow and toolbarFollow; mboundView9 gets the
            // publish handler.
            this.follow.setOnClickListener(ComponentOnClickFollowAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(ComponentOnClickPublishThreadAndroidViewViewOnClickListener);
            this.toolbarFollow.setOnClickListener(ComponentOnClickFollowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // isShow receives the collapsed flag for mboundView6 and the publish permission for
            // mboundView9.
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView6, ViewModelLCollapsedGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView9, ViewModelLAllowPublishThreadGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment this listener forwards to; setValue replaces it on each rebind.
         */
        public com.normevo.box.module.home.community.board.ForumBoardFragment value;
        /**
         * Returning null for a null fragment lets executeBindings attach no listener at all
         * instead of one with no target.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.home.community.board.ForumBoardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                value.onClickFollow(arg0);
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl, but forwards clicks to onClickPublishThread.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.normevo.box.module.home.community.board.ForumBoardFragment value;
        public OnClickListenerImpl1 setValue(com.normevo.box.module.home.community.board.ForumBoardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                value.onClickPublishThread(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.mLAllowPublishThread
        flag 1 (0x2L): ViewModel.mLCollapsed
        flag 2 (0x4L): ViewModel.mLForumBoard
        flag 3 (0x8L): ViewModel.mLForumBoard.isFollowed
        flag 4 (0x10L): Component
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
