/*
 * Declares the binding contract for the search auto-complete row layout: one bindable String view
 * model plus static factories that either inflate the layout or attach to an existing view. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout id. The concrete
 * subclass supplies setViewModel, which stores the value and schedules the text update.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public abstract class ItemSearchAutoCompleteBinding extends ViewDataBinding {

    //variables
    @Bindable
    public String mViewModel;

    /**
     * The local field count is the number of observable fields the subclass watches; the
     * implementation passes 0.
     */
    public ItemSearchAutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent when no component is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchAutoCompleteBinding>inflateInternal(inflater, R.layout.item_search_auto_complete, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is not attached and the caller must add it to a
        // container.
        return ViewDataBinding.<ItemSearchAutoCompleteBinding>inflateInternal(inflater, R.layout.item_search_auto_complete, null, false, component);
    }

    public static ItemSearchAutoCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchAutoCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout.
        return (ItemSearchAutoCompleteBinding)bind(component, view, R.layout.item_search_auto_complete);
    }

    public abstract void setViewModel(@Nullable String ViewModel);
    @Nullable
    public String getViewModel() {
        return mViewModel;
    }
}
