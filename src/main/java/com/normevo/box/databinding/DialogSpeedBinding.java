/*
 * Holds typed references to the five views with ids in the dialog_speed layout: an ad container, a
 * close image, two QMUIRoundButtons and a countdown TextView. Each is set once by the constructor.
 * The static inflate overloads create a new tree from dialog_speed through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from that
 * layout. The component-less overloads pass DataBindingUtil's default component.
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
 * Binding for dialog_speed, the dialog offering the speed download. No variables.
 */
public abstract class DialogSpeedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton gotoAd;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton gotoSpeedDownload;

  /**
   * A TextView here, so the view with this id in dialog_speed must be a TextView for the subclass
   * cast to pass.
   */
  @NonNull
  public final android.widget.TextView restSeconds;

  protected DialogSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView close,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton gotoAd,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton gotoSpeedDownload,
      android.widget.TextView restSeconds) {
    // The subclass supplies the local field count, and its id-only subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters come in alphabetical field order, which the subclass's casts follow.
    this.adContainer = adContainer;
    this.close = close;
    this.gotoAd = gotoAd;
    this.gotoSpeedDownload = gotoSpeedDownload;
    this.restSeconds = restSeconds;
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so all inflate paths share inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpeedBinding>inflateInternal(inflater, R.layout.dialog_speed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view starts detached.
    return ViewDataBinding.<DialogSpeedBinding>inflateInternal(inflater, R.layout.dialog_speed, null, false, component);
  }

  public static DialogSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_speed, because the lookup is keyed by
    // that layout id.
    return (DialogSpeedBinding)bind(component, view, R.layout.dialog_speed);
  }
}
