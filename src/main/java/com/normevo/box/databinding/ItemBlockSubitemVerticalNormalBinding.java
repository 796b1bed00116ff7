/*
 * Declares the views of the vertical market item layout: download progress button, icon, rank
 * index, name, category, size, memo, divider line, tag container and barrier. It also declares a
 * MarketInfo view model and a click listener that a concrete subclass binds to those views. Static
 * inflate and bind methods create or wrap the layout, using the default component unless one is
 * passed in.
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

public abstract class ItemBlockSubitemVerticalNormalBinding extends ViewDataBinding {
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

  /**
   * A ConstraintLayout Barrier positions views against the far edge of the views it references and
   * is not a visible widget.
   */
  @NonNull
  public final Barrier secondLineBarrier;

  @NonNull
  public final TextView size;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Public fields written by the subclass setters; the getters below only read them.
   */
  @Bindable
  public MarketInfo mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Takes the views already resolved from the inflated layout and keeps them in final fields, so
   * each reference stays fixed for the life of the binding.
   */
  public ItemBlockSubitemVerticalNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadProgressView btAndroid, TextView category,
      QMUIRadiusImageView icon, TextView index, View line, TextView memo, TextView name,
      Barrier secondLineBarrier, TextView size, LinearLayout tagLayout) {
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
   * Abstract, so the concrete subclass stores the value and schedules a rebind of the views it
   * drives.
   */
  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot true adds the inflated layout to root at once, while false only uses root to
   * build layout params.
   */
  @NonNull
  public static ItemBlockSubitemVerticalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the other inflate overloads pass
   * DataBindingUtil.getDefaultComponent() into one of these.
   */
  @Deprecated
  @NonNull
  public static ItemBlockSubitemVerticalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemVerticalNormalBinding>inflateInternal(inflater, R.layout.item_block_subitem_vertical_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockSubitemVerticalNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemVerticalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemVerticalNormalBinding>inflateInternal(inflater, R.layout.item_block_subitem_vertical_normal, null, false, component);
  }

  /**
   * Wraps a view already inflated from the vertical normal layout rather than inflating a new one.
   */
  public static ItemBlockSubitemVerticalNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemVerticalNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBlockSubitemVerticalNormalBinding)bind(component, view, R.layout.item_block_subitem_vertical_normal);
  }
}
