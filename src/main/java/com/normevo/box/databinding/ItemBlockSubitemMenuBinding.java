/*
 * Abstract binding for a menu item layout. It holds one image view, named ivBanner, and two
 * bindable variables: a BaseMenu and a click listener. Subclasses implement the setters. The
 * static inflate and bind methods resolve through R.layout.item_block_subitem_menu, and the
 * overloads without a component use DataBindingUtil's default component.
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

import com.normevo.box.data.bean.block.menu.BaseMenu;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemBlockSubitemMenuBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 ivBanner;

  @Bindable
  public BaseMenu mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public ItemBlockSubitemMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView2 ivBanner) {
    // Hands the local field count to ViewDataBinding for its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  public abstract void setViewModel(@Nullable BaseMenu viewModel);

  @Nullable
  public BaseMenu getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the menu layout. attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ItemBlockSubitemMenuBinding>inflateInternal(inflater, R.layout.item_block_subitem_menu, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemBlockSubitemMenuBinding>inflateInternal(inflater, R.layout.item_block_subitem_menu, null, false, component);
  }

  public static ItemBlockSubitemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view under the menu layout id to this type.
    return (ItemBlockSubitemMenuBinding)bind(component, view, R.layout.item_block_subitem_menu);
  }
}
