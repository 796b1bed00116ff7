/*
 * Abstract binding for the settings layout: it holds the logout button and five clickable rows
 * found in the inflated views, plus two bindable variables, the SettingViewModel and the
 * SettingFragment that handles clicks. Subclasses implement both setters; the getters return the
 * last stored reference, which is null until set. The static inflate and bind overloads all use
 * R.layout.activity_setting, and those without a component argument pass DataBindingUtil's default
 * component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.setting.SettingFragment;
import com.normevo.box.module.setting.SettingViewModel;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton logout;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlPrivacyProtocol;

  @NonNull
  public final RelativeLayout rlUserProtocol;

  @Bindable
  public SettingViewModel mViewModel;

  @Bindable
  public SettingFragment mComponent;

  /**
   * The six views are assigned once here and stay fixed; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton logout, RelativeLayout rlBusiness, RelativeLayout rlCheckUpdate,
      RelativeLayout rlClearCache, RelativeLayout rlPrivacyProtocol,
      RelativeLayout rlUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.rlBusiness = rlBusiness;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlClearCache = rlClearCache;
    this.rlPrivacyProtocol = rlPrivacyProtocol;
    this.rlUserProtocol = rlUserProtocol;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable SettingFragment component);

  @Nullable
  public SettingFragment getComponent() {
    return mComponent;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; the layout is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated standalone and the caller
    // attaches it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_setting layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
