/*
 * Declares the binding for a follower row: an avatar image, a follow button and a nickname text,
 * plus an AwUserInfo and a click listener that a subclass stores and renders. The setters are
 * abstract so the concrete class can record its own dirty bits, while the getters return the
 * stored fields. Every inflate and bind overload resolves to the item_fans layout through the
 * library, and the shorter ones supply the default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;
import com.normevo.sdk.data.AwUserInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemFansBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final QMUIRoundButton follow;

  @NonNull
  public final TextView nickname;

  /**
   * Holds the last user passed to setViewModel. It starts as null, and null is accepted.
   */
  @Bindable
  public AwUserInfo mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public ItemFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, QMUIRoundButton follow, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.follow = follow;
    this.nickname = nickname;
  }

  public abstract void setViewModel(@Nullable AwUserInfo viewModel);

  @Nullable
  public AwUserInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFansBinding>inflateInternal(inflater, R.layout.item_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and unattached, so the caller decides where it goes.
    return ViewDataBinding.<ItemFansBinding>inflateInternal(inflater, R.layout.item_fans, null, false, component);
  }

  public static ItemFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_fans.
    return (ItemFansBinding)bind(component, view, R.layout.item_fans);
  }
}
