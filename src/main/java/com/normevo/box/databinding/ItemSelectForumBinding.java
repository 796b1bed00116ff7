/*
 * Abstract binding for the item_select_forum layout. It exposes the title, picture and
 * thread-count views and holds one ForumBoard slot. Static factories either inflate that layout or
 * attach to a view that is already inflated. Each overload without a component argument forwards
 * to its sibling with DataBindingUtil's default component, so both paths reach inflateInternal or
 * bind with the same layout id. Concrete subclasses implement setViewModel and write the board
 * into the views.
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

public abstract class ItemSelectForumBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView pic;

  @NonNull
  public final TextView threadCount;

  /**
   * Stays null until setViewModel stores a board, and getViewModel returns it as stored.
   */
  @Bindable
  public ForumBoard mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy. The local field count tells the
   * base class how many observable inputs it must track.
   */
  public ItemSelectForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, QMUIRadiusImageView pic, TextView threadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.pic = pic;
    this.threadCount = threadCount;
  }

  /**
   * Implementations store the board, mark it changed and ask for a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ForumBoard viewModel);

  @Nullable
  public ForumBoard getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_select_forum. When attachToRoot is true the new view is added to root;
    // otherwise root only supplies the layout parameters.
    return ViewDataBinding.<ItemSelectForumBinding>inflateInternal(inflater, R.layout.item_select_forum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container until it is
    // added somewhere.
    return ViewDataBinding.<ItemSelectForumBinding>inflateInternal(inflater, R.layout.item_select_forum, null, false, component);
  }

  public static ItemSelectForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_select_forum.
    return (ItemSelectForumBinding)bind(component, view, R.layout.item_select_forum);
  }
}
