/*
 * Wraps the fragment_rank_app_list layout without exposing any child view or declaring a variable;
 * the binding is useful mainly for its root view. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_rank_app_list, so the data
 * binding runtime supplies the concrete subclass.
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

/**
 * Binding for fragment_rank_app_list, a bare root. No variables.
 */
public abstract class FragmentRankAppListBinding extends ViewDataBinding {
  /**
   * Only passes the shared arguments on; there are no view fields to assign.
   */
  protected FragmentRankAppListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default DataBindingComponent, null unless one was installed through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankAppListBinding>inflateInternal(inflater, R.layout.fragment_rank_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against a
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankAppListBinding>inflateInternal(inflater, R.layout.fragment_rank_app_list, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_rank_app_list.
   */
  public static FragmentRankAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankAppListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRankAppListBinding)bind(component, view, R.layout.fragment_rank_app_list);
  }
}
