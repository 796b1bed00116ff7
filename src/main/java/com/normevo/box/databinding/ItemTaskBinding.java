/*
 * Exposes the views of the item_task layout and two bindable inputs, a MissionTask model and a
 * click listener, along with static inflate and bind helpers for that layout. Overloads without a
 * component use DataBindingUtil's default component and call inflateInternal or bind with the
 * item_task layout id. The subclass implements both setters and decides which views each input
 * updates.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.funbox.R;
import com.normevo.kwhttp.data.task.MissionTask;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final QMUIRoundButton qrbTaskState;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Changed through setViewModel so the subclass can mark it dirty; read back via getViewModel.
   */
  @Bindable
  public MissionTask mViewModel;

  /**
   * Kept apart from the model: the subclass refreshes only the state button's listener when this
   * changes, without rebinding the task data.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Views arrive in the order cover, progress row, bar, state button, reward list, memo, reward
   * label, title; the subclass must pass them in exactly this order.
   */
  public ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, LinearLayout llProgress, ProgressBar pb, QMUIRoundButton qrbTaskState,
      RecyclerView rvReward, TextView tvMemo, TextView tvReward, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.llProgress = llProgress;
    this.pb = pb;
    this.qrbTaskState = qrbTaskState;
    this.rvReward = rvReward;
    this.tvMemo = tvMemo;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MissionTask viewModel);

  @Nullable
  public MissionTask getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_task, the layout id passed to bind.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
