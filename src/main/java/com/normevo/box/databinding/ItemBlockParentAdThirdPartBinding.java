/*
 * Binds the item_block_parent_ad_third_part layout to a BaseBlock of BlockContent and exposes the
 * layout's title text view, progress bar and frame container. Static inflate and bind methods
 * create an instance for that layout or attach one to it. A subclass implements setViewModel so
 * that a new block is stored and the views are refreshed on the next rebind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.data.bean.block.BlockContent;
import com.normevo.funbox.R;

public abstract class ItemBlockParentAdThirdPartBinding extends ViewDataBinding {
  /**
   * No binding expression in the subclass writes to this bar or to realContainer; both are handed
   * out only as plain view references.
   */
  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final FrameLayout realContainer;

  @NonNull
  public final TextView title;

  /**
   * Stored by the subclass setter and returned unchanged by getViewModel.
   */
  @Bindable
  public BaseBlock<BlockContent> mViewModel;

  public ItemBlockParentAdThirdPartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar adProgress, FrameLayout realContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adProgress = adProgress;
    this.realContainer = realContainer;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseBlock<BlockContent> viewModel);

  @Nullable
  public BaseBlock<BlockContent> getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches to root only when attachToRoot is true; otherwise root just supplies layout
   * parameters.
   */
  @NonNull
  public static ItemBlockParentAdThirdPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentAdThirdPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockParentAdThirdPartBinding>inflateInternal(inflater, R.layout.item_block_parent_ad_third_part, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to place the returned root view.
   */
  @NonNull
  public static ItemBlockParentAdThirdPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentAdThirdPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockParentAdThirdPartBinding>inflateInternal(inflater, R.layout.item_block_parent_ad_third_part, null, false, component);
  }

  /**
   * The view should be the root of an item_block_parent_ad_third_part layout; the result is cast
   * to this type.
   */
  public static ItemBlockParentAdThirdPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockParentAdThirdPartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBlockParentAdThirdPartBinding)bind(component, view, R.layout.item_block_parent_ad_third_part);
  }
}
