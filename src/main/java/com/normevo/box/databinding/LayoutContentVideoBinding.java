/*
 * Declares the abstract data binding for the layout_content_video layout, holding a VideoInfo view
 * model and the two views that have ids, the player view and the play image. The constructor
 * receives those views already located by the subclass. The static inflate and bind factories go
 * through ViewDataBinding with the layout id, and the overloads without a component use
 * DataBindingUtil's default one.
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

import com.normevo.box.data.bean.VideoInfo;
import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class LayoutContentVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView play;

  /**
   * Written by the subclass in setViewModel; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  public VideoInfo mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observed fields; callers pass
   * the found views in the order player view, then play image.
   */
  public LayoutContentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoPlayerView, ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerView = exoPlayerView;
    this.play = play;
  }

  public abstract void setViewModel(@Nullable VideoInfo viewModel);

  @Nullable
  public VideoInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutContentVideoBinding>inflateInternal(inflater, R.layout.layout_content_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved against any parent.
    return ViewDataBinding.<LayoutContentVideoBinding>inflateInternal(inflater, R.layout.layout_content_video, null, false, component);
  }

  public static LayoutContentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view's layout is of this type.
    return (LayoutContentVideoBinding)bind(component, view, R.layout.layout_content_video);
  }
}
