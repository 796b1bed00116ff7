/*
 * Holds typed references to the views of the item_game layout, plus two bindable variables: a
 * click listener and a MarketInfo view model for one market entry. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with R.layout.item_game. They use the
 * default binding component unless one is passed. A concrete subclass supplies the located views
 * through the constructor and implements the two setters. The getters only read back the stored
 * fields.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final TextView category;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView index;

  @NonNull
  public final View line;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  @NonNull
  public final Barrier secondLineBarrier;

  @NonNull
  public final TextView size;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Read through getOnClickListener and written by the subclass setter, so assigning the field
   * directly skips the rebind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MarketInfo mViewModel;

  /**
   * The subclass supplies views it has already located. _localFieldCount tells ViewDataBinding how
   * many observable slots the subclass will register.
   */
  public ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadProgressView btAndroid, TextView category, QMUIRadiusImageView icon, TextView index,
      View line, TextView memo, TextView name, Barrier secondLineBarrier, TextView size,
      LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAndroid = btAndroid;
    this.category = category;
    this.icon = icon;
    this.index = index;
    this.line = line;
    this.memo = memo;
    this.name = name;
    this.secondLineBarrier = secondLineBarrier;
    this.size = size;
    this.tagLayout = tagLayout;
  }

  /**
   * In ItemGameBindingImpl this stores the listener, marks it dirty and requests a rebind that
   * attaches it to btAndroid.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated view is added to root before the
    // binding is returned.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_game layout.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
