/*
 * Typed binding for the common header layout. It exposes the coin count, coin picture, divider
 * line, logo, search box and wallet views, together with the two bindable variables: a user-info
 * view model and a shared click listener. The setters are left abstract for the concrete binding,
 * which stores the value, marks it dirty and rebinds. The getters just return the stored fields.
 * The static inflate and bind overloads all end in ViewDataBinding with
 * R.layout.layout_common_header, using DataBindingUtil's default component when none is given.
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

import com.normevo.box.module.WithUserInfoViewModel;
import com.normevo.box.widget.NumberChangeAnimTextView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class LayoutCommonHeaderBinding extends ViewDataBinding {
  /**
   * Written only by the concrete setViewModel, which also notifies property id 19; the getter
   * reads it back.
   */
  @Bindable
  public WithUserInfoViewModel mViewModel;

  /**
   * Written by the concrete setOnClickListener, which notifies property id 12.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @NonNull
  public final NumberChangeAnimTextView coinCount;

  @NonNull
  public final ImageView coinPic;

  /**
   * Plain View with no binding expression; it is only exposed to code.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final QMUIRoundLinearLayout searchLayout;

  @NonNull
  public final ImageView wallet;

  /**
   * The view order in this signature must match the casts the subclass makes from its bindings
   * array.
   */
  public LayoutCommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberChangeAnimTextView coinCount, ImageView coinPic, View line, ImageView logo,
      QMUIRoundLinearLayout searchLayout, ImageView wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinCount = coinCount;
    this.coinPic = coinPic;
    this.line = line;
    this.logo = logo;
    this.searchLayout = searchLayout;
    this.wallet = wallet;
  }

  /**
   * Implementations must store the value and request a rebind; assigning mViewModel directly would
   * skip the UI update.
   */
  public abstract void setViewModel(@Nullable WithUserInfoViewModel viewModel);

  @Nullable
  public WithUserInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_common_header and returns its binding in one step.
    return ViewDataBinding.<LayoutCommonHeaderBinding>inflateInternal(inflater, R.layout.layout_common_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<LayoutCommonHeaderBinding>inflateInternal(inflater, R.layout.layout_common_header, null, false, component);
  }

  public static LayoutCommonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated header view. The cast holds only when the view came from this
    // layout.
    return (LayoutCommonHeaderBinding)bind(component, view, R.layout.layout_common_header);
  }
}
