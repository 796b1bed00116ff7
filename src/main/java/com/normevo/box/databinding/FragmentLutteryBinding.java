/*
 * Declares the typed binding for the fragment_luttery layout. It holds the back image, content
 * layout, cost text and lucky panel views, plus the bindable view model. The concrete subclass
 * supplies setViewModel and the rebinding logic. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_luttery. The bind overloads cast the library's bind result for a view
 * that is already inflated, using DataBindingUtil's default component when none is given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.ad.luttery.LutteryViewModel;
import com.normevo.box.widget.LuckyPanelView;
import com.normevo.funbox.R;

public abstract class FragmentLutteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView cost;

  @NonNull
  public final LuckyPanelView lucky;

  @Bindable
  public LutteryViewModel mViewModel;

  /**
   * Receives views the subclass has already located and passes the local field count, the number
   * of observable slots the subclass registers, on to ViewDataBinding.
   */
  public FragmentLutteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout contentLayout, TextView cost, LuckyPanelView lucky) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.contentLayout = contentLayout;
    this.cost = cost;
    this.lucky = lucky;
  }

  /**
   * The concrete class stores the model, flags it as changed and schedules a rebind; getViewModel
   * below only returns the stored field.
   */
  public abstract void setViewModel(@Nullable LutteryViewModel viewModel);

  @Nullable
  public LutteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLutteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLutteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLutteryBinding>inflateInternal(inflater, R.layout.fragment_luttery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLutteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLutteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not yet attached anywhere.
    return ViewDataBinding.<FragmentLutteryBinding>inflateInternal(inflater, R.layout.fragment_luttery, null, false, component);
  }

  public static FragmentLutteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLutteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLutteryBinding)bind(component, view, R.layout.fragment_luttery);
  }
}
