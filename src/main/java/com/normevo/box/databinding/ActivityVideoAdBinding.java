/*
 * Abstract data-binding entry point for the activity_video_ad layout; it declares no view fields
 * or variables of its own. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout ID, and the library creates the concrete binding
 * instance from that ID. The overloads without a component argument pass DataBindingUtil's default
 * component.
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

public abstract class ActivityVideoAdBinding extends ViewDataBinding {
  public ActivityVideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the inflation unchanged, so attaching is done during
    // inflation rather than by a separate addView.
    return ViewDataBinding.<ActivityVideoAdBinding>inflateInternal(inflater, R.layout.activity_video_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoAdBinding>inflateInternal(inflater, R.layout.activity_video_ad, null, false, component);
  }

  public static ActivityVideoAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_video_ad, because the layout ID
    // decides which binding the library builds for the view.
    return (ActivityVideoAdBinding)bind(component, view, R.layout.activity_video_ad);
  }
}
