/*
 * Binds the phone-number change screen to a PhoneNumberModifiedViewModel and a
 * PhoneNumberModifiedActivity. Five LiveData fields of the view model are observed under local ids
 * 0 to 4, and each of their changes, like each setter call, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings swaps the bits out under the lock, re-reads only the LiveData
 * whose own bit or the viewModel/invalidateAll bits are set, and updates the matching views. The
 * two edit texts are two-way: watchers installed on a full invalidation write typed text back into
 * codeLiveData and numberLiveData, and those changes return through executeBindings.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.room.R;

public class ActivityPhoneNumberModifiedBindingImpl extends ActivityPhoneNumberModifiedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Static views with no bound expression get fixed slots in the bindings array: 7 becomes
        // title, 8 divider and 9 tip.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(com.normevo.funbox.R.id.divider, 8);
        sViewsWithIds.put(com.normevo.funbox.R.id.tip, 9);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    /**
     * Cached across passes and re-pointed at the current component in executeBindings.
     */
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener etCertificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the etCertificationCode text back to viewModel.codeLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeLiveData = null;
            // viewModel.getCodeLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelCodeLiveDataSetValueCallbackArg0 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCodeLiveData() != null
            boolean viewModelCodeLiveDataJavaLangObjectNull = false;
            // viewModel
            com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a null codeLiveData, the typed text is dropped rather than
            // stored.
            if (viewModelJavaLangObjectNull) {


                viewModelCodeLiveData = viewModel.getCodeLiveData();

                viewModelCodeLiveDataJavaLangObjectNull = (viewModelCodeLiveData) != (null);
                if (viewModelCodeLiveDataJavaLangObjectNull) {



                    viewModelCodeLiveDataSetValueCallbackArg0 = ((java.lang.String) (androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCertificationCode)));
                    // If the LiveData is observed, this sets bit 0x2 and the following rebind
                    // writes the same text back. TextViewBindingAdapter.setText skips unchanged
                    // text, so the round trip stops there.
                    viewModelCodeLiveData.setValue(((java.lang.String) (viewModelCodeLiveDataSetValueCallbackArg0)));
                }
            }
        }
    };
    /**
     * Same write-back, from etPhoneNumber into viewModel.numberLiveData.
     */
    public InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the etPhoneNumber text back to viewModel.numberLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumberLiveData = null;
            // viewModel.getNumberLiveData().setValue((String) callbackArg_0)
            java.lang.String viewModelNumberLiveDataSetValueCallbackArg0 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNumberLiveData() != null
            boolean viewModelNumberLiveDataJavaLangObjectNull = false;
            // viewModel
            com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNumberLiveData = viewModel.getNumberLiveData();

                viewModelNumberLiveDataJavaLangObjectNull = (viewModelNumberLiveData) != (null);
                if (viewModelNumberLiveDataJavaLangObjectNull) {



                    viewModelNumberLiveDataSetValueCallbackArg0 = ((java.lang.String) (androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber)));
                    // A missing view model or numberLiveData again discards the text silently.
                    viewModelNumberLiveData.setValue(((String) (viewModelNumberLiveDataSetValueCallbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.numberTextState
        flag 1 (0x2L): viewModel.codeLiveData
        flag 2 (0x4L): viewModel.numberLiveData
        flag 3 (0x8L): viewModel.showCodeEditText
        flag 4 (0x10L): viewModel.numberTextStr
        flag 5 (0x20L): component
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/

    public ActivityPhoneNumberModifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 6 are the views used by binding expressions, and 7 to 9 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneNumberModifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields, matching the LiveData ids 0 to 4 registered in executeBindings. The
        // views follow the parameter order of the base constructor, not their slot order.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[8]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[4]
            , (com.normevo.box.widget.ClearAbleEditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Only views reached through binding tags are cleared here; divider, tip and title were
        // located by id instead.
        this.etCertificationCode.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.ibExtension.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.qrbOk.setTag(null);
        this.tvObtainCode.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80. Every mask in executeBindings contains
        // 0x80, so the first pass fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. 3 and 19 are the ids the two setters pass to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x20 only reattaches the shared click listener (mask 0xa0); no LiveData is
            // re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every LiveData mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
            // model re-reads and re-registers all five fields. Click listeners (0xa0) and text
            // watchers (0x80) stay as they are.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration. For example,
        // numberTextStr was registered as 4, and its change sets bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumberTextState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNumberLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowCodeEditText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNumberTextStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumberTextState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNumberTextState, int fieldId) {
        // fieldId 0 signals a value change; any other id is reported as not handled, and no bit is
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeLiveData, int fieldId) {
        // Bit 0x2 re-reads codeLiveData and resets etCertificationCode's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumberLiveData, int fieldId) {
        // Bit 0x4 re-reads numberLiveData and resets etPhoneNumber's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCodeEditText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCodeEditText, int fieldId) {
        // Bit 0x8 recomputes the code field's visibility and qrbOk's label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberTextStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumberTextStr, int fieldId) {
        // Bit 0x10 refreshes tvObtainCode's text only; its color depends on bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swap-and-clear under the lock: bits set by changes that arrive during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity component = mComponent;
        com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel viewModel = mViewModel;
        OnClickListenerImpl componentHandleClickEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNumberTextState = null;
        java.lang.Boolean viewModelNumberTextStateGetValue = null;
        boolean safeUnboxViewModelNumberTextStateGetValue = false;
        int colorColorPrimaryColorTextColorThird = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCodeLiveData = null;
        java.lang.String viewModelCodeLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNumberLiveData = null;
        java.lang.String viewModelNumberLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCodeEditText = null;
        java.lang.Boolean viewModelShowCodeEditTextGetValue = null;
        boolean safeUnboxViewModelShowCodeEditTextGetValue = false;
        int viewModelShowCodeEditTextViewVISIBLEViewGONE = 0;
        java.lang.String viewModelShowCodeEditTextQrbOkText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNumberTextStr1 = null;
        java.lang.String viewModelNumberTextStr = null;

        // 0xa0 is invalidateAll or component. With no component the local stays null, and all
        // three buttons lose their click listener further down.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (component != null) {
                    // read component::handleClickEvent
                    if (mComponentHandleClickEventAndroidViewViewOnClickListener == null) {
                        mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    componentHandleClickEventAndroidViewViewOnClickListener = mComponentHandleClickEventAndroidViewViewOnClickListener.setValue(component);
                }
        }

        // 0xc1: numberTextState alone picks tvObtainCode's color. True gives colorPrimary; false
        // or null gives text_color_third, resolved by getColorFromResource through tvObtainCode.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.numberTextState
                    viewModelNumberTextState = viewModel.getNumberTextState();
                }
                // A null LiveData here unregisters whatever was held at id 0, so a replaced or
                // removed view model stops triggering this block.
                updateLiveDataRegistration(0, viewModelNumberTextState);


                // A null LiveData or a null value reaches safeUnbox as null and counts as false.
                if (viewModelNumberTextState != null) {
                    // read viewModel.numberTextState.getValue()
                    viewModelNumberTextStateGetValue = viewModelNumberTextState.getValue();
                }


                // read safeUnbox(viewModel.numberTextState.getValue())
                safeUnboxViewModelNumberTextStateGetValue = ViewDataBinding.safeUnbox(viewModelNumberTextStateGetValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if(safeUnboxViewModelNumberTextStateGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.numberTextState ? @color/colorPrimary : @color/text_color_third
                colorColorPrimaryColorTextColorThird = getColorFromResource(this.tvObtainCode, safeUnboxViewModelNumberTextStateGetValue ? com.normevo.funbox.R.color.colorPrimary : com.normevo.funbox.R.color.text_color_third);
        }
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.codeLiveData
                    viewModelCodeLiveData = viewModel.getCodeLiveData();
                }
                // Registering under id 1 is what routes later codeLiveData changes to
                // onChangeViewModelCodeLiveData.
                updateLiveDataRegistration(1, viewModelCodeLiveData);


                if (viewModelCodeLiveData != null) {
                    // read viewModel.codeLiveData.getValue()
                    viewModelCodeLiveDataGetValue = viewModelCodeLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.numberLiveData
                    viewModelNumberLiveData = viewModel.getNumberLiveData();
                }
                updateLiveDataRegistration(2, viewModelNumberLiveData);


                if (viewModelNumberLiveData != null) {
                    // read viewModel.numberLiveData.getValue()
                    viewModelNumberLiveDataGetValue = viewModelNumberLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCodeEditText
                        viewModelShowCodeEditText = viewModel.getShowCodeEditText();
                    }
                    updateLiveDataRegistration(3, viewModelShowCodeEditText);


                    // A true showCodeEditText makes etCertificationCode VISIBLE and gives qrbOk
                    // the first of its two fixed labels. False or null (null unboxes to false)
                    // makes the field GONE, taking no space, and gives the second label.
                    if (viewModelShowCodeEditText != null) {
                        // read viewModel.showCodeEditText.getValue()
                        viewModelShowCodeEditTextGetValue = viewModelShowCodeEditText.getValue();
                    }

                    // read safeUnbox(viewModel.showCodeEditText.getValue())
                    safeUnboxViewModelShowCodeEditTextGetValue = ViewDataBinding.safeUnbox(viewModelShowCodeEditTextGetValue);
                        if ((dirtyFlags & 0xc8L) != 0) {
                            if(safeUnboxViewModelShowCodeEditTextGetValue) {
                                    dirtyFlags |= 0x200L | 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x100L | 0x1000L;
                            }
                        }


                    // read viewModel.showCodeEditText ? View.VISIBLE : View.GONE
                    viewModelShowCodeEditTextViewVISIBLEViewGONE = ((safeUnboxViewModelShowCodeEditTextGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showCodeEditText ? "确定" : "下一步"
                    viewModelShowCodeEditTextQrbOkText = ((safeUnboxViewModelShowCodeEditTextGetValue) ? ("确定") : ("下一步"));
        }
        if ((dirtyFlags & 0xd0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.numberTextStr
                    viewModelNumberTextStr1 = viewModel.getNumberTextStr();
                }
                updateLiveDataRegistration(4, viewModelNumberTextStr1);


                if (viewModelNumberTextStr1 != null) {
                    // read viewModel.numberTextStr.getValue()
                    viewModelNumberTextStr = viewModelNumberTextStr1.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            this.etCertificationCode.setVisibility(viewModelShowCodeEditTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrbOk, viewModelShowCodeEditTextQrbOkText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Fed from codeLiveData, while the inverse listener above carries edits in the other
            // direction.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCertificationCode, viewModelCodeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only on a full invalidation (0x80). The watchers are installed once and forward
            // every text change to the two inverse listeners; the before, on and after callbacks
            // are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCertificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCertificationCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelNumberLiveDataGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // One OnClickListenerImpl serves all three buttons, and handleClickEvent receives the
            // clicked view as its argument.
            this.ibExtension.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.qrbOk.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // numberTextStr sets tvObtainCode's text, while numberTextState (0xc1) sets its color
            // just below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObtainCode, viewModelNumberTextStr);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tvObtainCode.setTextColor(colorColorPrimaryColorTextColorThird);
        }
    }
    /**
     * setValue returns null for a null component, so the buttons get a null listener rather than
     * one holding no target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity value;
        public OnClickListenerImpl setValue(com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the component's handleClickEvent.
            this.value.handleClickEvent(arg0); 
        }
    }
}
