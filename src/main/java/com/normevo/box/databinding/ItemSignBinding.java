/*
 * Abstract binding for the item_sign layout. It exposes an arrow, a progress frame and an
 * extra-reward button, and holds three bindable inputs: this cell's ListTaskReward, its position
 * and the whole reward list. Subclasses implement the three setters, each of which feeds one
 * rebind. The static inflate and bind overloads mirror each other; those without a component
 * argument pass DataBindingUtil's default component.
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

import com.normevo.box.widget.SignProgressFrameLayout;
import com.normevo.funbox.R;
import com.normevo.kwhttp.data.task.ListTaskReward;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public abstract class ItemSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SignProgressFrameLayout image;

  @NonNull
  public final QMUIRoundButton tvExtraReward;

  /**
   * This cell's reward entry. It stays null until setViewModel is called.
   */
  @Bindable
  public ListTaskReward mViewModel;

  /**
   * Boxed so it can be null before a position is set.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The full reward list, kept next to this cell's own entry and position.
   */
  @Bindable
  public List<ListTaskReward> mList;

  /**
   * The three views come already resolved from the inflated item_sign hierarchy, in the order
   * arrow, progress frame, extra-reward button.
   */
  public ItemSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, SignProgressFrameLayout image, QMUIRoundButton tvExtraReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.image = image;
    this.tvExtraReward = tvExtraReward;
  }

  public abstract void setViewModel(@Nullable ListTaskReward viewModel);

  @Nullable
  public ListTaskReward getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the value, mark it changed and request a rebind. Null is accepted.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Same contract as setPosition: store the list, mark it changed and request a rebind. Null is
   * accepted.
   */
  public abstract void setList(@Nullable List<ListTaskReward> list);

  @Nullable
  public List<ListTaskReward> getList() {
    return mList;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sign. attachToRoot decides whether the new view joins root now or only takes
    // root's layout parameters.
    return ViewDataBinding.<ItemSignBinding>inflateInternal(inflater, R.layout.item_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemSignBinding>inflateInternal(inflater, R.layout.item_sign, null, false, component);
  }

  public static ItemSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_sign.
    return (ItemSignBinding)bind(component, view, R.layout.item_sign);
  }
}
