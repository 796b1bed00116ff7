/*
 * Base type for the toast task layout binding; it offers factory methods that inflate or bind that
 * layout. Every overload ends in ViewDataBinding's inflateInternal or bind with the toast task
 * layout id, which selects the concrete binding for that layout. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public abstract class ToastTaskBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded to the superclass, which sizes its observable field slots from
   * it.
   */
  public ToastTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToastTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToastTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding looked up for R.layout.toast_task is of this type.
    return (ToastTaskBinding)inflateInternal(inflater, R.layout.toast_task, root, attachToRoot, component);
  }

  @NonNull
  public static ToastTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToastTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root view itself.
    return (ToastTaskBinding)inflateInternal(inflater, R.layout.toast_task, null, false, component);
  }

  public static ToastTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ToastTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a toast task layout, because the layout id given here decides
    // which binding is built.
    return (ToastTaskBinding)bind(component, view, R.layout.toast_task);
  }
}
