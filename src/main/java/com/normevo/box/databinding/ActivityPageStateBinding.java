/*
 * Declares the base binding for the activity_page_state layout. It holds final references to a
 * fail button and a success button, a bindable PageStateActivity component and a
 * PageStateViewModel. Its static inflate and bind methods pass R.layout.activity_page_state to
 * ViewDataBinding, which builds the concrete binding. The abstract setters leave it to a subclass
 * to decide how each variable change reaches the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.test.pagestate.PageStateActivity;
import com.normevo.box.module.test.pagestate.PageStateViewModel;
import com.normevo.funbox.R;

public abstract class ActivityPageStateBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFail;

    @NonNull
    public final Button btnSuccess;

    @Bindable
    public PageStateActivity mComponent;

    @Bindable
    protected PageStateViewModel mViewModel;

    /**
     * The subclass passes the two buttons in this order. _localFieldCount sets how many LiveData
     * observer slots the base class keeps.
     */
    public ActivityPageStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnFail, Button btnSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFail = btnFail;
        this.btnSuccess = btnSuccess;
    }

    public abstract void setComponent(@Nullable PageStateActivity component);

    @Nullable
    public PageStateActivity getComponent() {
        return mComponent;
    }

    public abstract void setViewModel(@Nullable PageStateViewModel viewModel);

    @Nullable
    public PageStateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true the layout is added to root
     * right away.
     */
    @NonNull
    public static ActivityPageStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPageStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPageStateBinding>inflateInternal(inflater, R.layout.activity_page_state, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds the root view itself.
     */
    @NonNull
    public static ActivityPageStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPageStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPageStateBinding>inflateInternal(inflater, R.layout.activity_page_state, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The cast requires that view to come from
     * activity_page_state.
     */
    public static ActivityPageStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPageStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPageStateBinding)bind(component, view, R.layout.activity_page_state);
    }
}
