/*
 * Defines the binding type for the item_task_type layout. It holds a TaskType and a click listener
 * as bindable variables, and leaves their setters abstract for a subclass. Static factories either
 * inflate the layout or wrap a view that is already inflated. The getters read the stored fields
 * directly, so each returns the value from the last setter call, or null before any call.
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

import com.normevo.box.data.bean.task.TaskType;
import com.normevo.funbox.R;

public abstract class ItemTaskTypeBinding extends ViewDataBinding {
  @Bindable
  public TaskType mViewModel;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * _localFieldCount passes to the base class unchanged and sizes its table of observable fields
   * that it can watch.
   */
  public ItemTaskTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TaskType viewModel);

  @Nullable
  public TaskType getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so this is the overload to call unless a custom
    // component is needed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the inflated root is not added to parent; the caller must add
    // it.
    return ViewDataBinding.<ItemTaskTypeBinding>inflateInternal(inflater, R.layout.item_task_type, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and never attaches, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<ItemTaskTypeBinding>inflateInternal(inflater, R.layout.item_task_type, null, false, component);
  }

  public static ItemTaskTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_task_type layout, and casts the result to this type.
    return (ItemTaskTypeBinding)bind(component, view, R.layout.item_task_type);
  }
}
