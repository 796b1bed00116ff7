/*
 * Exposes the single cover image of the item_playing_grid layout and a bindable Integer view
 * model. Static factories inflate the layout or attach to an existing view. On each rebind, the
 * concrete binding converts the Integer to an int and hands it to the cover.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public abstract class ItemPlayingGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  /**
   * Boxed and nullable; the concrete binding treats null as 0 when it binds the cover.
   */
  @Bindable
  public Integer mViewModel;

  public ItemPlayingGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  public abstract void setViewModel(@Nullable Integer viewModel);

  @Nullable
  public Integer getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlayingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingGridBinding>inflateInternal(inflater, R.layout.item_playing_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout params and stays unattached.
    return ViewDataBinding.<ItemPlayingGridBinding>inflateInternal(inflater, R.layout.item_playing_grid, null, false, component);
  }

  public static ItemPlayingGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the binding registered for the item_playing_grid layout
    // id.
    return (ItemPlayingGridBinding)bind(component, view, R.layout.item_playing_grid);
  }
}
