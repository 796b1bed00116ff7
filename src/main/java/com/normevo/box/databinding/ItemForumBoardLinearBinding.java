/*
 * Declares the binding type for the item_forum_board_linear layout. It holds the name, pic and
 * threadCount views and a bindable ForumBoard, and leaves the setter to a subclass. Its fields and
 * static factories match those of ItemForumBoardBinding; only the layout resource differs.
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

public abstract class ItemForumBoardLinearBinding extends ViewDataBinding {

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView pic;

  @NonNull
  public final TextView threadCount;

  @Bindable
  public ForumBoard mViewModel;

  public ItemForumBoardLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, QMUIRadiusImageView pic, TextView threadCount) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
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
  public static ItemForumBoardLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the library's default component; the deprecated overloads let a caller supply
    // a component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForumBoardLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumBoardLinearBinding>inflateInternal(inflater, R.layout.item_forum_board_linear, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumBoardLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForumBoardLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<ItemForumBoardLinearBinding>inflateInternal(inflater, R.layout.item_forum_board_linear, null, false, component);
  }

  public static ItemForumBoardLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumBoardLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_forum_board_linear.
    return (ItemForumBoardLinearBinding)bind(component, view, R.layout.item_forum_board_linear);
  }
}
