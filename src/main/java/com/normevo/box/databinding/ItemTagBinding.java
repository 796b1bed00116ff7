/*
 * Declares the view handles and the bindable ForumBoardTag for the item_tag layout. It also
 * provides the static inflate and bind entry points, which call the data binding library with that
 * layout id. Overloads lacking a component pass DataBindingUtil's default component, and the
 * subclass implements setViewModel and the refresh logic.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.forum.ForumBoardTag;
import com.normevo.funbox.R;

public abstract class ItemTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ll;

  /**
   * Set through setViewModel rather than directly so a rebind is scheduled.
   */
  @Bindable
  public ForumBoardTag mViewModel;

  /**
   * Both views are passed in by the subclass after it has located them in the inflated layout.
   */
  public ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ll = ll;
  }

  public abstract void setViewModel(@Nullable ForumBoardTag viewModel);

  @Nullable
  public ForumBoardTag getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to anything; the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, null, false, component);
  }

  public static ItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_tag, the layout id passed to bind.
    return (ItemTagBinding)bind(component, view, R.layout.item_tag);
  }
}
