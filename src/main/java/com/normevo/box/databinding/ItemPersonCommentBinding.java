/*
 * Holds typed references to the views of the item_person_comment layout: avatar, nickname, text,
 * thread summary and time. It also holds bindable click-listener and CommentInfo variables. The
 * static inflate and bind helpers go through ViewDataBinding with R.layout.item_person_comment,
 * using the default binding component unless one is given. A concrete subclass passes in the
 * located views and implements the setters, while the getters return the stored fields.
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

import com.normevo.box.data.bean.content.CommentInfo;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class ItemPersonCommentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView text;

  @NonNull
  public final QMUIRoundFrameLayout threadSummary;

  @NonNull
  public final TextView time;

  /**
   * Written by the subclass setter, which also requests a rebind. ItemPersonCommentBindingImpl
   * attaches the listener to both avatar and threadSummary.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public CommentInfo mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * ItemPersonCommentBindingImpl passes 0.
   */
  public ItemPersonCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, TextView nickname, TextView text,
      QMUIRoundFrameLayout threadSummary, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
    this.text = text;
    this.threadSummary = threadSummary;
    this.time = time;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setViewModel(@Nullable CommentInfo viewModel);

  @Nullable
  public CommentInfo getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root, if given, is
    // not attached to.
    return ViewDataBinding.<ItemPersonCommentBinding>inflateInternal(inflater, R.layout.item_person_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<ItemPersonCommentBinding>inflateInternal(inflater, R.layout.item_person_comment, null, false, component);
  }

  public static ItemPersonCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_person_comment layout.
    return (ItemPersonCommentBinding)bind(component, view, R.layout.item_person_comment);
  }
}
