/*
 * Declares the view reference and bindable state for the item_post_standard_more layout, plus
 * static factories that inflate that layout or attach to an already inflated view. Subclasses
 * supply setViewModel and setOnClickListener, and the getters return mViewModel and
 * mOnClickListener. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and defer to the deprecated variants that take an explicit component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.post.PostContent;
import com.normevo.funbox.R;

public abstract class ItemPostStandardMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @Bindable
  public PostContent mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable slots passed to the base class; ivThumb is the
   * only view exposed as a field.
   */
  public ItemPostStandardMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  public abstract void setViewModel(@Nullable PostContent viewModel);

  @Nullable
  public PostContent getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPostStandardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostStandardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. root and attachToRoot
    // keep LayoutInflater's meaning, so with attachToRoot false the view is not added to root.
    return androidx.databinding.ViewDataBinding.<ItemPostStandardMoreBinding>inflateInternal(inflater, R.layout.item_post_standard_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostStandardMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostStandardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and the caller must
    // place it.
    return androidx.databinding.ViewDataBinding.<ItemPostStandardMoreBinding>inflateInternal(inflater, R.layout.item_post_standard_more, null, false, component);
  }

  public static ItemPostStandardMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostStandardMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is item_post_standard_more.
    return (ItemPostStandardMoreBinding)bind(component, view, R.layout.item_post_standard_more);
  }
}
