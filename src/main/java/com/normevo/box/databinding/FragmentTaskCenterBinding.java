/*
 * Declares the typed data-binding contract for the fragment_task_center layout. It exposes its
 * child views as final fields, including a nested LayoutSignBinding for an included layout, and
 * holds two bindable variables: a TaskCenterFragment component and a TaskCenterViewModel. The
 * setters are abstract, so a concrete subclass decides how a new value marks the views for
 * rebinding. The static inflate and bind methods build instances from the layout id through
 * ViewDataBinding's shared factory, using the default binding component unless one is passed in.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.home.profile.task.center.TaskCenterFragment;
import com.normevo.box.module.home.profile.task.center.TaskCenterViewModel;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSignBinding icSign;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final QMUIRoundButton qrbExchangeCash;

  @NonNull
  public final QMUIRoundButton qrbExchangeCoin;

  @NonNull
  public final QMUIRoundButton qrbUnpickUpTask;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinCount1;

  @NonNull
  public final TextView tvCoinCount2;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvCoinTitle1;

  @NonNull
  public final TextView tvCoinTitle2;

  /**
   * Holds the component passed to setComponent; the getter reads it back without any extra work.
   */
  @Bindable
  public TaskCenterFragment mComponent;

  @Bindable
  public TaskCenterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks; it is passed
   * straight to ViewDataBinding, which sizes its listener slots from it.
   */
  public FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSignBinding icSign, View line1, View line2, QMUIRoundButton qrbExchangeCash,
      QMUIRoundButton qrbExchangeCoin, QMUIRoundButton qrbUnpickUpTask,
      RecyclerView recyclerView, RelativeLayout topContainer, TextView tvCoinCount,
      TextView tvCoinCount1, TextView tvCoinCount2, TextView tvCoinTitle, TextView tvCoinTitle1,
      TextView tvCoinTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSign = icSign;
    // Registers icSign as a contained binding so it takes part in this binding's lifecycle and
    // change handling.
    setContainedBinding(this.icSign);
    this.line1 = line1;
    this.line2 = line2;
    this.qrbExchangeCash = qrbExchangeCash;
    this.qrbExchangeCoin = qrbExchangeCoin;
    this.qrbUnpickUpTask = qrbUnpickUpTask;
    this.recyclerView = recyclerView;
    this.topContainer = topContainer;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinCount1 = tvCoinCount1;
    this.tvCoinCount2 = tvCoinCount2;
    this.tvCoinTitle = tvCoinTitle;
    this.tvCoinTitle1 = tvCoinTitle1;
    this.tvCoinTitle2 = tvCoinTitle2;
  }

  /**
   * Abstract so the implementation can set its own dirty bit and request a rebind whenever the
   * component changes.
   */
  public abstract void setComponent(@Nullable TaskCenterFragment component);

  @Nullable
  public TaskCenterFragment getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable TaskCenterViewModel viewModel);

  @Nullable
  public TaskCenterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, so any custom binding adapters come from the
   * globally set component.
   */
  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_task_center and binds it; whether it attaches to
    // root follows attachToRoot.
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.fragment_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.fragment_task_center, null, false, component);
  }

  /**
   * Binds an already inflated view; that view must have come from fragment_task_center, because
   * the cast below expects this binding type.
   */
  public static FragmentTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns a general ViewDataBinding, so the
    // result is cast down to this class.
    return (FragmentTaskCenterBinding)bind(component, view, R.layout.fragment_task_center);
  }
}
