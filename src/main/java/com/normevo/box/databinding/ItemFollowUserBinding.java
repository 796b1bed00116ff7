/*
 * Binding base for item_follow_user: it exposes the avatar image, follow button and nickname text
 * as final fields, and holds two bindable values, a click listener and an AwUserInfo model. The
 * subclass supplies the setters, and the getters return whatever was last stored, null before any
 * set. The inflate and bind factories create or wrap a tree of this layout, passing
 * DataBindingUtil's default component when the caller gives none.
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

import com.normevo.funbox.R;

/**
 * Binding for item_follow_user, a followed user row: avatar, nickname and follow button.
 */
public abstract class ItemFollowUserBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView avatar;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton follow;

  @NonNull
  public final android.widget.TextView nickname;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Read back by getViewModel; null until a value is stored through setViewModel.
   */
  @Bindable
  protected com.normevo.sdk.data.AwUserInfo mViewModel;

  protected ItemFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView avatar,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton follow,
      android.widget.TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.follow = follow;
    // All three views are final, assigned once here from the views the subclass constructor passes
    // in.
    this.nickname = nickname;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.normevo.sdk.data.AwUserInfo viewModel);

  @Nullable
  public com.normevo.sdk.data.AwUserInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal works on R.layout.item_follow_user, so the returned binding matches this
    // layout.
    return ViewDataBinding.<ItemFollowUserBinding>inflateInternal(inflater, R.layout.item_follow_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowUserBinding>inflateInternal(inflater, R.layout.item_follow_user, null, false, component);
  }

  public static ItemFollowUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the top of an item_follow_user tree.
    return (ItemFollowUserBinding)bind(component, view, R.layout.item_follow_user);
  }
}
