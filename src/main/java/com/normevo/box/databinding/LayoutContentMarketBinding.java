/*
 * Declares the typed binding for a market content card. It exposes eight views from
 * layout_content_market: the app container, a DownloadProgressView, name and description text
 * views, an icon, two round frame layouts named open and h5Open, and a Space. It also carries a
 * bindable click listener and a MarketInfo model. Inflate overloads build the tree from that
 * layout, bind overloads wrap an existing one, and the concrete class implements both setters and
 * maps the model onto these views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class LayoutContentMarketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout app;

  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final TextView desc;

  @NonNull
  public final QMUIRoundFrameLayout h5Open;

  @NonNull
  public final QMUIRadiusImageView2 icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRoundFrameLayout open;

  @NonNull
  public final Space space;

  /**
   * Set by the concrete setOnClickListener, which also sets a dirty bit so the next pass pushes
   * the listener onto the clickable views.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Set by the concrete setViewModel. While it is null, the card's text and icon are bound to null
   * and both buttons stay hidden.
   */
  @Bindable
  public MarketInfo mViewModel;

  /**
   * Parameters come in alphabetical field order, each already cast from its slot by the concrete
   * class. _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  public LayoutContentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout app, DownloadProgressView btAndroid, TextView desc,
      QMUIRoundFrameLayout h5Open, QMUIRadiusImageView2 icon, TextView name,
      QMUIRoundFrameLayout open, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.app = app;
    this.btAndroid = btAndroid;
    this.desc = desc;
    this.h5Open = h5Open;
    this.icon = icon;
    this.name = name;
    this.open = open;
    this.space = space;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutContentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the card is added to it
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContentMarketBinding>inflateInternal(inflater, R.layout.layout_content_market, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() itself.
    return ViewDataBinding.<LayoutContentMarketBinding>inflateInternal(inflater, R.layout.layout_content_market, null, false, component);
  }

  public static LayoutContentMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_content_market.
    return (LayoutContentMarketBinding)bind(component, view, R.layout.layout_content_market);
  }
}
