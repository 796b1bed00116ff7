/*
 * Gives typed access to the back image, the content container, the cost label and the lucky panel
 * of the fragment_circle_lottery layout, and holds the LutteryViewModel that drives them. Callers
 * set the model through setViewModel, which the subclass implements so the assignment also marks
 * the binding dirty and schedules a rebind. getViewModel just returns the stored field. The static
 * inflate and bind overloads without a component fetch DataBindingUtil's default one and delegate
 * to those that take it. Those load the layout through ViewDataBinding and cast the result.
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
import com.normevo.box.widget.CircleLuckyPanelView;
import com.normevo.funbox.R;

public abstract class FragmentCircleLotteryBinding extends ViewDataBinding {

   @NonNull
  public final ImageView back;

   @NonNull
  public final LinearLayout contentLayout;

   @NonNull
  public final TextView cost;

   @NonNull
  public final CircleLuckyPanelView lucky;

  /**
   * FragmentCircleLotteryBindingImpl writes this in setViewModel, which also sets dirty flag 0x4.
   * Assigning the public field directly skips that flag and the rebind request.
   */
  @Bindable
  public LutteryViewModel mViewModel;

  public FragmentCircleLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back,
      LinearLayout contentLayout, TextView cost, CircleLuckyPanelView lucky) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.contentLayout = contentLayout;
    this.cost = cost;
    this.lucky = lucky;
  }

  /**
   * Sets the viewModel variable.
   */
  public abstract void setViewModel(@Nullable LutteryViewModel viewModel);

  /**
   * Gets the viewModel variable.
   */
  @Nullable
  public LutteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCircleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleLotteryBinding>inflateInternal(inflater, R.layout.fragment_circle_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentCircleLotteryBinding>inflateInternal(inflater, R.layout.fragment_circle_lottery, null, false, component);
  }

  public static FragmentCircleLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCircleLotteryBinding)bind(component, view, R.layout.fragment_circle_lottery);
  }
}
