/*
 * Gives typed access to the three bound views of the item_post_imagevideo layout (a deletable memo
 * field, a delete button and a rounded thumbnail) plus two bindable variables: a PostContent view
 * model and a click listener. The static inflate methods create the layout together with its
 * binding, while bind attaches to a view that was already inflated from it. Assigning the
 * variables goes through the abstract setters, which the concrete subclass implements to mark the
 * affected views for refresh.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemPostImagevideoBinding extends ViewDataBinding {
  /**
   * Memo input; the subclass sets its text, hint, tag data and focus from the view model.
   */
  @NonNull
  public final DeletableEditText edMemo;

  /**
   * The click listener is applied to this button.
   */
  @NonNull
  public final QMUIAlphaImageButton ivDelete;

  /**
   * Thumbnail that the subclass fills from the view model through a binding adapter.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivThumb;

  /**
   * Public so the subclass can read it during executeBindings; the getter returns it unchanged.
   */
  @Bindable
  public PostContent mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The subclass resolves the three views from the inflated layout and passes them here in this
   * order; _localFieldCount tells the base class how many observables it may register.
   */
  public ItemPostImagevideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeletableEditText edMemo, QMUIAlphaImageButton ivDelete, QMUIRadiusImageView2 ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMemo = edMemo;
    this.ivDelete = ivDelete;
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
  public static ItemPostImagevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostImagevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding built for it.
    return ViewDataBinding.<ItemPostImagevideoBinding>inflateInternal(inflater, R.layout.item_post_imagevideo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostImagevideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented form but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostImagevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so no container is involved in inflating.
    return ViewDataBinding.<ItemPostImagevideoBinding>inflateInternal(inflater, R.layout.item_post_imagevideo, null, false, component);
  }

  public static ItemPostImagevideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostImagevideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of item_post_imagevideo with the given component.
    return (ItemPostImagevideoBinding)bind(component, view, R.layout.item_post_imagevideo);
  }
}
