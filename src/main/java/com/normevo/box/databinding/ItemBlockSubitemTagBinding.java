/*
 * Declares the typed view field and the bindable variables for the tag item layout: one TextView,
 * a String view model and a click listener. It also provides the static entry points that inflate
 * that layout or bind an existing view of it. The setters are abstract, so a concrete subclass
 * decides how a new value reaches the views, while the getters only return the stored fields.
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

import com.normevo.funbox.R;

public abstract class ItemBlockSubitemTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  @Bindable
  public String mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public ItemBlockSubitemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Passes the default component so callers need no DataBindingComponent of their own.
   */
  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemTagBinding>inflateInternal(inflater, R.layout.item_block_subitem_tag, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemTagBinding>inflateInternal(inflater, R.layout.item_block_subitem_tag, null, false, component);
  }

  /**
   * Wraps a view already inflated from the tag layout instead of inflating a new one, using the
   * default component.
   */
  public static ItemBlockSubitemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockSubitemTagBinding)bind(component, view, R.layout.item_block_subitem_tag);
  }
}
