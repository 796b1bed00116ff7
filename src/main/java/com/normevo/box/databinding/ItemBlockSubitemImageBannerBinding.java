/*
 * Abstract binding for the image-banner item layout. It holds the banner image view and two
 * bindable variables: a BigBannerBlockContent and a click listener. Concrete subclasses implement
 * the setters. The static inflate and bind methods all resolve through
 * R.layout.item_block_subitem_image_banner, and the overloads without a component pass
 * DataBindingUtil's default component.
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

import com.normevo.box.data.bean.block.BigBannerBlockContent;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemBlockSubitemImageBannerBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 ivBanner;

  @Bindable
  public BigBannerBlockContent mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public ItemBlockSubitemImageBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView2 ivBanner) {
    // The local field count is passed to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BigBannerBlockContent viewModel);

  @Nullable
  public BigBannerBlockContent getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and forwards to the component-taking overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the banner layout into parent. attachToParent decides whether the new root is added
    // to it.
    return ViewDataBinding.<ItemBlockSubitemImageBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_image_banner, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ItemBlockSubitemImageBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_image_banner, null, false, component);
  }

  public static ItemBlockSubitemImageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemImageBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view under the banner layout id and casts it to this
    // type.
    return (ItemBlockSubitemImageBannerBinding)bind(component, view, R.layout.item_block_subitem_image_banner);
  }
}
