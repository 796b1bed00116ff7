/*
 * Declares the two text views and the bindable NextTaskReward for the item_reward layout. Static
 * factories build the binding by inflating item_reward or by attaching to an existing view.
 * setViewModel is left to subclasses, and getViewModel returns mViewModel. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;
import com.normevo.kwhttp.data.task.NextTaskReward;

public abstract class ItemRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView tvCoin;

  @Bindable
  public NextTaskReward mViewModel;

  /**
   * Stores the two views passed in by the subclass; _localFieldCount goes to the base class for
   * its observable slots.
   */
  public ItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView separator1, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator1 = separator1;
    this.tvCoin = tvCoin;
  }

  public abstract void setViewModel(@Nullable NextTaskReward viewModel);

  @Nullable
  public NextTaskReward getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_reward and returns its binding; with attachToRoot true the new view is added
    // to root.
    return androidx.databinding.ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller places the returned root view.
    return androidx.databinding.ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, null, false, component);
  }

  public static ItemRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is item_reward.
    return (ItemRewardBinding)bind(component, view, R.layout.item_reward);
  }
}
