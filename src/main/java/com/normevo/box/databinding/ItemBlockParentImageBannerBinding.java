/*
 * Declares the binding for the item_block_parent_image_banner layout. It exposes no view fields
 * and only two bindable variables, a click listener and a BaseBlock of BlockContent. The concrete
 * subclass implements both setters, which fill the protected fields that the getters read back.
 * Every static inflate or bind overload resolves against R.layout.item_block_parent_image_banner.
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

import com.normevo.funbox.R;

/**
 * Binding for item_block_parent_image_banner, a home block shown as an image banner.
 */
public abstract class ItemBlockParentImageBannerBinding extends ViewDataBinding {
  /**
   * Both variables stay null until their setters run, and the concrete binding reads them when it
   * rebinds.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  @Bindable
  protected com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> mViewModel;

  /**
   * No views are passed up, so view access goes through the concrete class.
   */
  protected ItemBlockParentImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> viewModel);

  @Nullable
  public com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockParentImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component path, while the deprecated overloads accept a component the
    // caller chooses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockParentImageBannerBinding>inflateInternal(inflater, R.layout.item_block_parent_image_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockParentImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemBlockParentImageBannerBinding>inflateInternal(inflater, R.layout.item_block_parent_image_banner, null, false, component);
  }

  public static ItemBlockParentImageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockParentImageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout.
    return (ItemBlockParentImageBannerBinding)bind(component, view, R.layout.item_block_parent_image_banner);
  }
}
