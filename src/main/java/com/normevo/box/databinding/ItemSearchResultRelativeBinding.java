/*
 * Declares the binding for the related search row: it exposes the title TextView and the bound
 * RelativeSearchSearchResultDataItem. Every static inflate and bind variant ends in the base class
 * with the item_search_result_relative layout id. The setter is abstract, so the concrete subclass
 * can both store the model and schedule a rebind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.normevo.box.data.bean.search.RelativeSearchSearchResultDataItem;
import com.normevo.funbox.R;

/**
 * 相关搜索
 */
public abstract class ItemSearchResultRelativeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Handed in by the subclass constructor from its mapped bindings and fixed afterwards.
     */
    @NonNull
    public final TextView title;
    /**
     * getViewModel returns this field; only the subclass's setViewModel also marks it dirty, so
     * writing the field directly leaves the views unchanged until some other rebind.
     */
    @Bindable
    public RelativeSearchSearchResultDataItem mViewModel;

    /**
     * _localFieldCount tells the base class how many observer slots to keep; the related search
     * subclass passes 0.
     */
    public ItemSearchResultRelativeBinding(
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
     * @return  com.normevo.box.data.bean.search.RelativeSearchSearchResultDataItem
     */
    public @Nullable RelativeSearchSearchResultDataItem getViewModel() {
        return mViewModel;
    }

    /**
     * set mViewModel
     * @param  ViewModel com.normevo.box.data.bean.search.RelativeSearchSearchResultDataItem
     */
    public abstract void setViewModel(@Nullable RelativeSearchSearchResultDataItem ViewModel);


    /**
     * Fills in the default DataBindingComponent; with attachToRoot false, root only provides
     * layout parameters and the caller adds the row itself.
     */
    @NonNull
    public static ItemSearchResultRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ItemSearchResultRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSearchResultRelativeBinding>inflateInternal(inflater, R.layout.item_search_result_relative, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchResultRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller is responsible for adding the returned
        // root view to a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ItemSearchResultRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSearchResultRelativeBinding>inflateInternal(inflater, R.layout.item_search_result_relative, null, false, component);
    }
    /**
     * Binds a view already inflated elsewhere; the lookup uses the item_search_result_relative
     * layout id, and the result is cast to this type.
     */
    public static ItemSearchResultRelativeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemSearchResultRelativeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchResultRelativeBinding)bind(component, view, R.layout.item_search_result_relative);
    }
}
