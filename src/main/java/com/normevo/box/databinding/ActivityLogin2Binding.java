/*
 * Holds typed references to the five views with ids in the activity_login_2 layout, plus two
 * bindable values: a LoginActivity and a LoginViewModel. Subclasses store these through the
 * abstract setters, and the getters read them back. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, while the bind overloads wrap a view that
 * was already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
 * Binding for activity_login_2: back button, logo, phone and code fields and the login button.
 * Variables: the login activity and its view model.
 */
public abstract class ActivityLogin2Binding extends ViewDataBinding {
  @NonNull
  public final com.normevo.box.widget.ClearAbleEditText etCode;

  @NonNull
  public final com.normevo.box.widget.ClearAbleEditText etPhoneNumber;

  @NonNull
  public final android.widget.ImageButton ivBack;

  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton qrbLogin;

  @Bindable
  protected com.normevo.box.module.account.login.LoginActivity mComponent;

  /**
   * Read back by getViewModel. It is null until setViewModel stores a value, so bindings that read
   * it must allow null.
   */
  @Bindable
  protected com.normevo.box.module.account.login.LoginViewModel mViewModel;

  protected ActivityLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevo.box.widget.ClearAbleEditText etCode,
      com.normevo.box.widget.ClearAbleEditText etPhoneNumber,
      android.widget.ImageButton ivBack,
      android.widget.ImageView logo,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton qrbLogin) {
    // The parent keeps the component and root, and the local field count sizes its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.logo = logo;
    this.qrbLogin = qrbLogin;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mComponent.
   */
  public abstract void setComponent(@Nullable com.normevo.box.module.account.login.LoginActivity component);

  @Nullable
  public com.normevo.box.module.account.login.LoginActivity getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable com.normevo.box.module.account.login.LoginViewModel viewModel);

  @Nullable
  public com.normevo.box.module.account.login.LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps a globally set DataBindingComponent in effect for this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, R.layout.activity_login_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the returned root view is detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, R.layout.activity_login_2, null, false, component);
  }

  public static ActivityLogin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogin2Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by activity_login_2, so the cast holds only for a view inflated from
    // that layout.
    return (ActivityLogin2Binding)bind(component, view, R.layout.activity_login_2);
  }
}
