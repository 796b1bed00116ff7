/*
 * Declares the typed binding for the playing_v2_header_view layout. It exposes the layout's views
 * as public final fields and holds two bindable variables, a PlayingViewModelV2 and a
 * PlayingFragmentV2. Their setters are abstract, so a concrete subclass must store the values and
 * schedule rebinding. The getters only read the stored fields. The static inflate and bind
 * factories pass this layout id to ViewDataBinding, and the overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.home.playing.v2.PlayingFragmentV2;
import com.normevo.box.module.home.playing.v2.PlayingViewModelV2;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class PlayingV2HeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final ImageView ivCover;

  /**
   * line1, line2 and topBg are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final QMUIRoundLinearLayout qrllContainer;

  /**
   * A TextSwitcher holds two child views and animates between them when its text changes.
   */
  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvCash1;

  @NonNull
  public final TextView tvCash2;

  /**
   * The third view of each cash, exchange and today group is a QMUIRoundButton, while the first
   * two are TextViews.
   */
  @NonNull
  public final QMUIRoundButton tvCash3;

  @NonNull
  public final TextView tvExchange1;

  @NonNull
  public final TextView tvExchange2;

  @NonNull
  public final QMUIRoundButton tvExchange3;

  @NonNull
  public final TextView tvToday1;

  @NonNull
  public final TextView tvToday2;

  @NonNull
  public final QMUIRoundButton tvToday3;

  /**
   * Marked bindable, so the subclass can raise property-change notifications for it. It is only
   * read through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  public PlayingViewModelV2 mViewModel;

  /**
   * The fragment is held here as a variable, so expressions in the layout can call into it.
   */
  @Bindable
  public PlayingFragmentV2 mComponent;

  /**
   * The parameter order matches the field order, and the subclass must pass each view cast to
   * exactly the listed type.
   */
  public PlayingV2HeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gridRecyclerView, ImageView ivCover, View line1, View line2,
      QMUIRoundLinearLayout qrllContainer, TextSwitcher textSwitcher, TextView title, View topBg,
      TextView tvCash1, TextView tvCash2, QMUIRoundButton tvCash3, TextView tvExchange1,
      TextView tvExchange2, QMUIRoundButton tvExchange3, TextView tvToday1, TextView tvToday2,
      QMUIRoundButton tvToday3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridRecyclerView = gridRecyclerView;
    this.ivCover = ivCover;
    this.line1 = line1;
    this.line2 = line2;
    this.qrllContainer = qrllContainer;
    this.textSwitcher = textSwitcher;
    this.title = title;
    this.topBg = topBg;
    this.tvCash1 = tvCash1;
    this.tvCash2 = tvCash2;
    this.tvCash3 = tvCash3;
    this.tvExchange1 = tvExchange1;
    this.tvExchange2 = tvExchange2;
    this.tvExchange3 = tvExchange3;
    this.tvToday1 = tvToday1;
    this.tvToday2 = tvToday2;
    this.tvToday3 = tvToday3;
  }

  /**
   * The implementation is expected to store the value in mViewModel and request a rebind; this
   * class only reads the field.
   */
  public abstract void setViewModel(@Nullable PlayingViewModelV2 viewModel);

  @Nullable
  public PlayingViewModelV2 getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable PlayingFragmentV2 component);

  @Nullable
  public PlayingFragmentV2 getComponent() {
    return mComponent;
  }

  @NonNull
  public static PlayingV2HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingV2HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result to this type, which holds only when the layout id maps to a subclass of
    // this binding.
    return (PlayingV2HeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.playing_v2_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayingV2HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingV2HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the caller attaches the returned root itself.
    return (PlayingV2HeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.playing_v2_header_view, null, false, component);
  }

  public static PlayingV2HeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayingV2HeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return (PlayingV2HeaderViewBinding)bind(component, view, R.layout.playing_v2_header_view);
  }
}
