/*
 * Declares what the item_playing layout binds: two included sub-bindings, a MyGame view model and
 * one shared click listener. It also provides static factories that inflate the layout or attach
 * to an existing view. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_playing. The concrete subclass supplies the setters, which store a value, mark it
 * dirty and schedule a rebind.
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

import com.normevo.box.data.bean.MyGame;
import com.normevo.funbox.R;

public abstract class ItemPlayingBinding extends ViewDataBinding {
  @NonNull
  public final ItemPlayingContentBinding smContentView;

  @NonNull
  public final ItemPlayingMenuBinding smMenuViewRight;

  @Bindable
  public MyGame mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public ItemPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPlayingContentBinding smContentView, ItemPlayingMenuBinding smMenuViewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smContentView = smContentView;
    // Marks each include as contained in this binding, so a rebind the include requests is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.smContentView);
    this.smMenuViewRight = smMenuViewRight;
    setContainedBinding(this.smMenuViewRight);
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind; the getter below only
   * returns the stored field and never touches the views.
   */
  public abstract void setViewModel(@Nullable MyGame viewModel);

  @Nullable
  public MyGame getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false, root still supplies layout
    // params but the inflated tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingBinding>inflateInternal(inflater, R.layout.item_playing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemPlayingBinding>inflateInternal(inflater, R.layout.item_playing, null, false, component);
  }

  public static ItemPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for the item_playing layout id, which is
    // why the cast to this type holds.
    return (ItemPlayingBinding)bind(component, view, R.layout.item_playing);
  }
}
