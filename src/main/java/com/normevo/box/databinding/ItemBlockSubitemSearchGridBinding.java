/*
 * Abstract binding for a search-grid item layout. It holds an icon, an index text and a name text,
 * plus two bindable variables: a MarketInfo and a click listener. Subclasses implement the
 * setters; the getters here return the stored fields. Every static inflate and bind path resolves
 * through R.layout.item_block_subitem_search_grid, and the overloads without a component use
 * DataBindingUtil's default component.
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
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemBlockSubitemSearchGridBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 icon;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView name;

  @Bindable
  public MarketInfo mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Takes the three views already located in the inflated layout and stores them in the public
   * fields.
   */
  public ItemBlockSubitemSearchGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView2 icon, TextView index, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.index = index;
    this.name = name;
  }

  /**
   * Implemented by the concrete subclass, which decides what a new model marks dirty.
   */
  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the search-grid layout. attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ItemBlockSubitemSearchGridBinding>inflateInternal(inflater, R.layout.item_block_subitem_search_grid, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is left unattached.
    return ViewDataBinding.<ItemBlockSubitemSearchGridBinding>inflateInternal(inflater, R.layout.item_block_subitem_search_grid, null, false, component);
  }

  public static ItemBlockSubitemSearchGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemSearchGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view under the search-grid layout id to this type.
    return (ItemBlockSubitemSearchGridBinding)bind(component, view, R.layout.item_block_subitem_search_grid);
  }
}
