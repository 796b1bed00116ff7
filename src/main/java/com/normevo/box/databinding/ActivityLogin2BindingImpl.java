/*
 * Connects the login layout to a LoginActivity, which handles clicks, and to a LoginViewModel,
 * which holds the phone number, the verification code and a flag that hides the code field, all as
 * LiveData. Setters and LiveData callbacks OR bits into the shared mDirtyFlags under a lock and
 * ask for a rebind. executeBindings then takes a snapshot of those bits, clears them, reads only
 * the model values the set bits call for and pushes them into the views. Binding also runs the
 * other way: text watchers, installed on a full rebind, copy what the user types back into the
 * view model's LiveData.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.module.account.login.LoginActivity;
import com.normevo.box.module.account.login.LoginViewModel;
import com.normevo.funbox.R;

public class ActivityLogin2BindingImpl extends ActivityLogin2Binding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings knows which array
     * slot each one goes in.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo takes slot 5. Slots 0 to 4 hold the root and the bound views, whose tags the
        // constructor clears after mapping.
        sViewsWithIds.put(R.id.logo, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    // writes the edited code back to viewModel.code
    public InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and stores it in viewModel.code. If the view model or its
        // code LiveData is null, the edit is dropped. The setValue call fires the observer
        // registered in slot 2, which marks flag 0x4 and leads to a rebind that hands the same
        // text back to setText.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etCode);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.setValue(text);
                }
            }
        }
    };
    // writes the edited phone number back to viewModel.phoneNumber
    public InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Works like the code listener but targets viewModel.phoneNumber, the LiveData observed in
        // slot 1, whose change sets flag 0x2.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etPhoneNumber);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills an array of 6 entries, one per slot
     * from 0 to 5.
     */
    public ActivityLogin2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed as the local field count reserves the observer slots 0, 1 and 2 that
     * onFieldChange and updateLiveDataRegistration use. The casts pick slot 3 for etCode, 2 for
     * etPhoneNumber, 1 for ivBack, 5 for the logo and 4 for qrbLogin.
     */
    public ActivityLogin2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.normevo.box.widget.ClearAbleEditText) bindings[3]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            );
        this.etCode.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrbLogin.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch, including the one that installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because every mask tested in executeBindings contains
                // 0x20, so this one bit already causes a full refresh.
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

    /**
     * Variable id 3 selects the component and id 19 the view model. Any other id returns false and
     * leaves state unchanged. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((LoginActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable LoginActivity Component) {
        // Marks flag 0x8 so the click listeners are rebuilt. It then tells property observers
        // about id 3 and schedules a rebind.
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Marks flag 0x10, which falls inside the masks for visibility, both texts and the button
        // background. That makes the next pass reread all three LiveData from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for the hide flag, 1 for the
     * phone number and 2 for the code. Returning true asks the base class for a rebind. An unknown
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHideVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHideVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHideVerificationCode, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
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
        // The flags are copied and cleared inside the lock. A change that lands during this pass
        // therefore sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity component = mComponent;
        boolean isHideVerificationCode = false;
        java.lang.String viewModelPhoneNumberGetValue = null;
        MutableLiveData<java.lang.String> viewModelCode = null;
        OnClickListenerImpl componentOnClickListener = null;
        LiveData<java.lang.Boolean> viewModelIsHideVerificationCode = null;
        java.lang.String viewModelCodeGetValue = null;
        MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        java.lang.Boolean viewModelIsHideVerificationCodeGetValue = null;
        LoginViewModel viewModel = mViewModel;

        // 0x28 is flag 0x8 (component) or flag 0x20 (full rebind). When the component is null the
        // listener stays null, and the click listeners below are cleared.
        if ((dirtyFlags & 0x28L) != 0) {
                if (component != null) {
                    // read component::handleClickEvent
                    componentOnClickListener = mComponentHandleClickEventAndroidViewViewOnClickListener;
                    // One listener instance is created lazily and then reused, with only the
                    // component it points at swapped.
                    if (componentOnClickListener == null) {
                        componentOnClickListener = new OnClickListenerImpl();
                        mComponentHandleClickEventAndroidViewViewOnClickListener = componentOnClickListener;
                    }
                    componentOnClickListener = componentOnClickListener.setValue(component);
            }
        }
        // 0x37 covers any of the three LiveData bits, the view model bit and the full-rebind bit.
        // All three values are read even if only one changed, because the login button background
        // needs all of them.
        if ((dirtyFlags & 0x37L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHideVerificationCode
                    viewModelIsHideVerificationCode = viewModel.isHideVerificationCode();
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }

            // Each call moves the observer in that slot to the current LiveData, or removes it
            // when the value is null. Because of this, swapping the view model stops updates from
            // the old one.
            updateLiveDataRegistration(0, viewModelIsHideVerificationCode);
            updateLiveDataRegistration(1, viewModelPhoneNumber);
            updateLiveDataRegistration(2, viewModelCode);

                    if (viewModelIsHideVerificationCode != null) {
                        // read viewModel.isHideVerificationCode.getValue()
                        viewModelIsHideVerificationCodeGetValue = viewModelIsHideVerificationCode.getValue();
                    }
                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideVerificationCode.getValue())
                isHideVerificationCode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHideVerificationCodeGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                if(isHideVerificationCode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if((dirtyFlags & 0x31L) != 0) {
            // Mask 0x31 is the hide flag, the view model or a full rebind. For example, a value of
            // true makes etCode GONE and false makes it VISIBLE.
            this.etCode.setVisibility(isHideVerificationCode ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Mask 0x34 is the code LiveData, the view model or a full rebind. A null value is
            // passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGetValue);
        }
        // Runs only on a full rebind. The listeners read mViewModel at the moment each edit
        // happens, so swapping the view model later needs no new watcher.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) etPhoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The back and login buttons share one listener, so handleClickEvent receives the
            // clicked view to tell them apart. Passing null removes both listeners.
            this.ivBack.setOnClickListener(componentOnClickListener);
            this.qrbLogin.setOnClickListener(componentOnClickListener);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // Receives the hide flag and both current texts, so the login button's look can depend
            // on all three together.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindLoginBtnBg(this.qrbLogin, isHideVerificationCode, viewModelPhoneNumberGetValue, viewModelCodeGetValue);
        }
    }
    /**
     * Forwards a click to the LoginActivity stored in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public LoginActivity value;
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the view's listener instead
            // of installing one that holds nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Assumes value is non-null. This holds because the only call site passes a non-null
            // component.
            this.value.handleClickEvent(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHideVerificationCode
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): component
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(viewModel.isHideVerificationCode) is false
        flag 7 (0x80L): safeUnbox(viewModel.isHideVerificationCode) is true
    flag mapping end*/
}
