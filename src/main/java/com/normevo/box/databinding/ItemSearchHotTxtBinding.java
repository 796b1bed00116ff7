/*
 * Declares the binding for the hot search text item: a bindable String view model and static
 * factories tied to the item_search_hot_txt layout. Inflate overloads called without a component
 * route to DataBindingUtil's default one. bind wraps a view already inflated from this layout, and
 * setViewModel is left to the subclass.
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

public abstract class ItemSearchHotTxtBinding extends ViewDataBinding {

    //variables
    @Bindable
    public String mViewModel;

    /**
     * The subclass passes 0, so no observable fields are tracked.
     */
    public ItemSearchHotTxtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSearchHotTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchHotTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters; with true the
        // inflated view is added to it.
        return ViewDataBinding.<ItemSearchHotTxtBinding>inflateInternal(inflater, R.layout.item_search_hot_txt, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchHotTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchHotTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the view to a container.
        return ViewDataBinding.<ItemSearchHotTxtBinding>inflateInternal(inflater, R.layout.item_search_hot_txt, null, false, component);
    }

    public static ItemSearchHotTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHotTxtBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchHotTxtBinding)bind(component, view, R.layout.item_search_hot_txt);
    }

    /**
     * Implementations store the string and schedule a rebind that sets the button's text.
     */
    public abstract void setViewModel(@Nullable String ViewModel);
    @Nullable
    public String getViewModel() {
        return mViewModel;
    }
}
