/*
 * Connects the registration screen's layout to a RegisterActivity click handler and a
 * RegisterViewModel, whose two LiveData values drive the send-code button. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views tied to the bits it saw. The view
 * model's button text and button state are observed as local fields 0 and 1, so their changes
 * return through onFieldChange. One cached click listener forwards clicks on the register button,
 * the send-code button and the right-hand text to the activity.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.sdk.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id of each view that has no binding tag to its slot in the bindings array;
        // slots 4 to 12 come from here, while slots 0 to 3 are the root, the two buttons and the
        // right-hand text, located by their tags in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_number, 4);
        sViewsWithIds.put(androidx.room.R.id.line1, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(com.normevo.funbox.R.id.line2, 7);
        sViewsWithIds.put(com.normevo.funbox.R.id.et_password, 8);
        sViewsWithIds.put(androidx.room.R.id.line3, 9);
        sViewsWithIds.put(com.normevo.funbox.R.id.et_password_comfirm, 10);
        sViewsWithIds.put(com.normevo.funbox.R.id.line4, 11);
        sViewsWithIds.put(com.normevo.funbox.R.id.tv_to_register_left, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public OnClickListenerImpl mComponentOnClickViewAndroidViewViewOnClickListener;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indexes 0 through 12, the highest index used in the id map and in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the btnStr and btnState LiveData
        // ids 0 and 1 passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.normevo.box.widget.ClearAbleEditText) bindings[6]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[8]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[10]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers from the root and the three views wired in
        // executeBindings, once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.qrbRegister.setTag(null);
        this.qrbSendCode.setTag(null);
        this.tvToRegisterRight.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every bound view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone forces a full pass because every mask tested in executeBindings
                // (0x1b, 0x14, 0x1a, 0x19) includes it; assigning instead of or-ing drops bits
                // already set, which that pass covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than component (3) and viewModel (19), so a caller can
        // tell the variable is not part of this layout.
        boolean variableSet = true;
        // 3: component
        if (3 == variableId) {
            setComponent((com.normevo.box.module.account.register.RegisterActivity) variable);
        }
        // 19: viewModel
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.account.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.account.register.RegisterActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x4 passes only mask 0x14 in executeBindings, so a new activity rewires the
            // click listeners and leaves the send-code button's text, state and colour alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.account.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x19 and 0x1a, so a new view model makes executeBindings
            // re-read and re-register both LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, 0 for btnStr and 1 for
        // btnState; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnStr, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new btnStr value sets 0x1 here; in executeBindings 0x1 passes
                    // masks 0x1b and 0x19 but not 0x1a or 0x14, so only the send-code button's
                    // text is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBtnState, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 passes masks 0x1b and 0x1a only, so a state change refreshes the
                    // send-code button's enabled state, border and text colour but not its text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change that
        // arrives while views are being updated sets a fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBtnStrGet = null;
        com.normevo.box.module.account.register.RegisterActivity component = mComponent;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBtnStr = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBtnState = null;
        boolean viewModelBtnStateGetValueJavaLangBooleanFalse = false;
        int qrbSendCodeAndroidColorQrbSendCodeEnableColorQrbSendCodeDisableColor = 0;
        com.normevo.box.module.account.register.RegisterViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelBtnStateGetValue = null;
        OnClickListenerImpl componentOnClickViewAndroidViewViewOnClickListener = null;

        // 0x1b gathers every cause that needs a view model read: btnStr (0x1), btnState (0x2),
        // viewModel (0x8) or a full invalidate (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnStr
                        viewModelBtnStr = viewModel.getBtnStr();
                    }
                    // Called even with a null LiveData, so the observation held in slot 0 is
                    // replaced or dropped when the view model changes or is cleared.
                    updateLiveDataRegistration(0, viewModelBtnStr);


                    if (viewModelBtnStr != null) {
                        // read viewModel.btnStr.getValue()
                        viewModelBtnStrGet = viewModelBtnStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnState
                        viewModelBtnState = viewModel.getBtnState();
                    }
                    // Same re-registration as slot 0, for btnState in slot 1.
                    updateLiveDataRegistration(1, viewModelBtnState);


                    if (viewModelBtnState != null) {
                        // read viewModel.btnState.getValue()
                        viewModelBtnStateGetValue = viewModelBtnState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnState.getValue())
                    viewModelBtnStateGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnStateGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelBtnStateGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // yet the button is disabled and takes qmui_btn_border_color; true selects
                    // colorPrimary.
                    qrbSendCodeAndroidColorQrbSendCodeEnableColorQrbSendCodeDisableColor = viewModelBtnStateGetValueJavaLangBooleanFalse ? getColorFromResource(qrbSendCode, com.normevo.funbox.R.color.colorPrimary) : getColorFromResource(qrbSendCode, com.normevo.funbox.R.color.qmui_btn_border_color);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if (component != null) {
                    // The listener instance is created once and reused; setValue returns null for
                    // a null activity, so the three views then get a null listener and no click is
                    // forwarded.
                    componentOnClickViewAndroidViewViewOnClickListener = (((mComponentOnClickViewAndroidViewViewOnClickListener == null) ? (mComponentOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickViewAndroidViewViewOnClickListener).setValue(component));
                }

                this.qrbRegister.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
                this.qrbSendCode.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
                this.tvToRegisterRight.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same unboxed flag feeds the border helper, the enabled state and the colour
            // chosen above, keeping the three in step.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindColorToButtonBorder(this.qrbSendCode, viewModelBtnStateGetValueJavaLangBooleanFalse);
            this.qrbSendCode.setEnabled(viewModelBtnStateGetValueJavaLangBooleanFalse);
            this.qrbSendCode.setTextColor(qrbSendCodeAndroidColorQrbSendCodeEnableColorQrbSendCodeDisableColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrbSendCode, viewModelBtnStrGet);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.account.register.RegisterActivity value;
        public OnClickListenerImpl setValue(com.normevo.box.module.account.register.RegisterActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller set no listener at all instead of
            // one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this instance is attached to a view, because
            // executeBindings attaches only what setValue returned.
            this.value.onClickView(view); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btnStr
        flag 1 (0x2L): viewModel.btnState
        flag 2 (0x4L): component
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.btnState false
        flag 6 (0x40L): viewModel.btnState true
    flag mapping end*/
}
