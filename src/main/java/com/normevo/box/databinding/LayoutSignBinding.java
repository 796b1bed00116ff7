/*
 * Declares the binding for layout_sign. It exposes four views (two text views, a round button and
 * a RecyclerView) and one bindable MissionTask view model whose setter a subclass supplies. Every
 * inflate and bind overload resolves to R.layout.layout_sign. The overloads without a component
 * use DataBindingUtil's default component, and those taking one are deprecated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.funbox.R;
import com.normevo.kwhttp.data.task.MissionTask;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView memo;

  @NonNull
  public final QMUIRoundButton qrbSign;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last MissionTask given to setViewModel; the getter returns it as stored, null
   * included.
   */
  @Bindable
  public MissionTask mViewModel;

  /**
   * Views are passed in already found, so this class never looks them up; _localFieldCount is the
   * number of observable slots the subclass registers.
   */
  public LayoutSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView memo, QMUIRoundButton qrbSign, RecyclerView rvHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memo = memo;
    this.qrbSign = qrbSign;
    this.rvHeader = rvHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MissionTask viewModel);

  @Nullable
  public MissionTask getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<LayoutSignBinding>inflateInternal(inflater, R.layout.layout_sign, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<LayoutSignBinding>inflateInternal(inflater, R.layout.layout_sign, null, false, component);
  }

  public static LayoutSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_sign; the cast fails for a binding of any other layout.
    return (LayoutSignBinding)bind(component, view, R.layout.layout_sign);
  }
}
