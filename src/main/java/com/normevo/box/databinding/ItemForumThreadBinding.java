/*
 * Declares the typed view holder for the forum-thread list item layout R.layout.item_forum_thread.
 * It exposes the thirteen views the layout binds by name and three bindable variables: a click
 * listener, a volume switch and the thread bean. Callers get an instance from the static inflate
 * or bind methods, all of which pass R.layout.item_forum_thread to the data binding library, and
 * then set the variables. The abstract setters are implemented by ItemForumThreadBindingImpl,
 * which turns each set into a pending rebind rather than an immediate view update.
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

import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemForumThreadBinding extends ViewDataBinding {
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
   * One listener shared by several views: the implementation attaches it to avatar, btAndroid,
   * exoVolume and videoLayout, so it receives clicks from all four.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Observed by the implementation. Its value chooses the exoVolume icon, and a null switch counts
   * as off.
   */
  @Bindable
  public ObservableBoolean mVolumeSwitcher;

  /**
   * Source of every text, list and visibility in the item. When it is null, each value derived
   * from it stays null or false.
   */
  @Bindable
  public ForumBoardThread mViewModel;

  /**
   * Takes views the subclass has already located in the inflated layout. _localFieldCount is the
   * number of observable slots the subclass tracks, four in ItemForumThreadBindingImpl.
   */
  public ItemForumThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, DownloadProgressView btAndroid, ImageView cover,
      ImageView coverBg, PlayerView exoPlayerView, ImageView exoVolume, FrameLayout media,
      TextView nickname, QMUIFloatLayout tag, TextView text, TextView time, TextView title,
      FrameLayout videoLayout) {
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

  /**
   * Implementations store the value and schedule a rebind instead of touching views at once, so
   * the getter below returns the new value before the views reflect it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setVolumeSwitcher(@Nullable ObservableBoolean volumeSwitcher);

  @Nullable
  public ObservableBoolean getVolumeSwitcher() {
    return mVolumeSwitcher;
  }

  public abstract void setViewModel(@Nullable ForumBoardThread viewModel);

  @Nullable
  public ForumBoardThread getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
   * layout parameters and the item is not added to it.
   */
  @NonNull
  public static ItemForumThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumThreadBinding>inflateInternal(inflater, R.layout.item_forum_thread, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static ItemForumThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForumThreadBinding>inflateInternal(inflater, R.layout.item_forum_thread, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast in the overload below assumes the view came
   * from R.layout.item_forum_thread.
   */
  public static ItemForumThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumThreadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemForumThreadBinding)bind(component, view, R.layout.item_forum_thread);
  }
}
