/*
 * Declares the binding for the hot search row: it exposes the layout's title TextView and the
 * bound HotSearchSearchResultDataItem. Its static inflate and bind entry points all end in the
 * base class's inflateInternal or bind, with the item_search_result_hot layout id. Storing a new
 * model is left abstract, so the concrete subclass can mark it dirty and schedule a rebind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.normevo.box.data.bean.search.HotSearchSearchResultDataItem;
import com.normevo.funbox.R;

/**
 * 热搜榜
 */
public abstract class ItemSearchResultHotBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Supplied by the subclass constructor from its bindings array and never reassigned.
     */
    @NonNull
    public final TextView title;
    /**
     * Written through the subclass's setViewModel, which also schedules a rebind; assigning this
     * public field directly changes what getViewModel returns but triggers no rebind.
     */
    @Bindable
    public HotSearchSearchResultDataItem mViewModel;

    /**
     * _localFieldCount sizes the base class's observer slots; the concrete hot search binding
     * passes 0 because it watches no observable field.
     */
    public ItemSearchResultHotBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * get mViewModel
     * @return  com.normevo.box.data.bean.search.HotSearchSearchResultDataItem
     */
    public @Nullable HotSearchSearchResultDataItem getViewModel() {
        return mViewModel;
    }

    /**
     * set mViewModel
     * @param  ViewModel com.normevo.box.data.bean.search.HotSearchSearchResultDataItem
     */
    public abstract void setViewModel(@Nullable HotSearchSearchResultDataItem ViewModel);


    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated row is
     * added to root or root only supplies layout parameters.
     */
    @NonNull
    public static ItemSearchResultHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ItemSearchResultHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSearchResultHotBinding>inflateInternal(inflater, R.layout.item_search_result_hot, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchResultHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root view has no parent
        // until the caller adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ItemSearchResultHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSearchResultHotBinding>inflateInternal(inflater, R.layout.item_search_result_hot, null, false, component);
    }
    /**
     * Wraps a view that was already inflated; the lookup uses the item_search_result_hot layout
     * id, and the cast expects the binding found for that layout to be of this type.
     */
    public static ItemSearchResultHotBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemSearchResultHotBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchResultHotBinding)bind(component, view, R.layout.item_search_result_hot);
    }
}
