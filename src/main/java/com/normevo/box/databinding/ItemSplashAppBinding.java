/*
 * Abstract binding for the item_splash_app layout. It exposes a rounded cover image and a state
 * icon, and holds one MarketInfo slot that subclasses display through setViewModel. The static
 * inflate and bind overloads create or attach the binding for that layout; those without a
 * component argument supply DataBindingUtil's default one.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemSplashAppBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final ImageView ivState;

  /**
   * Stays null until setViewModel stores an entry.
   */
  @Bindable
  public com.normevo.box.data.bean.MarketInfo mViewModel;

  /**
   * The local field count passed in by the subclass tells the base class how many observables it
   * must watch.
   */
  public ItemSplashAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView cover, ImageView ivState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.ivState = ivState;
  }

  /**
   * Implementations store the entry, mark it changed and request a rebind. Null is accepted.
   */
  public abstract void setViewModel(
      @Nullable com.normevo.box.data.bean.MarketInfo viewModel);

  @Nullable
  public com.normevo.box.data.bean.MarketInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSplashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_splash_app; attachToRoot decides whether it is added to root immediately.
    return ViewDataBinding.<ItemSplashAppBinding>inflateInternal(inflater, R.layout.item_splash_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplashAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so container layout parameters are not applied.
    return ViewDataBinding.<ItemSplashAppBinding>inflateInternal(inflater, R.layout.item_splash_app, null, false, component);
  }

  public static ItemSplashAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_splash_app.
    return (ItemSplashAppBinding)bind(component, view, R.layout.item_splash_app);
  }
}
