/*
 * Holds one bindable Backpack input for the item_backpack layout, plus the static inflate and bind
 * entry points for that layout. It exposes no view fields, so a subclass owns the views and copies
 * backpack data into them when setViewModel schedules a rebind.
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

import com.normevo.box.data.bean.task.Backpack;
import com.normevo.funbox.R;

public abstract class ItemBackpackBinding extends ViewDataBinding {
  /**
   * Set by the subclass setter and returned as-is by getViewModel.
   */
  @Bindable
  public Backpack mViewModel;

  public ItemBackpackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Backpack viewModel);

  @Nullable
  public Backpack getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches the row to root only when attachToRoot is true; otherwise root just supplies layout
   * parameters.
   */
  @NonNull
  public static ItemBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackpackBinding>inflateInternal(inflater, R.layout.item_backpack, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root view.
   */
  @NonNull
  public static ItemBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBackpackBinding>inflateInternal(inflater, R.layout.item_backpack, null, false, component);
  }

  /**
   * The view should be the root of an item_backpack layout; the result is cast to this type.
   */
  public static ItemBackpackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackpackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBackpackBinding)bind(component, view, R.layout.item_backpack);
  }
}
