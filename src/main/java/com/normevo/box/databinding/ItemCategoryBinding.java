/*
 * Declares the typed contract for the category item layout: a bindable CategoryInfo view model
 * with an abstract setter, plus static factories that inflate or bind that layout. Each factory
 * overload either routes to DataBindingUtil's default component or hands item_category to the
 * library's inflate or bind helpers, which return the concrete implementation.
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

import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.funbox.R;

/**
 * Inflated binding classes should be unique to the layout they are inflating, and contain accessors for all Views that have an id attribute.
 */
public abstract class ItemCategoryBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the model last passed to setViewModel; getViewModel only reads it back, and it is null
     * until a model is set.
     */
    @Bindable
    public CategoryInfo mViewModel;

    /**
     * The local field count tells the base class how many observable slots to reserve for
     * registrations.
     */
    public ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }



    public abstract void setViewModel(@Nullable CategoryInfo viewModel);


    @Nullable
    public CategoryInfo getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
    }
    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_category.
        return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
    }
}
