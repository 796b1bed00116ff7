/*
 * Declares the binding for the rank header layout, whose only bindable variable is a String stored
 * in mViewModel. The setter is abstract, for a subclass to implement. The static inflate and bind
 * overloads resolve to layout_rank_header and use DataBindingUtil's default component when none is
 * given.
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

public abstract class LayoutRankHeaderBinding extends ViewDataBinding {
  /**
   * A plain immutable String, so nothing inside it can be observed; a new value has to come
   * through setViewModel.
   */
  @Bindable
  public String mViewModel;

  /**
   * Passes the observed-slot count straight to ViewDataBinding.
   */
  public LayoutRankHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRankHeaderBinding>inflateInternal(inflater, R.layout.layout_rank_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached.
    return ViewDataBinding.<LayoutRankHeaderBinding>inflateInternal(inflater, R.layout.layout_rank_header, null, false, component);
  }

  public static LayoutRankHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRankHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only for a view inflated from layout_rank_header.
    return (LayoutRankHeaderBinding)bind(component, view, R.layout.layout_rank_header);
  }
}
