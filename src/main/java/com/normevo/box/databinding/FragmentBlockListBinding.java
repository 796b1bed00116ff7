/*
 * Exposes the root FrameLayout, the RecyclerView and the SwipeRefreshLayout of the
 * fragment_block_list layout as typed fields. It also provides static ways to inflate that layout
 * or bind to a view inflated from it. Overloads without a component look up DataBindingUtil's
 * default component and delegate to the variants that accept one. Those pass the layout resource
 * to ViewDataBinding and cast the returned binding. The subclass hands in the views it found, and
 * these final fields keep them for the binding's lifetime.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normevo.funbox.R;

public abstract class FragmentBlockListBinding extends ViewDataBinding {

   /**
    * In FragmentBlockListBindingImpl this is the layout's root view, taken from slot 0.
    */
   @NonNull
  public final FrameLayout appContent;

   @NonNull
  public final RecyclerView recyclerView;

   @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  public FragmentBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout appContent,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appContent = appContent;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockListBinding>inflateInternal(inflater, R.layout.fragment_block_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentBlockListBinding>inflateInternal(inflater, R.layout.fragment_block_list, null, false, component);
  }

  public static FragmentBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBlockListBinding)bind(component, view, R.layout.fragment_block_list);
  }
}
