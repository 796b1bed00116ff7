/*
 * Exposes the views of the item_playing_content layout, together with a bindable MyGame and a
 * click listener. The row shows an icon, a title, a last-open time and two action buttons. Static
 * factories inflate the layout or attach to an existing view and return the concrete binding. Its
 * setters store these values and schedule a rebind that fills the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.MyGame;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemPlayingContentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 avatar;

  /**
   * Bound both to the click listener and to the APK state, and shown only when the game's app has
   * Android info.
   */
  @NonNull
  public final DownloadProgressView btAndroid;

  /**
   * Shown only when the game's web url is non-empty; it shares the same click listener as
   * btAndroid.
   */
  @NonNull
  public final QMUIRoundButton btItemH5;

  /**
   * Found by its view id rather than by a binding tag, and no binding expression writes to it.
   */
  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView title;

  @Bindable
  public MyGame mViewModel;

  /**
   * One listener is set on both buttons, so a handler tells them apart by the view passed to
   * onClick.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public ItemPlayingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 avatar, DownloadProgressView btAndroid, QMUIRoundButton btItemH5,
      LinearLayout layoutBtn, TextView openTime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btAndroid = btAndroid;
    this.btItemH5 = btItemH5;
    this.layoutBtn = layoutBtn;
    this.openTime = openTime;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MyGame viewModel);

  @Nullable
  public MyGame getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPlayingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingContentBinding>inflateInternal(inflater, R.layout.item_playing_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout params and stays unattached.
    return ViewDataBinding.<ItemPlayingContentBinding>inflateInternal(inflater, R.layout.item_playing_content, null, false, component);
  }

  public static ItemPlayingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayingContentBinding)bind(component, view, R.layout.item_playing_content);
  }
}
