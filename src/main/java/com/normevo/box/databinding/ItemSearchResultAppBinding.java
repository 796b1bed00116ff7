/*
 * Declares the binding for an app search result row: it holds nine view references from the
 * item_search_result_app layout and two bindable variables, the AppSearchResultDataItem model and
 * a click listener. Static factories inflate that layout or wrap an existing view, then build the
 * concrete subclass, which receives the views through the constructor. Both setters are abstract,
 * and the getters return the last stored value.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.search.AppSearchResultDataItem;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemSearchResultAppBinding extends ViewDataBinding {

    //variables
    @Bindable
    public AppSearchResultDataItem mViewModel;
    /**
     * Null until a subclass setter assigns a listener.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @NonNull
    public final DownloadProgressView btAndroid;
    @NonNull
    public final TextView category;
    @NonNull
    public final QMUIRadiusImageView2 icon;
    @NonNull
    public final View line;
    @NonNull
    public final TextView memo;
    @NonNull
    public final TextView name;
    @NonNull
    public final Barrier secondLineBarrier;
    @NonNull
    public final TextView size;
    @NonNull
    public final LinearLayout tagLayout;

    /**
     * Each view argument is stored in the final field of the same name, so views are looked up
     * once at bind time and reused on every rebind.
     */
    public ItemSearchResultAppBinding(Object _bindingComponent, View _root, int _localFieldCount, DownloadProgressView btAndroid, TextView category, QMUIRadiusImageView2 icon, View line, TextView memo, TextView name, Barrier secondLineBarrier, TextView size, LinearLayout tagLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAndroid = btAndroid;
        this.category = category;
        this.icon = icon;
        this.line = line;
        this.memo = memo;
        this.name = name;
        this.secondLineBarrier = secondLineBarrier;
        this.size = size;
        this.tagLayout = tagLayout;
    }

    @NonNull
    public static ItemSearchResultAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchResultAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id so the inflated view is wrapped in the binding class registered for
        // that layout.
        return ViewDataBinding.<ItemSearchResultAppBinding>inflateInternal(inflater, R.layout.item_search_result_app, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchResultAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchResultAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout parameters on the row's root are not applied and the view
        // is not attached.
        return ViewDataBinding.<ItemSearchResultAppBinding>inflateInternal(inflater, R.layout.item_search_result_app, null, false, component);
    }

    public static ItemSearchResultAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchResultAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_search_result_app.
        return (ItemSearchResultAppBinding)bind(component, view, R.layout.item_search_result_app);
    }

    public abstract void setViewModel(@Nullable AppSearchResultDataItem ViewModel);
    @Nullable
    public AppSearchResultDataItem getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations receive the listener as a bound variable, and a null value is accepted.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
