/*
 * Maps the inflated profile view tree into an array, tracks pending changes as bits in
 * mDirtyFlags, and copies view-model and fragment data into the views on each rebind. Setters and
 * the LiveData callbacks only set bits under the object lock and request a rebind. executeBindings
 * later takes and clears the mask and recomputes only the values whose bits are set. It
 * re-registers observers on whatever LiveData the current view model returns, then applies the
 * results to the views. The included sign binding is invalidated, given the same lifecycle owner
 * and executed together with this one, and one shared click listener forwards taps on eight views
 * to the fragment.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the view in slot 1 contains a layout_sign include, whose binding
        // goes into slot 11 of the 15-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_sign"},
            new int[] {11},
            new int[] {com.normevo.funbox.R.layout.layout_sign});
        // Views that have ids but no expressions go into slots 12 to 14, so the superclass
        // constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 12);
        sViewsWithIds.put(R.id.cl_menu, 13);
        sViewsWithIds.put(R.id.rv_task_center, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // listeners
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 15-element array. The second constructor then casts each
     * slot to the type it expects, so slot numbers here must match sIncludes and sViewsWithIds.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.normevo.box.databinding.LayoutSignBinding) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Views with binding expressions have their layout tags cleared once mapped. The id-only
        // views in slots 12 to 14 are left as they are.
        this.clTopContainer.setTag(null);
        this.ivAvater.setTag(null);
        this.llBottomContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrivAd.setTag(null);
        this.tvClickTip.setTag(null);
        this.tvExchangeCenter.setTag(null);
        this.tvMore.setTag(null);
        this.tvMyCoinTask.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSetting.setTag(null);
        // setRootTag ties this binding to root so it can be found from that view, and
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter or observer sets 0x40, and every mask in executeBindings (0x50, 0x61,
                // 0x62, 0x64, 0x67) contains it. So after invalidateAll, the next pass recomputes
                // and applies every value.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        icSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included sign layout also counts as pending here.
        if (icSign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 selects the fragment and 19 the view model. Any other id returns false,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.profile.ProfileFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is tested only by mask 0x50, so a new fragment rebinds the click listeners without
     * rereading any view-model data.
     */
    public void setComponent(@Nullable com.normevo.box.module.home.profile.ProfileFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies inside masks 0x61, 0x62 and 0x64. A new view model, or null, therefore rereads
     * all three LiveData values and moves each observer registration to the new objects.
     */
    public void setViewModel(@Nullable com.normevo.box.module.home.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * LiveData observers need a lifecycle owner to receive updates. The same owner is passed to
     * the included binding so both layouts use it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        icSign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration, and each slot sets one dirty bit:
        // 0 sets 0x1, 1 sets 0x2, 2 sets 0x4 and 3 sets 0x8. Returning true lets the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderMissionTask((androidx.lifecycle.MutableLiveData<com.normevo.kwhttp.data.task.MissionTask>) object, fieldId);
            case 1 :
                return onChangeViewModelLUserInfo((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelOtherMissionTasks((androidx.lifecycle.MutableLiveData<java.util.List<com.normevo.kwhttp.data.task.MissionTask>>) object, fieldId);
            case 3 :
                return onChangeIcSign((com.normevo.box.databinding.LayoutSignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderMissionTask(androidx.lifecycle.MutableLiveData<com.normevo.kwhttp.data.task.MissionTask> ViewModelHeaderMissionTask, int fieldId) {
        // Only fieldId 0, the id for a whole-value change, marks the bit; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLUserInfo(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelLUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherMissionTasks(androidx.lifecycle.MutableLiveData<java.util.List<com.normevo.kwhttp.data.task.MissionTask>> ViewModelOtherMissionTasks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcSign(com.normevo.box.databinding.LayoutSignBinding IcSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.home.profile.ProfileFragment component = mComponent;
        androidx.lifecycle.LiveData<java.util.List<com.normevo.kwhttp.data.task.MissionTask>> viewModelOtherMissionTasks = null;
        androidx.lifecycle.LiveData<com.normevo.kwhttp.data.task.MissionTask> viewModelHeaderMissionTask = null;
        com.normevo.box.module.home.profile.ProfileViewModel viewModel = mViewModel;
        com.normevo.kwhttp.data.task.MissionTask viewModelHeaderMissionTaskValue = null;
        androidx.lifecycle.LiveData<com.normevo.sdk.data.AwUserInfo> viewModelLUserInfo = null;
        boolean viewModelHeaderMissionTaskValueJavaLangObjectNull = false;
        android.view.View.OnClickListener componentHandleClickEventAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLUserInfoGetValueAvatar = null;
        java.util.List<com.normevo.kwhttp.data.task.MissionTask> viewModelOtherMissionTasksGetValue = null;
        com.normevo.sdk.data.AwUserInfo viewModelLUserInfoGetValue = null;
        int viewModelOtherMissionTasksGetValueSize = 0;
        boolean viewModelOtherMissionTasksGetValueSizeInt0 = false;
        int viewModelHeaderMissionTaskValueJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelOtherMissionTasksGetValueSizeInt0ViewGONEViewVISIBLE = 0;

        // Mask 0x50 means the component changed or a full invalidate happened. Mask 0x67 covers
        // any of the three LiveData bits, the view model bit or a full invalidate.
        if ((dirtyFlags & 0x50L) != 0) {

                // The listener object is created once and reused, and setValue swaps in the
                // current fragment. If component is null, the local stays null and the eight views
                // below get a null listener.
                if (component != null) {
                    // read component::handleClickEvent
                    componentHandleClickEventAndroidViewViewOnClickListener = (((mComponentHandleClickEventAndroidViewViewOnClickListener == null) ? (mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentHandleClickEventAndroidViewViewOnClickListener).setValue(component));
                }
        }
        if ((dirtyFlags & 0x67L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headerMissionTask
                        viewModelHeaderMissionTask = viewModel.getHeaderMissionTask();
                    }
                    // Registers slot 0 on the LiveData returned now, or on null, which drops the
                    // observer left on the previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelHeaderMissionTask);


                    if (viewModelHeaderMissionTask != null) {
                        // read viewModel.headerMissionTask.getValue()
                        viewModelHeaderMissionTaskValue = viewModelHeaderMissionTask.getValue();
                    }


                    // read (viewModel.headerMissionTask.getValue()) == (null)
                    viewModelHeaderMissionTaskValueJavaLangObjectNull = (viewModelHeaderMissionTaskValue) == (null);
                // A null header task gives View.GONE for the sign layout's root below, and any
                // non-null task gives View.VISIBLE. Bits 0x100 and 0x80 record which branch this
                // pass took.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelHeaderMissionTaskValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModel.headerMissionTask.getValue()) == (null) ? View.GONE : View.VISIBLE
                    viewModelHeaderMissionTaskValueJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelHeaderMissionTaskValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lUserInfo
                        viewModelLUserInfo = viewModel.getLUserInfo();
                    }
                    // Slot 1 follows the same pattern as slot 0, so replacing the user info
                    // LiveData moves the observer to the new one.
                    updateLiveDataRegistration(1, viewModelLUserInfo);


                    if (viewModelLUserInfo != null) {
                        // read viewModel.lUserInfo.getValue()
                        viewModelLUserInfoGetValue = viewModelLUserInfo.getValue();
                    }


                    // With no user info value, the avatar stays null and bindAvatar is still
                    // called with it.
                    if (viewModelLUserInfoGetValue != null) {
                        // read viewModel.lUserInfo.getValue().avatar
                        viewModelLUserInfoGetValueAvatar = viewModelLUserInfoGetValue.getAvatar();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherMissionTasks
                        viewModelOtherMissionTasks = viewModel.getOtherMissionTasks();
                    }
                    updateLiveDataRegistration(2, viewModelOtherMissionTasks);


                    if (viewModelOtherMissionTasks != null) {
                        // read viewModel.otherMissionTasks.getValue()
                        viewModelOtherMissionTasksGetValue = viewModelOtherMissionTasks.getValue();
                    }


                // A null list counts as size 0, so llBottomContainer is hidden both when there is
                // no list and when the list is empty. For example, a list of three tasks gives
                // size 3 and View.VISIBLE.
                if (viewModelOtherMissionTasksGetValue != null) {
                    // read viewModel.otherMissionTasks.getValue().size()
                    viewModelOtherMissionTasksGetValueSize = viewModelOtherMissionTasksGetValue.size();
                }


                // read (viewModel.otherMissionTasks.getValue().size()) == (0)
                viewModelOtherMissionTasksGetValueSizeInt0 = (viewModelOtherMissionTasksGetValueSize) == (0);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelOtherMissionTasksGetValueSizeInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read (viewModel.otherMissionTasks.getValue().size()) == (0) ? View.GONE : View.VISIBLE
                viewModelOtherMissionTasksGetValueSizeInt0ViewGONEViewVISIBLE = ((viewModelOtherMissionTasksGetValueSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // The sign layout receives the task value itself, possibly null, and its root is hidden
        // when that value is null.
        if ((dirtyFlags & 0x61L) != 0) {

            this.icSign.setViewModel(viewModelHeaderMissionTaskValue);
            this.icSign.getRoot().setVisibility(viewModelHeaderMissionTaskValueJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // One listener object serves all eight views, so handleClickEvent receives the clicked
        // view to tell them apart.
        if ((dirtyFlags & 0x50L) != 0) {

            this.ivAvater.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.qrivAd.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvClickTip.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvExchangeCenter.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvMore.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvMyCoinTask.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvNickname.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvSetting.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Both adapters run when the user info or the view model changes. bindNickname gets
            // the whole user info object, which may be null.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAvatar(this.ivAvater, viewModelLUserInfoGetValueAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindNickname(this.tvNickname, viewModelLUserInfoGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.llBottomContainer.setVisibility(viewModelOtherMissionTasksGetValueSizeInt0ViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work now, after its view model was set above, so
        // both layouts update in the same pass.
        executeBindingsOn(icSign);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment that taps are forwarded to. setValue returns null for a null fragment so its
         * result can go straight to setOnClickListener.
         */
        public com.normevo.box.module.home.profile.ProfileFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.home.profile.ProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.handleClickEvent(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerMissionTask
        flag 1 (0x2L): viewModel.lUserInfo
        flag 2 (0x4L): viewModel.otherMissionTasks
        flag 3 (0x8L): icSign
        flag 4 (0x10L): component
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.headerMissionTask.getValue() == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.headerMissionTask.getValue() == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.otherMissionTasks.getValue().size() == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.otherMissionTasks.getValue().size() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
