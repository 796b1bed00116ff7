/*
 * Declares the views and the two bindable variables of the phone-number change layout, and leaves
 * the setters and all binding logic to a subclass. The constructor stores the nine views it is
 * handed. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with the layout activity_phone_number_modified, supplying DataBindingUtil's default component
 * when none is passed.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity;
import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel;
import com.normevo.box.widget.ClearAbleEditText;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityPhoneNumberModifiedBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final ClearAbleEditText etCertificationCode;

  @NonNull
  public final ClearAbleEditText etPhoneNumber;

  @NonNull
  public final ImageButton ibExtension;

  @NonNull
  public final QMUIAlphaImageButton ivClose;

  @NonNull
  public final QMUIRoundButton qrbOk;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvObtainCode;

  /**
   * Set through the subclass's setComponent, which decides whether a change marks bindings dirty;
   * getComponent reads it back.
   */
  @Bindable
  public PhoneNumberModifiedActivity mComponent;

  @Bindable
  public PhoneNumberModifiedViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observed fields the
   * subclass can register.
   */
  public ActivityPhoneNumberModifiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ClearAbleEditText etCertificationCode,
      ClearAbleEditText etPhoneNumber, ImageButton ibExtension, QMUIAlphaImageButton ivClose,
      QMUIRoundButton qrbOk, TextView tip, TextView title, TextView tvObtainCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etCertificationCode = etCertificationCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ibExtension = ibExtension;
    this.ivClose = ivClose;
    this.qrbOk = qrbOk;
    this.tip = tip;
    this.title = title;
    this.tvObtainCode = tvObtainCode;
  }

  public abstract void setComponent(@Nullable PhoneNumberModifiedActivity Component);

  @Nullable
  public PhoneNumberModifiedViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PhoneNumberModifiedViewModel ViewModel);

  @Nullable
  public PhoneNumberModifiedActivity getComponent() {
    return mComponent;
  }

  @NonNull
  public static ActivityPhoneNumberModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the deprecated overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumberModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns its binding; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityPhoneNumberModifiedBinding>inflateInternal(inflater, com.normevo.funbox.R.layout.activity_phone_number_modified, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneNumberModifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned binding's root view is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumberModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneNumberModifiedBinding>inflateInternal(inflater, com.normevo.funbox.R.layout.activity_phone_number_modified, null, false, component);
  }

  public static ActivityPhoneNumberModifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneNumberModifiedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view using this layout's id and casts it to
    // this type.
    return (ActivityPhoneNumberModifiedBinding)bind(component, view, com.normevo.funbox.R.layout.activity_phone_number_modified);
  }
}
