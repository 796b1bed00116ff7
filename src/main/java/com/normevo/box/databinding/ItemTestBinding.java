/*
 * Defines the binding type for the item_test layout. A subclass passes in the two text views that
 * carry ids. It holds three bindable variables, a MockPageApi, a click listener and an observable
 * integer, and their setters are abstract. Static factories inflate the layout or bind an existing
 * view. The getters return the last values set, or null before any call.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.test.list.bean.MockPageApi;
import com.normevo.funbox.R;

public abstract class ItemTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public MockPageApi mViewModel;

  @Bindable
  public View.OnClickListener mSubViewClick;

  /**
   * An ObservableField, so changes to the value it contains can reach the views, not only a swap
   * of the whole field; the subclass registers for those changes.
   */
  @Bindable
  public ObservableField<Integer> mVolume;

  /**
   * tvPosition and tvTitle come from the subclass's mapped view array and, being final, never
   * change after construction.
   */
  public ItemTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPosition, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MockPageApi viewModel);

  @Nullable
  public MockPageApi getViewModel() {
    return mViewModel;
  }

  public abstract void setSubViewClick(@Nullable View.OnClickListener subViewClick);

  @Nullable
  public View.OnClickListener getSubViewClick() {
    return mSubViewClick;
  }

  public abstract void setVolume(@Nullable ObservableField<Integer> volume);

  @Nullable
  public ObservableField<Integer> getVolume() {
    return mVolume;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component overload; the deprecated component-taking variant below does the
    // inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent at once.
    return ViewDataBinding.<ItemTestBinding>inflateInternal(inflater, R.layout.item_test, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and never attaches, so the caller must place the returned root itself.
    return ViewDataBinding.<ItemTestBinding>inflateInternal(inflater, R.layout.item_test, null, false, component);
  }

  public static ItemTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_test layout.
    return (ItemTestBinding)bind(component, view, R.layout.item_test);
  }
}
