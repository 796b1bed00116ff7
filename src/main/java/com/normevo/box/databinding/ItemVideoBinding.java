/*
 * Defines the binding type for the item_video layout. It exposes seventeen view references, each
 * set once in the constructor from arguments a subclass supplies. It also holds three bindable
 * variables, a ForumBoardThread, an ObservableBoolean and a click listener, whose setters are
 * abstract. Callers reach the views directly through the final fields, while the variables go in
 * through the setters and are read back from the stored fields. Static factories inflate the
 * layout, with or without a parent, or bind an existing root view.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView appDesc;

  @NonNull
  public final QMUIRadiusImageView appIcon;

  @NonNull
  public final ConstraintLayout appInfo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appTag;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView exoVolume;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final QMUIRoundFrameLayout restSecondsLayout;

  @NonNull
  public final ConstraintLayout threadInfo;

  @NonNull
  public final TextView title;

  @Bindable
  public ForumBoardThread mViewModel;

  /**
   * An observable holder rather than a plain boolean, so a subclass can react when its value
   * changes after it is set.
   */
  @Bindable
  public ObservableBoolean mVolumeSwitcher;

  /**
   * Stored as given; which views receive it is decided by the subclass's binding code.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The base class receives only the component, root and local field count; each view argument is
   * stored in its own final field.
   */
  public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appDesc, QMUIRadiusImageView appIcon, ConstraintLayout appInfo, TextView appName,
      TextView appSize, TextView appTag, QMUIRadiusImageView avatar,
      DownloadProgressView btAndroid, ImageView cover, TextView desc, PlayerView exoPlayerView,
      ImageView exoVolume, View line, TextView nickname, QMUIRoundFrameLayout restSecondsLayout,
      ConstraintLayout threadInfo, TextView title) {
    // The base class must be set up before any field is assigned, as Java requires for the super
    // call.
    super(_bindingComponent, _root, _localFieldCount);
    this.appDesc = appDesc;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appName = appName;
    this.appSize = appSize;
    this.appTag = appTag;
    this.avatar = avatar;
    this.btAndroid = btAndroid;
    this.cover = cover;
    this.desc = desc;
    this.exoPlayerView = exoPlayerView;
    this.exoVolume = exoVolume;
    this.line = line;
    this.nickname = nickname;
    this.restSecondsLayout = restSecondsLayout;
    this.threadInfo = threadInfo;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ForumBoardThread viewModel);

  @Nullable
  public ForumBoardThread getViewModel() {
    // Returns the stored field, which is null until setViewModel has run.
    return mViewModel;
  }

  public abstract void setVolumeSwitcher(@Nullable ObservableBoolean volumeSwitcher);

  @Nullable
  public ObservableBoolean getVolumeSwitcher() {
    // Returns the holder itself, not its current boolean value; null until setVolumeSwitcher has
    // run.
    return mVolumeSwitcher;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener, which is null until setOnClickListener has run.
    return mOnClickListener;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component overload; the deprecated variant below does the actual inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the root is not added to parent, so the caller must add it to
    // its container.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, parent, attachToParent, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and never attaches, so the root gets no layout params from a container
    // until it is added to one.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_video layout, and casts the result to this type.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
