/*
 * Holds references to the comment-publishing layout's views: the `ed` text field and one bindable
 * CommentPublishViewModel. Its inflate and bind factories all resolve
 * R.layout.fragment_publish_comment through the library, the non-deprecated ones using the default
 * binding component. setViewModel is left to a subclass that writes the model into the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.thread.comment.CommentPublishViewModel;
import com.normevo.funbox.R;

public abstract class FragmentPublishCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText ed;

  /**
   * Last value passed to setViewModel, null until then. The subclass's text listener reads it each
   * time the user edits ed.
   */
  @Bindable
  public CommentPublishViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The EditText
   * arrives already found in the inflated tree.
   */
  public FragmentPublishCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText ed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ed = ed;
  }

  public abstract void setViewModel(@Nullable CommentPublishViewModel viewModel);

  @Nullable
  public CommentPublishViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the new
   * view is added to it.
   */
  @NonNull
  public static FragmentPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishCommentBinding>inflateInternal(inflater, R.layout.fragment_publish_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and false.
   */
  @NonNull
  public static FragmentPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishCommentBinding>inflateInternal(inflater, R.layout.fragment_publish_comment, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_publish_comment.
   */
  public static FragmentPublishCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPublishCommentBinding)bind(component, view, R.layout.fragment_publish_comment);
  }
}
