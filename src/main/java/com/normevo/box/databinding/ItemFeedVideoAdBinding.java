/*
 * Holds the adContainer FrameLayout of item_feed_video_ad and gives callers the standard entry
 * points for that layout. The inflate overloads build a new view tree, and the bind overloads wrap
 * one already inflated. Those without a component parameter pass DataBindingUtil's default
 * component on to the deprecated ones, which do the work.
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
 * Binding for item_feed_video_ad, a list row holding the ad container. No variables.
 */
public abstract class ItemFeedVideoAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  protected ItemFeedVideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer) {
    // The local field count is handed straight to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ItemFeedVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; either way a non-null root supplies
    // the layout params for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedVideoAdBinding>inflateInternal(inflater, R.layout.item_feed_video_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and left detached, so the top view's layout_ attributes are not
    // applied.
    return ViewDataBinding.<ItemFeedVideoAdBinding>inflateInternal(inflater, R.layout.item_feed_video_ad, null, false, component);
  }

  public static ItemFeedVideoAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedVideoAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedVideoAdBinding)bind(component, view, R.layout.item_feed_video_ad);
  }
}
