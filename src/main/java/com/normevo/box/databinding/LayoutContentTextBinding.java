/*
 * Declares the abstract data binding for the layout_content_text layout, which exposes one
 * bindable String as its view model and offers static factories to inflate that layout or bind an
 * already inflated view. Each factory without a component argument forwards to its deprecated twin
 * with DataBindingUtil's default component, and those twins get the concrete binding from
 * ViewDataBinding by the layout id.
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

public abstract class LayoutContentTextBinding extends ViewDataBinding {
  /**
   * The text the layout shows; a subclass writes it in setViewModel, and getViewModel returns it
   * as is, possibly null.
   */
  @Bindable
  public String mViewModel;

  public LayoutContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the string and schedule a rebind, since writing the field alone updates
   * nothing on screen.
   */
  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root is only used
    // for layout params.
    return ViewDataBinding.<LayoutContentTextBinding>inflateInternal(inflater, R.layout.layout_content_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutContentTextBinding>inflateInternal(inflater, R.layout.layout_content_text, null, false, component);
  }

  /**
   * Binds a view that was already inflated from layout_content_text; the cast in the two-argument
   * form assumes the binding found is of this type.
   */
  public static LayoutContentTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContentTextBinding)bind(component, view, R.layout.layout_content_text);
  }
}
