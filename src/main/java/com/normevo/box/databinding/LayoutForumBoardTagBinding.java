/*
 * Declares the abstract data binding for the layout_forum_board_tag layout, which has one TextView
 * with id name and two bindable variables: a ForumBoardTag view model and a raw MutableLiveData
 * named selectTag. The getters return the stored fields, while the abstract setters are left to a
 * subclass. The static inflate and bind factories get the concrete binding from ViewDataBinding by
 * layout id, using DataBindingUtil's default component unless one is given.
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
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.data.bean.forum.ForumBoardTag;
import com.normevo.funbox.R;

public abstract class LayoutForumBoardTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @Bindable
  public ForumBoardTag mViewModel;

  /**
   * Declared without a type argument, so the value it holds is untyped here; getSelectTag returns
   * this field as is, possibly null.
   */
  @Bindable
  public MutableLiveData mSelectTag;

  /**
   * name is the layout's TextView, already found by the subclass; _localFieldCount is passed to
   * the base class as the number of observed fields.
   */
  public LayoutForumBoardTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setViewModel(@Nullable ForumBoardTag viewModel);

  @Nullable
  public ForumBoardTag getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the LiveData; nothing in this class observes it.
   */
  public abstract void setSelectTag(@Nullable MutableLiveData selectTag);

  @Nullable
  public MutableLiveData getSelectTag() {
    return mSelectTag;
  }

  @NonNull
  public static LayoutForumBoardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutForumBoardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutForumBoardTagBinding>inflateInternal(inflater, R.layout.layout_forum_board_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutForumBoardTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutForumBoardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutForumBoardTagBinding>inflateInternal(inflater, R.layout.layout_forum_board_tag, null, false, component);
  }

  public static LayoutForumBoardTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForumBoardTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view's layout is of this type.
    return (LayoutForumBoardTagBinding)bind(component, view, R.layout.layout_forum_board_tag);
  }
}
