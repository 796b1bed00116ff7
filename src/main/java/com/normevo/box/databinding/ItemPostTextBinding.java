/*
 * Declares the editable memo field and three bindable values for the item_post_text layout: a
 * PostContent view model, a focus-change listener and a key listener. Subclasses implement the
 * three setters, and the getters return the stored fields. Static inflate and bind overloads
 * create the binding either by inflating item_post_text or by attaching to an existing view. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.post.PostContent;
import com.normevo.box.widget.DeletableEditText;
import com.normevo.funbox.R;

public abstract class ItemPostTextBinding extends ViewDataBinding {
  @NonNull
  public final DeletableEditText edMemo;

  @Bindable
  public PostContent mViewModel;

  @Bindable
  public View.OnFocusChangeListener mOnFocusChangeListener;

  @Bindable
  public View.OnKeyListener mOnKeyListener;

  /**
   * edMemo is the one view exposed as a field; _localFieldCount tells the base class how many
   * observable slots to allocate.
   */
  public ItemPostTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeletableEditText edMemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMemo = edMemo;
  }

  public abstract void setViewModel(@Nullable PostContent viewModel);

  @Nullable
  public PostContent getViewModel() {
    return mViewModel;
  }

  public abstract void setOnFocusChangeListener(@Nullable
      View.OnFocusChangeListener onFocusChangeListener);

  @Nullable
  public View.OnFocusChangeListener getOnFocusChangeListener() {
    return mOnFocusChangeListener;
  }

  public abstract void setOnKeyListener(@Nullable View.OnKeyListener onKeyListener);

  @Nullable
  public View.OnKeyListener getOnKeyListener() {
    return mOnKeyListener;
  }

  @NonNull
  public static ItemPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated item_post_text layout; attachToRoot decides
    // whether the new view is added to root.
    return androidx.databinding.ViewDataBinding.<ItemPostTextBinding>inflateInternal(inflater, R.layout.item_post_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is not attached, and the caller adds it to a
    // hierarchy.
    return androidx.databinding.ViewDataBinding.<ItemPostTextBinding>inflateInternal(inflater, R.layout.item_post_text, null, false, component);
  }

  public static ItemPostTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's result to this type, which holds only when the view was inflated
    // from item_post_text.
    return (ItemPostTextBinding)bind(component, view, R.layout.item_post_text);
  }
}
