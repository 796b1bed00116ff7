/*
 * Declares the binding type for the forum card layout. It holds the view named more plus a
 * bindable Forum and click listener, and leaves both setters to a subclass. Its static factories
 * either inflate R.layout.item_forum or bind an existing view through ViewDataBinding.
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

import com.normevo.box.data.bean.forum.Forum;
import com.normevo.funbox.R;

public abstract class ItemForumBinding extends ViewDataBinding {

  @NonNull
  public final TextView more;

  @Bindable
  public Forum mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public ItemForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
  }

  public abstract void setViewModel(@Nullable Forum viewModel);

  @Nullable
  public Forum getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component; the overloads without a parent pass a null root and
    // false, so the inflated view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumBinding>inflateInternal(inflater, R.layout.item_forum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForumBinding>inflateInternal(inflater, R.layout.item_forum, null, false, component);
  }

  public static ItemForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_forum rather than inflating a new one.
    return (ItemForumBinding)bind(component, view, R.layout.item_forum);
  }
}
