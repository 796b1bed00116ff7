/*
 * Declares the abstract binding for the backpack fragment layout. It holds the layout's
 * RecyclerView and the bindable BackpackViewModel. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_backpack, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.home.profile.task.backpack.BackpackViewModel;
import com.normevo.funbox.R;

public abstract class FragmentBackpackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds whatever the subclass's setViewModel stored, and getViewModel returns it.
   */
  @Bindable
  public BackpackViewModel mViewModel;

  /**
   * The subclass passes its mapped RecyclerView and its observer slot count to this constructor.
   */
  public FragmentBackpackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BackpackViewModel viewModel);

  @Nullable
  public BackpackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackpackBinding>inflateInternal(inflater, R.layout.fragment_backpack, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<FragmentBackpackBinding>inflateInternal(inflater, R.layout.fragment_backpack, null, false, component);
  }

  public static FragmentBackpackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackpackBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties an already inflated view to its binding. The cast assumes the view's layout is
    // fragment_backpack.
    return (FragmentBackpackBinding)bind(component, view, R.layout.fragment_backpack);
  }
}
