/*
 * Binds the forced-update screen to a ForceUpdateViewModel and an XForceUpdateActivity. It covers
 * the version name and memo, the progress bar with its percent text, and the submit button's
 * visibility, text and click handler. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * under the binding's lock and ask for a rebind. executeBindings later takes and clears those bits
 * at once, recomputes only the groups their masks hit, then writes the views. Each LiveData has
 * its own observer slot, re-registered whenever its group is recomputed.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 updateBean, 0x2 buttonShow, 0x4 progress, 0x8 buttonText (the four LiveData of
 * the view model), 0x10 viewModel, 0x20 component, 0x40 full refresh.
 */
public class ActivityForceUpdateBindingImpl extends ActivityForceUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // statesRoot has an id but no expression, so it is found by id and stored in slot 6 of the
        // bindings array.
        sViewsWithIds.put(com.normevo.funbox.R.id.statesRoot, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public OnClickListenerImpl mComponentOnClickButtonAndroidViewViewOnClickListener;

    public ActivityForceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-entry array, one per captured view,
        // which the second constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to locate the views; each is cleared once its view is
        // captured.
        this.mboundView0.setTag(null);
        this.tvVersion.setTag(null);
        this.tvMemo.setTag(null);
        this.progress.setTag(null);
        this.tvProgress.setTag(null);
        this.btSubmit.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then marks a full refresh
        // so the first executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone suffices: every group mask used in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
        // 19 and 3 are the ids of viewModel and component; any other id returns false so the
        // caller can tell it did not apply.
        if (19 == variableId) {
            setViewModel((com.normevo.box.module.update.ForceUpdateViewModel) variable);
        }
        else if (3 == variableId) {
            setComponent((com.normevo.box.module.update.XForceUpdateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.module.update.ForceUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every LiveData group mask, so a new view model recomputes all four
            // values and moves their observers to its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings rather than running it, so several setters in a
        // row cost one pass.
        super.requestRebind();
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.update.XForceUpdateActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with field id 0; each one marks its own bit.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 : {
                synchronized(this) {
                    // The slot number doubles as the bit: a change on buttonText, slot 3, sets
                    // 1<<3 = 0x8.
                    mDirtyFlags |= (1L << localFieldId);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.update.ForceUpdateViewModel viewModel = mViewModel;
        com.normevo.box.module.update.XForceUpdateActivity component = mComponent;
        androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.UpdateBean> viewModelUpdateBean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelButtonShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        com.normevo.box.data.bean.UpdateBean viewModelUpdateBeanGetValue = null;
        com.normevo.sdk.data.ApkBean.AppVersion viewModelUpdateBeanAppVersion = null;
        java.lang.String viewModelUpdateBeanAppVersionVersionName = null;
        java.lang.String viewModelUpdateBeanAppVersionMemo = null;
        int viewModelProgressGetValue = 0;
        java.lang.String viewModelProgressPercent = null;
        int viewModelButtonShowVisibility = 0;
        java.lang.String viewModelButtonTextGetValue = null;
        android.view.View.OnClickListener componentOnClickButtonAndroidViewViewOnClickListener = null;

        // 0x5f covers the four LiveData bits, viewModel and full refresh; a change of component
        // alone (0x20) skips all value reads.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.updateBean
                        viewModelUpdateBean = viewModel.getUpdateBean();
                    }
                    // Registering even a null LiveData moves slot 0's observer off any previous
                    // view model's updateBean.
                    updateLiveDataRegistration(0, viewModelUpdateBean);
                    if (viewModelUpdateBean != null) {
                        viewModelUpdateBeanGetValue = viewModelUpdateBean.getValue();
                    }
                    // Any null link in viewModel, updateBean, its value or appVersion leaves both
                    // strings null, and those nulls are written to the two text views.
                    if (viewModelUpdateBeanGetValue != null) {
                        // read viewModel.updateBean.getValue().appVersion
                        viewModelUpdateBeanAppVersion = viewModelUpdateBeanGetValue.getAppVersion();
                    }
                    if (viewModelUpdateBeanAppVersion != null) {
                        viewModelUpdateBeanAppVersionVersionName = viewModelUpdateBeanAppVersion.getVersionName();
                        viewModelUpdateBeanAppVersionMemo = viewModelUpdateBeanAppVersion.getMemo();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonShow
                        viewModelButtonShow = viewModel.getButtonShow();
                    }
                    // safeUnbox turns a missing or null value into false, so the button stays GONE
                    // until buttonShow holds true.
                    updateLiveDataRegistration(1, viewModelButtonShow);
                    // read viewModel.buttonShow.getValue() ? View.VISIBLE : View.GONE
                    viewModelButtonShowVisibility = safeUnbox(viewModelButtonShow != null ? viewModelButtonShow.getValue() : null) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateLiveDataRegistration(2, viewModelProgress);
                    // A null progress reads as 0; a value of 37 gives bar position 37 and the text
                    // "37%".
                    viewModelProgressGetValue = safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
                    viewModelProgressPercent = viewModelProgressGetValue + "%";
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(3, viewModelButtonText);
                    if (viewModelButtonText != null) {
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
        }
        // The listener object is created once and reused, with setValue pointing it at the current
        // component. With no component the local stays null, so a dirty 0x60 pass below removes
        // the click handler.
        if (((dirtyFlags & 0x60L) != 0) && (component != null)) {
            // read component::onClickButton
            componentOnClickButtonAndroidViewViewOnClickListener = (((mComponentOnClickButtonAndroidViewViewOnClickListener == null) ? (mComponentOnClickButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickButtonAndroidViewViewOnClickListener).setValue(component));
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {
            // All values are computed before any view is touched; each view group is written under
            // the same mask that computed it, so untouched groups keep their current content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelUpdateBeanAppVersionVersionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, viewModelUpdateBeanAppVersionMemo);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // btSubmit is driven by three independent groups: visibility here, text under 0x58 and
            // the listener under 0x60.
            this.btSubmit.setVisibility(viewModelButtonShowVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.progress.setProgress(viewModelProgressGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, viewModelProgressPercent);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSubmit, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.btSubmit.setOnClickListener(componentOnClickButtonAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.normevo.box.module.update.XForceUpdateActivity value;
        public OnClickListenerImpl setValue(com.normevo.box.module.update.XForceUpdateActivity value) {
            this.value = value;
            // Returns null for a null target, so the caller sets no listener instead of one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the activity's onClickButton.
            this.value.onClickButton(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateBean
        flag 1 (0x2L): viewModel.buttonShow
        flag 2 (0x4L): viewModel.progress
        flag 3 (0x8L): viewModel.buttonText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): component
        flag 6 (0x40L): null
    flag mapping end*/
}
