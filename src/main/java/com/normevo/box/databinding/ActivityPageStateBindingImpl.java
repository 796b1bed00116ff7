/*
 * Binds the page-state test screen to a PageStateViewModel held in mViewModel: two buttons, a root
 * LinearLayout and a TextView. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. The success button is wired through mCallback1 to
 * _internalCallbackOnClick. The fail button uses a cached OnClickListenerImpl, and the TextView
 * shows a fixed prefix joined with the view model's userName value.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPageStateBindingImpl extends ActivityPageStateBinding implements com.normevo.box.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    public OnClickListenerImpl mViewModelLoadingFailAndroidViewViewOnClickListener;

    public ActivityPageStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 4 as the slot count for mapBindings, matching the indices 0 to 3 read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityPageStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the userName LiveData, registered
        // under id 0 in executeBindings, is watched.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // The views are already located in the bindings array, so their layout tags are cleared;
        // setRootTag then links the root view to this binding.
        this.btnFail.setTag(null);
        this.btnSuccess.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.normevo.box.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial mDirtyFlags with just 0x8. Every mask tested in
        // executeBindings (0xd, 0xc, 0x8) contains 0x8, so the first pass still updates every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings swaps the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable was not taken. 19 is the same
        // id that setViewModel passes to notifyPropertyChanged.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.test.pagestate.PageStateActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.test.pagestate.PageStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.test.pagestate.PageStateActivity Component) {
        // Only stores the activity: no dirty bit is set and executeBindings never reads
        // mComponent, so nothing is rebound.
        this.mComponent = Component;
    }
    public void setViewModel(@Nullable com.normevo.box.module.test.pagestate.PageStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read and re-register userName and reattach the
            // btnFail listener (0x4 & 0xc is non-zero). btnSuccess is left alone because 0x4 & 0x8
            // is zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        // fieldId 0 is a change of the LiveData's value. The bit 0x1 it sets refreshes only the
        // TextView, because 0x1 & 0xc is zero and btnFail keeps its listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change arriving while views are
            // being updated sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.test.pagestate.PageStateViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelLoadingFailAndroidViewViewOnClickListener = null;
        java.lang.String viewModelUserNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameShuangYin = null;

        // 0xd covers userName, viewModel and invalidateAll; a userName change (0x1) and a new view
        // model (0x4) both enter this block.
        long dirtyFlagsNotOne = dirtyFlags & 0xdL;
        if (dirtyFlagsNotOne != 0) {
            if (viewModel != null) {
                viewModelUserName = viewModel.getUserName();
            }
            // Called even when viewModelUserName is null, so a removed view model also drops the
            // observer on its old LiveData.
            updateLiveDataRegistration(0, viewModelUserName);


            if (viewModelUserName != null) {
                // A null LiveData or a null value leaves this null, and the string concatenation
                // below then shows the text null after the prefix.
                viewModelUserNameGetValue = viewModelUserName.getValue();
            }

                // read "用户名:" + viewModel.userName.getValue()
                viewModelUserNameShuangYin = "用户名:" + viewModelUserNameGetValue;

                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel::loadingFail
                        if (mViewModelLoadingFailAndroidViewViewOnClickListener == null) {
                            mViewModelLoadingFailAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // With no view model the local stays null and btnFail's click listener is
                        // cleared. Otherwise the single cached instance is re-pointed at the
                        // current view model.
                        viewModelLoadingFailAndroidViewViewOnClickListener = mViewModelLoadingFailAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnFail.setOnClickListener(viewModelLoadingFailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only on invalidateAll (0x8), since mCallback1 never changes.
            this.btnSuccess.setOnClickListener(mCallback1);
        }
        if (dirtyFlagsNotOne != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNameShuangYin);
        }
    }
    /**
     * Forwards a click to loadingFail on the view model last given to setValue. executeBindings
     * attaches it only when that value is non-null, because setValue returns null otherwise.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.test.pagestate.PageStateViewModel value;
        public OnClickListenerImpl setValue(com.normevo.box.module.test.pagestate.PageStateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loadingFail(arg0); 
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.normevo.box.module.test.pagestate.PageStateViewModel viewModel = mViewModel;



        // Clicks with no view model bound are ignored. sourceId is not checked because mCallback1,
        // with id 1, is the only callback created here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadingSuccess();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
