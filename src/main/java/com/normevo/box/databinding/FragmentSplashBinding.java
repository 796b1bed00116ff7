/*
 * Holds typed references to the splash layout's views that carry ids, plus two bindable variables:
 * a click listener and a SplashViewModel. Static factories either inflate R.layout.fragment_splash
 * or attach to an existing view. Both go through ViewDataBinding, which creates the concrete
 * subclass, so callers get this abstract type back. The setters are abstract so the subclass can
 * mark its state dirty and schedule a rebind, while the getters return whatever the last setter
 * call stored.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.splash.SplashViewModel;
import com.normevo.box.module.thread.list.ListenRecyclerViewScrollVideoScrollView;
import com.normevo.box.widget.LuckyPanelView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView downloadMode;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final LinearLayout enterHome;

  @NonNull
  public final LuckyPanelView lucky;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListenRecyclerViewScrollVideoScrollView scrollView;

  @NonNull
  public final ImageView securePic;

  @NonNull
  public final QMUIRoundButton speed;

  /**
   * Last listener passed to setOnClickListener. It is read when bindings execute and may be null.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Last view model passed to setViewModel. While it is null, every bound view receives null,
   * false or zero inputs.
   */
  @Bindable
  public SplashViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field. _localFieldCount tells the superclass how
   * many observed-object slots the subclass tracks.
   */
  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView downloadMode, TextView downloadSpeed,
      LinearLayout enterHome, LuckyPanelView lucky, RecyclerView recyclerView,
      ListenRecyclerViewScrollVideoScrollView scrollView, ImageView securePic,
      QMUIRoundButton speed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.downloadMode = downloadMode;
    this.downloadSpeed = downloadSpeed;
    this.enterHome = enterHome;
    this.lucky = lucky;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.securePic = securePic;
    this.speed = speed;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component. root may be null to inflate detached, and
   * attachToRoot follows LayoutInflater semantics.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
