/*
 * Binding base for item_follow_board, whose layout names no view and declares no variable, so it
 * keeps no field and only adds factory methods. Callers either inflate the layout, with or without
 * a parent, or bind a view already inflated from it. Each overload lacking a component argument
 * supplies DataBindingUtil's default component to the deprecated overload that does the work.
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
 * Binding for item_follow_board, a bare root. No variables.
 */
public abstract class ItemFollowBoardBinding extends ViewDataBinding {
  protected ItemFollowBoardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFollowBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the tree
    // stays detached.
    return ViewDataBinding.<ItemFollowBoardBinding>inflateInternal(inflater, R.layout.item_follow_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowBoardBinding>inflateInternal(inflater, R.layout.item_follow_board, null, false, component);
  }

  public static ItemFollowBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of an item_follow_board tree for the cast to this type to hold.
    return (ItemFollowBoardBinding)bind(component, view, R.layout.item_follow_board);
  }
}
