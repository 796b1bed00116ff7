/*
 * Provides typed references to the six bound views of the item_post_standard layout: a delete
 * image, a rounded thumbnail, a video image, an upload-progress container with its progress bar,
 * and an upload text view. It also holds two bindable variables, a PostContent view model and a
 * click listener. The static inflate methods inflate that layout and return its binding, and bind
 * reuses a view already inflated from it. The abstract setters leave it to a concrete subclass to
 * push the variables into the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.post.PostContent;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemPostStandardBinding extends ViewDataBinding {
  /**
   * Plain ImageView, unlike the QMUI alpha button in the image/video item.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * Rounded-corner image view from the QMUI widget library.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivThumb;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Container for the upload progress views; pbUpload and tvUpload are passed in separately, so
   * each can be reached directly.
   */
  @NonNull
  public final RelativeLayout layUploadProgress;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final TextView tvUpload;

  /**
   * Public so the subclass can read it when applying bindings; getViewModel returns it as stored.
   */
  @Bindable
  public PostContent mViewModel;

  /**
   * Same for the listener, which getOnClickListener returns unchanged.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The six views arrive already resolved from the inflated layout, in the order of the field
   * declarations; the base class receives only the component, the root and the observable slot
   * count.
   */
  public ItemPostStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, QMUIRadiusImageView2 ivThumb, ImageView ivVideo,
      RelativeLayout layUploadProgress, ProgressBar pbUpload, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.layUploadProgress = layUploadProgress;
    this.pbUpload = pbUpload;
    this.tvUpload = tvUpload;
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
  public static ItemPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether the view is added to root is decided by attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_post_standard and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<ItemPostStandardBinding>inflateInternal(inflater, R.layout.item_post_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, using the given component.
    return ViewDataBinding.<ItemPostStandardBinding>inflateInternal(inflater, R.layout.item_post_standard, null, false, component);
  }

  public static ItemPostStandardBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from item_post_standard.
    return (ItemPostStandardBinding)bind(component, view, R.layout.item_post_standard);
  }
}
