/*
 * Declares typed fields for the description container, the exchange button, the two lists and the
 * two text labels of the fragment_exchange layout. It also holds two bindable variables: an
 * ExchangeFragment and an ExchangeViewModel. The getters only return the stored fields, while the
 * setters are abstract so a subclass can record the change and schedule a rebind along with the
 * assignment. Overloads of inflate and bind without a component look up DataBindingUtil's default
 * component and delegate to the ones that accept it. Those pass the layout resource to
 * ViewDataBinding and cast the returned binding.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment;
import com.normevo.box.module.home.profile.task.exchange.ExchangeViewModel;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentExchangeBinding extends ViewDataBinding {

   @NonNull
  public final LinearLayout llDecription;

   @NonNull
  public final QMUIRoundButton qrbExchange;

   @NonNull
  public final RecyclerView recyclerView;

   @NonNull
  public final RecyclerView rvMenu;

   @NonNull
  public final TextView tvCount;

   @NonNull
  public final TextView tvTitle;

  /**
   * Holds null until a subclass's setComponent stores a value.
   */
  @Bindable
  public ExchangeFragment mComponent;

  @Bindable
  public ExchangeViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable values the
   * subclass tracks. The six views are stored as passed.
   */
  public FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDecription,
      QMUIRoundButton qrbExchange, RecyclerView recyclerView, RecyclerView rvMenu, TextView tvCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDecription = llDecription;
    this.qrbExchange = qrbExchange;
    this.recyclerView = recyclerView;
    this.rvMenu = rvMenu;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Gets the component variable.
   */
  @Nullable
  public ExchangeFragment getComponent() {
    return mComponent;
  }

  /**
   * Gets the viewModel variable.
   */
  @Nullable
  public ExchangeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Sets the viewModel variable.
   */
  public abstract void setViewModel(@Nullable ExchangeViewModel viewModel);

  /**
   * Sets the component variable.
   */
  public abstract void setComponent(@Nullable ExchangeFragment component);

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // for the caller to add.
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, null, false, component);
  }

  public static FragmentExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Pass the root view of a fragment_exchange layout, since bind looks up its binding from the
    // layout id given here.
    return (FragmentExchangeBinding)bind(component, view, R.layout.fragment_exchange);
  }
}
