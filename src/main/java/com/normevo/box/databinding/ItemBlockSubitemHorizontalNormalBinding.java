/*
 * Declares the typed view holder for the item_block_subitem_horizontal_normal layout, exposing its
 * four id'd views and storing a click listener and a MarketInfo model. A subclass implements the
 * setters that trigger a rebind. Every inflate and bind overload ends in the ViewDataBinding
 * helper keyed by that layout id, falling back to DataBindingUtil's default component when none is
 * given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemBlockSubitemHorizontalNormalBinding extends ViewDataBinding {

    @NonNull
    public final DownloadProgressView btAndroid;

    @NonNull
    public final QMUIRadiusImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tag;

    /**
     * Holds the listener the subclass setter last stored; it is null before any call.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Holds the market entry shown by this item; it may be null, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    public MarketInfo mViewModel;

    /**
     * The four views arrive already resolved; _localFieldCount sizes the base class's table of
     * watched observables.
     */
    public ItemBlockSubitemHorizontalNormalBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DownloadProgressView btAndroid,
            QMUIRadiusImageView icon, TextView name, TextView tag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAndroid = btAndroid;
        this.icon = icon;
        this.name = name;
        this.tag = tag;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The subclass stores the model and schedules a rebind; writing mViewModel directly only
     * stores it.
     */
    public abstract void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo viewModel);

    @Nullable
    public com.normevo.box.data.bean.MarketInfo getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBlockSubitemHorizontalNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockSubitemHorizontalNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot keeps LayoutInflater's meaning: the new view is added to root only when it
        // is true.
        return ViewDataBinding.<ItemBlockSubitemHorizontalNormalBinding>inflateInternal(inflater, R.layout.item_block_subitem_horizontal_normal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBlockSubitemHorizontalNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockSubitemHorizontalNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent, so the caller must add getRoot() to a container.
        return ViewDataBinding.<ItemBlockSubitemHorizontalNormalBinding>inflateInternal(inflater, R.layout.item_block_subitem_horizontal_normal, null, false, component);
    }

    public static ItemBlockSubitemHorizontalNormalBinding bind(@NonNull View view) {
        // The view must already be inflated from this layout, since the lookup uses its layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBlockSubitemHorizontalNormalBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemBlockSubitemHorizontalNormalBinding)bind(component, view, R.layout.item_block_subitem_horizontal_normal);
    }
}
