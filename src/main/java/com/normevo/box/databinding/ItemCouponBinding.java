/*
 * Declares the binding surface for a coupon row: eight views taken from the layout, plus a Wallet
 * and a click listener that a subclass stores and renders. The setters are abstract so that the
 * concrete binding can mark its own dirty bits, while the getters just return the stored fields.
 * Every static inflate and bind method routes through the library with the item_coupon layout, and
 * the shorter overloads supply the default binding component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;
import com.normevo.kwhttp.data.task.Wallet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btUse;

  @NonNull
  public final FrameLayout layoutAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSheep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Marked Bindable so that its property id is announced through notifyPropertyChanged when the
   * concrete setter changes it. Reading it through getViewModel never triggers a rebind.
   */
  @Bindable
  public Wallet mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btUse, FrameLayout layoutAmount, TextView tvAmount, TextView tvDate,
      TextView tvDes, TextView tvSheep, TextView tvTitle, TextView tvType) {
    // The local field count passes straight to ViewDataBinding. The views are stored as given and
    // are annotated as non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.btUse = btUse;
    this.layoutAmount = layoutAmount;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvSheep = tvSheep;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  public abstract void setViewModel(@Nullable Wallet viewModel);

  @Nullable
  public Wallet getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container supplies layout parameters.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must have been inflated from
    // item_coupon.
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
