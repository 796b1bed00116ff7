/*
 * Holds typed references to the thirteen views with ids in the dialog_shave layout, including a
 * ShaveView, three QMUIRoundButtons and an ad container. The constructor sets each reference once,
 * and the fields are final afterwards. The static inflate overloads build a new tree from
 * dialog_shave through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that
 * was already inflated. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

/**
 * Binding for dialog_shave, the scratch-card dialog. The dialog drives every view itself; there are
 * no variables.
 */
public abstract class DialogShaveBinding extends ViewDataBinding {
  /**
   * The subclass fills this from a view whose id is declared in the sdk module's resources.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton continuePlay;

  @NonNull
  public final android.widget.TextView cost;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton doubleReward;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView loading;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton receiveReward;

  /**
   * Typed as TextView here, so the subclass cast for this slot must match.
   */
  @NonNull
  public final android.widget.TextView restSeconds;

  @NonNull
  public final android.widget.TextView rewardTitle;

  @NonNull
  public final android.widget.TextView sender;

  /**
   * Typed as the custom ShaveView, so the layout must use that class for this id.
   */
  @NonNull
  public final com.normevo.box.widget.ShaveView shave;

  @NonNull
  public final android.widget.FrameLayout shaveLayout;

  protected DialogShaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView close,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton continuePlay,
      android.widget.TextView cost,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton doubleReward,
      android.widget.ImageView icon,
      android.widget.TextView loading,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton receiveReward,
      android.widget.TextView restSeconds,
      android.widget.TextView rewardTitle,
      android.widget.TextView sender,
      com.normevo.box.widget.ShaveView shave,
      android.widget.FrameLayout shaveLayout) {
    // The parent keeps the root and component. The subclass chooses the local field count, and the
    // id-only subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters arrive in alphabetical field order, which is the order the subclass's casts must
    // follow.
    this.adContainer = adContainer;
    this.close = close;
    this.continuePlay = continuePlay;
    this.cost = cost;
    this.doubleReward = doubleReward;
    this.icon = icon;
    this.loading = loading;
    this.receiveReward = receiveReward;
    this.restSeconds = restSeconds;
    this.rewardTitle = rewardTitle;
    this.sender = sender;
    this.shave = shave;
    this.shaveLayout = shaveLayout;
  }

  @NonNull
  public static DialogShaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so every inflate path
    // ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root, and root also
    // supplies layout params for it.
    return ViewDataBinding.<DialogShaveBinding>inflateInternal(inflater, R.layout.dialog_shave, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the detached, parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent and left detached, so the caller attaches the root view,
    // for example as a dialog's content.
    return ViewDataBinding.<DialogShaveBinding>inflateInternal(inflater, R.layout.dialog_shave, null, false, component);
  }

  public static DialogShaveBinding bind(@NonNull View view) {
    // The two-argument overload below casts the result, which holds only for a view inflated from
    // dialog_shave.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the dialog_shave layout id, so the cast holds only for a view built
    // from that layout.
    return (DialogShaveBinding)bind(component, view, R.layout.dialog_shave);
  }
}
