/*
 * Declares the binding type for a forum board item. It exposes the name, pic and threadCount views
 * and a bindable ForumBoard, and leaves setViewModel to a subclass. Its static factories inflate
 * R.layout.item_forum_board or wrap an existing view. Unlike ItemForumBinding it has no click
 * listener variable.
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

import com.normevo.box.data.bean.forum.ForumBoard;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemForumBoardBinding extends ViewDataBinding {

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView pic;

  @NonNull
  public final TextView threadCount;

  @Bindable
  public ForumBoard mViewModel;

  public ItemForumBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, QMUIRadiusImageView pic, TextView threadCount) {
    // The three views arrive already cast by the subclass constructor, which passes 0 as the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.pic = pic;
    this.threadCount = threadCount;
  }

  public abstract void setViewModel(@Nullable ForumBoard viewModel);

  @Nullable
  public ForumBoard getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent-less overloads pass a null root and false, so the returned view is not attached
    // to any ViewGroup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumBoardBinding>inflateInternal(inflater, R.layout.item_forum_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForumBoardBinding>inflateInternal(inflater, R.layout.item_forum_board, null, false, component);
  }

  public static ItemForumBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_forum_board instead of inflating a new one.
    return (ItemForumBoardBinding)bind(component, view, R.layout.item_forum_board);
  }
}
