/*
 * Implements the task-center binding by keeping a bitmask of dirty inputs and pushing values into
 * the views only when the related bits are set. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask, reads the view
 * model's headerMissionTask and LUserInfo LiveData, and applies only the affected pieces. Those
 * pieces are the included sign layout's model and visibility, the click listener on three buttons,
 * and the coin and cash counts. The included icSign binding is invalidated, queried and executed
 * alongside this one, so the two stay in step.
 */
package com.normevo.box.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout yields 15 binding slots. Slot 1 (topContainer) includes layout_sign, and its
        // binding is placed in slot 7, which is where the constructor reads icSign from.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_sign"},
            new int[] {7},
            new int[] {com.normevo.funbox.R.layout.layout_sign});
        // Maps view ids to slots for views found by id rather than by binding tag; for example
        // recyclerView lands in slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevo.funbox.R.id.tv_coin_title, 8);
        sViewsWithIds.put(com.normevo.funbox.R.id.line1, 9);
        sViewsWithIds.put(com.normevo.funbox.R.id.line2, 10);
        sViewsWithIds.put(com.normevo.funbox.R.id.tv_coin_title1, 11);
        sViewsWithIds.put(com.normevo.funbox.R.id.tv_coin_title2, 12);
        sViewsWithIds.put(com.normevo.funbox.R.id.tv_coin_count2, 13);
        sViewsWithIds.put(com.normevo.funbox.R.id.recyclerView, 14);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Cached so a rebind with a new component reuses one listener object and only swaps its
     * target.
     */
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public FragmentTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and fills a 15-element array; the second
        // constructor takes its views from that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 local fields are the observed sources handled in onFieldChange: 0
        // headerMissionTask, 1 LUserInfo and 2 icSign.
        super(bindingComponent, root, 3
            , (com.normevo.box.databinding.LayoutSignBinding) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tags left on the mapped views so they are not treated as binding
        // markers again.
        this.mboundView0.setTag(null);
        this.qrbExchangeCash.setTag(null);
        this.qrbExchangeCoin.setTag(null);
        this.qrbUnpickUpTask.setTag(null);
        this.topContainer.setTag(null);
        this.tvCoinCount.setTag(null);
        this.tvCoinCount1.setTag(null);
        setRootTag(root);
        // Makes sure the first frame runs every binding branch, not only those whose inputs have
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, but it is part of every mask tested in
                // executeBindings (0x28, 0x33, 0x31, 0x32), so all branches run.
                mDirtyFlags = 0x20L;
        }
        // The included binding has its own dirty state, so it must be invalidated separately.
        icSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can also sit in the included binding even when this mask is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icSign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 19 are the same ids that setComponent and setViewModel pass to
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.profile.task.center.TaskCenterFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.profile.task.center.TaskCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.home.profile.task.center.TaskCenterFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x28, so a new component rewires only the button listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.home.profile.task.center.TaskCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31 and 0x32, so a new view model rereads both LiveData
            // sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so LiveData observed inside the included layout follows the same lifecycle.
        icSign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call and the
        // contained icSign; returning true signals a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderMissionTask((androidx.lifecycle.MutableLiveData<com.normevo.kwhttp.data.task.MissionTask>) object, fieldId);
            case 1 :
                return onChangeViewModelLUserInfo((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 2 :
                return onChangeIcSign((com.normevo.box.databinding.LayoutSignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderMissionTask(androidx.lifecycle.MutableLiveData<com.normevo.kwhttp.data.task.MissionTask> ViewModelHeaderMissionTask, int fieldId) {
        // Field id 0 means the whole observed object changed; other field ids are ignored.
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
    private boolean onChangeIcSign(com.normevo.box.databinding.LayoutSignBinding IcSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while the
        // bindings run sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHeaderMissionTaskViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.normevo.kwhttp.data.task.MissionTask> viewModelHeaderMissionTask = null;
        com.normevo.kwhttp.data.task.MissionTask viewModelHeaderMissionTaskGetValue = null;
        com.normevo.box.module.home.profile.task.center.TaskCenterFragment component = mComponent;
        com.normevo.box.module.home.profile.task.center.TaskCenterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> viewModelLUserInfo = null;
        com.normevo.sdk.data.AwUserInfo viewModelLUserInfoGetValue = null;
        OnClickListenerImpl componentClickListener = null;

        // Runs when the component bit (0x8) or invalidate-all (0x20) is set.
        if ((dirtyFlags & 0x28L) != 0) {
                if (component != null) {
                    // read component::handleClickEvent
                    componentClickListener = ((mComponentHandleClickEventAndroidViewViewOnClickListener == null) ? (mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentHandleClickEventAndroidViewViewOnClickListener).setValue(component);
                }
        }
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headerMissionTask
                        viewModelHeaderMissionTask = viewModel.getHeaderMissionTask();
                    }
                    // Registration is refreshed even when the LiveData is null, so observing moves
                    // to whichever instance the current view model returns.
                    updateLiveDataRegistration(0, viewModelHeaderMissionTask);

                    if (viewModelHeaderMissionTask != null) {
                        // read viewModel.headerMissionTask.getValue()
                        viewModelHeaderMissionTaskGetValue = viewModelHeaderMissionTask.getValue();
                    }

                    boolean viewModelHeaderMissionTaskGetValueJavaLangObjectNull = (viewModelHeaderMissionTaskGetValue) == (null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelHeaderMissionTaskGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.headerMissionTask.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelHeaderMissionTaskViewVISIBLEViewGONE = ((viewModelHeaderMissionTaskGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.LUserInfo
                        viewModelLUserInfo = viewModel.getLUserInfo();
                    }
                    updateLiveDataRegistration(1, viewModelLUserInfo);

                    if (viewModelLUserInfo != null) {
                        // read viewModel.LUserInfo.getValue()
                        viewModelLUserInfoGetValue = viewModelLUserInfo.getValue();
                    }
            }
        }

        // The sign layout gets the mission value and the visibility together, so a hidden layout
        // also receives a null model.
        if ((dirtyFlags & 0x31L) != 0) {
            this.icSign.setViewModel(viewModelHeaderMissionTaskGetValue);
            this.icSign.getRoot().setVisibility(viewModelHeaderMissionTaskViewVISIBLEViewGONE);
        }
        // All three buttons share one listener; the component's handleClickEvent receives the
        // clicked view.
        if ((dirtyFlags & 0x28L) != 0) {
            this.qrbExchangeCash.setOnClickListener(componentClickListener);
            this.qrbExchangeCoin.setOnClickListener(componentClickListener);
            this.qrbUnpickUpTask.setOnClickListener(componentClickListener);
        }
        // Both counts come from the same user-info value; a null value is passed straight to the
        // adapter functions.
        if ((dirtyFlags & 0x32L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCoinCount(this.tvCoinCount, viewModelLUserInfoGetValue);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCashCount(this.tvCoinCount1, viewModelLUserInfoGetValue);
        }
        // Runs the included layout's pending bindings right after this one, so it shows the model
        // that was just set.
        executeBindingsOn(icSign);
    }
    /**
     * Forwards clicks to the component's handleClickEvent. Values are set only through setValue,
     * which hands out the listener only for a non-null component.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.home.profile.task.center.TaskCenterFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.home.profile.task.center.TaskCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.handleClickEvent(arg0);
        }
    }

    /**
     * The all-ones start value is replaced with 0x20 by invalidateAll during construction.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.headerMissionTask
        0x2L: viewModel.LUserInfo
        0x4L: icSign
        0x8L: component
        0x10L: viewModel
        0x20L: invalidate all
        0x40L / 0x80L: viewModel.headerMissionTask.getValue() non-null / null
    */
}
