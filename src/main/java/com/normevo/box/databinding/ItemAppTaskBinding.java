/*
 * Holds typed references to the views of the item_app_task layout and two bindable inputs, a click
 * listener and a MissionTask, for one task row. The static inflate and bind methods create an
 * instance for that layout or attach one to it. A subclass supplies the abstract setters, which
 * store the input and schedule a view refresh. Callers set the inputs after creation, and the
 * subclass copies task data into the views on its next rebind.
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

public abstract class ItemAppTaskBinding extends ViewDataBinding {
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
   * Written by the subclass setter and returned unchanged by getOnClickListener; the subclass
   * applies it to the row root and the state button.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MissionTask mViewModel;

  /**
   * Stores each view exactly as passed; the subclass takes them from its mapped views array by
   * fixed slot index.
   */
  public ItemAppTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setOnClickListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable MissionTask viewModel);

  @Nullable
  public MissionTask getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the row is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppTaskBinding>inflateInternal(inflater, R.layout.item_app_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAppTaskBinding>inflateInternal(inflater, R.layout.item_app_task, null, false, component);
  }

  /**
   * The view should be the root of an item_app_task layout; the result is cast to this type.
   */
  public static ItemAppTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppTaskBinding)bind(component, view, R.layout.item_app_task);
  }
}
