/*
 * Holds a typed reference to each view the detail layout exposes, plus two bindable variables: a
 * click listener and an AppDetailViewModel. A fragment can then reach these views without looking
 * them up. The static inflate methods build the view tree from R.layout.fragment_app_detail and
 * return this binding. The bind methods instead wrap a view tree that already exists. Subclasses
 * implement the two setters, while the getters only read the public fields, so they return null
 * until something assigns them.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.home.game.detail.AppDetailViewModel;
import com.normevo.box.widget.AutoFoldTextView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout coupon;

  @NonNull
  public final HorizontalScrollView coverList;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView lottery;

  @NonNull
  public final TextView memo;

  @NonNull
  public final AutoFoldTextView memoAll;

  @NonNull
  public final LinearLayout mission;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recommendRecycleView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Barrier secondLineBarrier;

  @NonNull
  public final TextView showAllMemo;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedTxt;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public AppDetailViewModel mViewModel;

  /**
   * Takes every view already found in the inflated hierarchy and keeps it in a final field, so
   * callers must pass the views in exactly this parameter order. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  public FragmentAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView back, TextView category, LinearLayout coupon,
      HorizontalScrollView coverList, LinearLayout downloadLayout, TextView downloadSpeed,
      QMUIRadiusImageView icon, View line, ImageView lottery, TextView memo,
      AutoFoldTextView memoAll, LinearLayout mission, TextView name,
      RecyclerView recommendRecycleView, LinearLayout scoreLayout, NestedScrollView scrollView,
      ImageView search, Barrier secondLineBarrier, TextView showAllMemo, TextView size,
      TextView speed, TextView speedTxt, LinearLayout tagLayout, ConstraintLayout toolbar,
      TextView toolbarTitle) {
    // The superclass must be set up first because it keeps the root view and component that later
    // rebinding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.back = back;
    this.category = category;
    this.coupon = coupon;
    this.coverList = coverList;
    this.downloadLayout = downloadLayout;
    this.downloadSpeed = downloadSpeed;
    this.icon = icon;
    this.line = line;
    this.lottery = lottery;
    this.memo = memo;
    this.memoAll = memoAll;
    this.mission = mission;
    this.name = name;
    this.recommendRecycleView = recommendRecycleView;
    this.scoreLayout = scoreLayout;
    this.scrollView = scrollView;
    this.search = search;
    this.secondLineBarrier = secondLineBarrier;
    this.showAllMemo = showAllMemo;
    this.size = size;
    this.speed = speed;
    this.speedTxt = speedTxt;
    this.tagLayout = tagLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Left to the subclass; getOnClickListener reflects only what that implementation stores in
   * mOnClickListener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Also abstract; getViewModel returns mViewModel, so a subclass that never assigns it leaves the
   * getter returning null.
   */
  public abstract void setViewModel(@Nullable AppDetailViewModel viewModel);

  @Nullable
  public AppDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to inflateInternal, which inflates it and returns the binding typed
   * through the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params from the layout's root element are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_app_detail instead of inflating a new
   * one.
   */
  public static FragmentAppDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can match the view to this binding; the cast fits only
    // views inflated from that layout.
    return (FragmentAppDetailBinding)bind(component, view, R.layout.fragment_app_detail);
  }
}
