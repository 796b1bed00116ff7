/*
 * Declares the views and bindable variables of the activity_post layout as an abstract data
 * binding. Each view with an id becomes a final field. A PostViewModel and the PostActivity are
 * held as bindable variables, and a concrete subclass implements their setters. The static inflate
 * and bind factories create or attach the concrete binding through ViewDataBinding, using the
 * default binding component when none is given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.post.PostActivity;
import com.normevo.box.module.post.PostViewModel;
import com.normevo.funbox.R;

public abstract class ActivityPostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appContent;

  @NonNull
  public final LinearLayout btImg;

  @NonNull
  public final LinearLayout btVideo;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layToolsBar;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Returned by getViewModel; only a subclass setter writes it, so it is null until setViewModel
   * runs.
   */
  @Bindable
  protected PostViewModel mViewModel;

  /**
   * Returned by getComponent and null until setComponent runs; a subclass uses it as the target of
   * clicks.
   */
  @Bindable
  protected PostActivity mComponent;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass the views
   * in exactly this order after the local field count.
   */
  public ActivityPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appContent, LinearLayout btImg, LinearLayout btVideo, View divider,
      LinearLayout layToolsBar, NestedScrollView nestedScrollLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appContent = appContent;
    this.btImg = btImg;
    this.btVideo = btVideo;
    this.divider = divider;
    this.layToolsBar = layToolsBar;
    this.nestedScrollLayout = nestedScrollLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PostViewModel viewModel);

  @Nullable
  public PostViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable PostActivity component);

  @Nullable
  public PostActivity getComponent() {
    return mComponent;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_post under root, and attaches the tree to root only when
    // attachToRoot is true; the result is the concrete binding for that layout.
    return ViewDataBinding.<ActivityPostBinding>inflateInternal(inflater, R.layout.activity_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned detached and its root layout
    // params are not resolved against a parent.
    return ViewDataBinding.<ActivityPostBinding>inflateInternal(inflater, R.layout.activity_post, null, false, component);
  }

  public static ActivityPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated activity_post tree; the generic bind result
    // is cast to this type.
    return (ActivityPostBinding)bind(component, view, R.layout.activity_post);
  }
}
