/*
 * Declares the abstract binding for a feed ad row, which exposes a single FrameLayout container
 * and has no data variables. Every inflate and bind overload resolves to the item_feed_ad layout
 * through the library, and the shorter ones supply the default binding component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public abstract class ItemFeedAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  public ItemFeedAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stores the container exactly as passed to the constructor, and the local field count goes to
    // ViewDataBinding unchanged.
    this.adContainer = adContainer;
  }

  @NonNull
  public static ItemFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedAdBinding>inflateInternal(inflater, R.layout.item_feed_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and unattached, so the caller must add it to a container.
    return ViewDataBinding.<ItemFeedAdBinding>inflateInternal(inflater, R.layout.item_feed_ad, null, false, component);
  }

  public static ItemFeedAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from item_feed_ad.
    return (ItemFeedAdBinding)bind(component, view, R.layout.item_feed_ad);
  }
}
