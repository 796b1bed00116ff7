/*
 * Declares the typed view fields and the component and view-model slots for the register screen's
 * layout, and supplies the static entry points that inflate or attach that layout. Views are
 * handed in through the constructor by the concrete binding, while the two setters are left
 * abstract for it to implement. Every inflate and bind path ends in the base ViewDataBinding
 * helpers with the register layout resource.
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

import com.normevo.box.module.account.register.RegisterActivity;
import com.normevo.box.module.account.register.RegisterViewModel;
import com.normevo.box.widget.ClearAbleEditText;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ClearAbleEditText etCode;

  @NonNull
  public final ClearAbleEditText etPassword;

  @NonNull
  public final ClearAbleEditText etPasswordComfirm;

  @NonNull
  public final ClearAbleEditText etPhoneNumber;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final QMUIRoundButton qrbRegister;

  @NonNull
  public final QMUIRoundButton qrbSendCode;

  @NonNull
  public final TextView tvToRegisterLeft;

  @NonNull
  public final TextView tvToRegisterRight;

  /**
   * Held here for the getters, but written only through the subclass's setComponent, which is also
   * where a rebind is requested.
   */
  @Bindable
  public RegisterActivity mComponent;

  @Bindable
  public RegisterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks;
   * the views arrive already resolved from the layout.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearAbleEditText etCode, ClearAbleEditText etPassword, ClearAbleEditText etPasswordComfirm,
      ClearAbleEditText etPhoneNumber, View line1, View line2, View line3, View line4,
      QMUIRoundButton qrbRegister, QMUIRoundButton qrbSendCode, TextView tvToRegisterLeft,
      TextView tvToRegisterRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordComfirm = etPasswordComfirm;
    this.etPhoneNumber = etPhoneNumber;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.qrbRegister = qrbRegister;
    this.qrbSendCode = qrbSendCode;
    this.tvToRegisterLeft = tvToRegisterLeft;
    this.tvToRegisterRight = tvToRegisterRight;
  }

  @Nullable
  public RegisterActivity getComponent() {
    return mComponent;
  }

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable RegisterActivity component);

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so a custom one must go through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the register layout into root if attachToRoot is true and returns
    // the binding created for it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params from a container until
    // it is added to one.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from the register layout; the cast assumes the view came
    // from that layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
