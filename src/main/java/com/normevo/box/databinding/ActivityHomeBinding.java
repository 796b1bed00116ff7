/*
 * Holds typed references to the views of activity_home and offers static inflate and bind entry
 * points. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its deprecated twin. That twin calls inflateInternal or bind with R.layout.activity_home and
 * returns the result as an ActivityHomeBinding.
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
 * Binding for activity_home: the tab host with its content frame, the bottom centre image and the
 * frame the splash fragment is added into. No variables.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View fakeStatusBar;

  @NonNull
  public final android.widget.ImageView ivBottomCenter;

  @NonNull
  public final android.widget.FrameLayout layContent;

  @NonNull
  public final android.widget.FrameLayout splashFragment;

  @NonNull
  public final com.normevo.box.widget.tab.StableFragmentTabHost tabhost;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View fakeStatusBar,
      android.widget.ImageView ivBottomCenter,
      android.widget.FrameLayout layContent,
      android.widget.FrameLayout splashFragment,
      com.normevo.box.widget.tab.StableFragmentTabHost tabhost) {
    // _localFieldCount is the number of observer slots the binding needs.
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.ivBottomCenter = ivBottomCenter;
    this.layContent = layContent;
    this.splashFragment = splashFragment;
    this.tabhost = tabhost;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is inflated detached, and the caller must add binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
