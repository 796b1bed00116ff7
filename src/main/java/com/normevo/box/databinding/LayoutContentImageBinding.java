/*
 * Declares the typed binding for the content image layout, whose root is a single ImageView
 * exposed as image, with one bindable ImageInfo variable. The inflate overloads build the view
 * from R.layout.layout_content_image, and the bind overloads wrap a view already inflated from it.
 * The concrete class supplies setViewModel and applies the model to the image.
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

import com.normevo.box.data.bean.ImageInfo;
import com.normevo.funbox.R;

public abstract class LayoutContentImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Written by the concrete setViewModel and null until a model is set. getViewModel returns this
   * reference directly.
   */
  @Bindable
  public ImageInfo mViewModel;

  /**
   * image is the layout's root view, passed in by the concrete class after it casts slot 0.
   */
  public LayoutContentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @Nullable
  public ImageInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ImageInfo viewModel);

  @NonNull
  public static LayoutContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the ImageView is added to it
    // at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContentImageBinding>inflateInternal(inflater, R.layout.layout_content_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutContentImageBinding>inflateInternal(inflater, R.layout.layout_content_image, null, false, component);
  }

  public static LayoutContentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_content_image.
    return (LayoutContentImageBinding)bind(component, view, R.layout.layout_content_image);
  }
}
