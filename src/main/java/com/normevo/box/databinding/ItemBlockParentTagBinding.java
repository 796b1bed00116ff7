/*
 * Declares the binding for the item_block_parent_tag layout: final references to the title row and
 * the RecyclerView, plus a bindable click listener and a BaseBlock of BlockContent. The concrete
 * subclass supplies the two views through the constructor and implements both setters, whose
 * fields the getters return. Every inflate and bind overload resolves against
 * R.layout.item_block_parent_tag.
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
 * Binding for item_block_parent_tag, a tag block: the clickable title row and the list of tags.
 */
public abstract class ItemBlockParentTagBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the subclass's tagged views.
   */
  @NonNull
  public final android.widget.LinearLayout layoutBlockTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until set, and read by the concrete binding during rebinding.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  @Bindable
  protected com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> mViewModel;

  /**
   * Passes the root and the observed-field count to ViewDataBinding, then stores the two views in
   * parameter order.
   */
  protected ItemBlockParentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutBlockTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBlockTitle = layoutBlockTitle;
    this.recyclerView = recyclerView;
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
  public static ItemBlockParentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, while the deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockParentTagBinding>inflateInternal(inflater, R.layout.item_block_parent_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockParentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemBlockParentTagBinding>inflateInternal(inflater, R.layout.item_block_parent_tag, null, false, component);
  }

  public static ItemBlockParentTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockParentTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_block_parent_tag.
    return (ItemBlockParentTagBinding)bind(component, view, R.layout.item_block_parent_tag);
  }
}
