/*
 * Holds typed references to the views of the item_support layout and a bindable ForumThreadLike,
 * and offers static factories that inflate or bind that layout. Each overload without a component
 * argument passes DataBindingUtil's default component to its component-taking twin. That twin
 * calls inflateInternal or bind with the item_support layout id. The concrete subclass supplies
 * setViewModel and decides how the model reaches the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.forum.ForumThreadLike;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The five view fields are final and assigned once in the constructor from whatever the subclass
 * located in the inflated hierarchy.
 */
public abstract class ItemSupportBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView support;

  @NonNull
  public final TextView thread;

  @NonNull
  public final TextView time;

  /**
   * Read back through getViewModel; writes should go through setViewModel so the subclass can
   * schedule a rebind.
   */
  @Bindable
  public ForumThreadLike mViewModel;

  public ItemSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, TextView nickname, ImageView support, TextView thread,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
    this.support = support;
    this.thread = thread;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable ForumThreadLike viewModel);

  @Nullable
  public ForumThreadLike getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSupportBinding>inflateInternal(inflater, R.layout.item_support, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSupportBinding>inflateInternal(inflater, R.layout.item_support, null, false, component);
  }

  public static ItemSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_support, since that is the layout id passed to
    // bind.
    return (ItemSupportBinding)bind(component, view, R.layout.item_support);
  }
}
