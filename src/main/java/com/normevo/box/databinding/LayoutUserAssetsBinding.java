/*
 * Declares the binding for layout_user_assets. It exposes an avatar image view and two round
 * buttons, plus two bindable variables, an AwUserInfo view model and a View.OnClickListener, whose
 * setters a subclass must implement. Every inflate and bind overload resolves to
 * R.layout.layout_user_assets. The overloads without a component pass DataBindingUtil's default
 * component, and those taking one are deprecated.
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
import com.normevo.sdk.data.AwUserInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutUserAssetsBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final QMUIRoundButton gotoMission;

  @NonNull
  public final QMUIRoundButton withdraw;

  /**
   * Last value given to setViewModel; the getter returns this field directly, null included.
   */
  @Bindable
  public AwUserInfo mViewModel;

  /**
   * A single listener field; the getter returns whatever was last set, null included.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Only the three views with ids are passed in; _localFieldCount is the number of observable
   * slots the subclass will register.
   */
  public LayoutUserAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, QMUIRoundButton gotoMission, QMUIRoundButton withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.gotoMission = gotoMission;
    this.withdraw = withdraw;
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
  public static LayoutUserAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<LayoutUserAssetsBinding>inflateInternal(inflater, R.layout.layout_user_assets, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutUserAssetsBinding>inflateInternal(inflater, R.layout.layout_user_assets, null, false, component);
  }

  public static LayoutUserAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_user_assets; the cast fails for a binding of any other
    // layout.
    return (LayoutUserAssetsBinding)bind(component, view, R.layout.layout_user_assets);
  }
}
