/*
 * Holds references to the profile layout's views, including the nested sign binding, plus two
 * bindable variables: a ProfileViewModel and the ProfileFragment that receives clicks. Every
 * static inflate and bind factory ends in the library's inflateInternal or bind with
 * R.layout.fragment_profile. setViewModel and setComponent are left abstract for a subclass.
 * Callers inflate or bind first, then set the variables; the subclass then pushes their data into
 * these views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.home.profile.ProfileFragment;
import com.normevo.box.module.home.profile.ProfileViewModel;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final LayoutSignBinding icSign;

  @NonNull
  public final QMUIRadiusImageView ivAvater;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final QMUIRadiusImageView qrivAd;

  @NonNull
  public final RecyclerView rvTaskCenter;

  @NonNull
  public final QMUIRoundButton tvClickTip;

  @NonNull
  public final TextView tvExchangeCenter;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyCoinTask;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSetting;

  /**
   * Last value passed to setViewModel. It stays null until set, and FragmentProfileBindingImpl
   * reads it at each binding pass.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Last value passed to setComponent. FragmentProfileBindingImpl points the click listener at it;
   * while it is null, the views get no listener.
   */
  @Bindable
  protected ProfileFragment mComponent;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views arrive already looked up, so this constructor only stores them.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clMenu, ConstraintLayout clTopContainer,
      LayoutSignBinding icSign, QMUIRadiusImageView ivAvater, LinearLayout llBottomContainer,
      QMUIRadiusImageView qrivAd, RecyclerView rvTaskCenter, QMUIRoundButton tvClickTip,
      TextView tvExchangeCenter, TextView tvMore, TextView tvMyCoinTask, TextView tvNickname,
      TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clMenu = clMenu;
    this.clTopContainer = clTopContainer;
    this.icSign = icSign;
    // Marks the included sign binding as a child of this one, so its rebind work is tied to this
    // binding rather than running on its own.
    setContainedBinding(this.icSign);
    this.ivAvater = ivAvater;
    this.llBottomContainer = llBottomContainer;
    this.qrivAd = qrivAd;
    this.rvTaskCenter = rvTaskCenter;
    this.tvClickTip = tvClickTip;
    this.tvExchangeCenter = tvExchangeCenter;
    this.tvMore = tvMore;
    this.tvMyCoinTask = tvMyCoinTask;
    this.tvNickname = tvNickname;
    this.tvSetting = tvSetting;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable ProfileFragment component);

  @Nullable
  public ProfileFragment getComponent() {
    return mComponent;
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the new
   * view is added to it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as the four-argument form with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_profile instead of inflating a new one.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
