/*
 * Wraps the search-result thread row layout (R.layout.item_search_result_thread): it holds typed
 * references to that layout's views and to three bindable variables, a click listener, a volume
 * on/off flag and a ThreadSearchResultDataItem. The static inflate and bind helpers create an
 * instance either from a new view hierarchy or from an already inflated view, using
 * DataBindingUtil's default component unless one is passed. The setters are abstract, so a
 * subclass decides how a new value marks the row for rebinding and reaches the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.search.ThreadSearchResultDataItem;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemSearchResultThreadBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView exoVolume;

  @NonNull
  public final FrameLayout media;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final QMUIFloatLayout tag;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * One listener shared by several interactive views of the row, so the handler has to tell them
   * apart by the clicked view.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public ObservableBoolean mVolumeSwitcher;

  @Bindable
  public ThreadSearchResultDataItem mViewModel;

  /**
   * Views arrive already looked up by the subclass, in this fixed order; _localFieldCount is how
   * many observable slots the subclass watches for change callbacks.
   */
  public ItemSearchResultThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, DownloadProgressView btAndroid, ImageView cover, ImageView coverBg,
      PlayerView exoPlayerView, ImageView exoVolume, FrameLayout media, TextView nickname,
      QMUIFloatLayout tag, TextView text, TextView time, TextView title, FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btAndroid = btAndroid;
    this.cover = cover;
    this.coverBg = coverBg;
    this.exoPlayerView = exoPlayerView;
    this.exoVolume = exoVolume;
    this.media = media;
    this.nickname = nickname;
    this.tag = tag;
    this.text = text;
    this.time = time;
    this.title = title;
    this.videoLayout = videoLayout;
  }

  @Nullable
  public ThreadSearchResultDataItem getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations record the value and schedule a rebind, so views change only on the next
   * binding pass, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setVolumeSwitcher(@Nullable ObservableBoolean volumeSwitcher);

  public abstract void setViewModel(@Nullable ThreadSearchResultDataItem viewModel);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public ObservableBoolean getVolumeSwitcher() {
    return mVolumeSwitcher;
  }

  /**
   * Delegates to the overload below with the default component, inflating this layout into root
   * and attaching it only when attachToRoot is true.
   */
  @NonNull
  public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultThreadBinding>inflateInternal(inflater, R.layout.item_search_result_thread, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultThreadBinding>inflateInternal(inflater, R.layout.item_search_result_thread, null, false, component);
  }

  public static ItemSearchResultThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that must already have been inflated from this
    // layout; the cast relies on that layout id.
    return (ItemSearchResultThreadBinding)bind(component, view, R.layout.item_search_result_thread);
  }
}
