/*
 * Declares the typed binding for the layout_video_list_popup layout, exposing its close image and
 * its recycler view. The static inflate and bind factories all resolve to ViewDataBinding calls
 * with that layout id. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one. The concrete subclass supplies the views through the
 * constructor.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.funbox.R;

public abstract class LayoutVideoListPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass views already located in the inflated tree; they are stored once and never
   * reassigned.
   */
  public LayoutVideoListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutVideoListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutVideoListPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_list_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVideoListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflater is given no parent and no attachment, so the caller must add the returned root
    // view itself.
    return (LayoutVideoListPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_list_popup, null, false, component);
  }

  public static LayoutVideoListPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoListPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from this same layout.
    return (LayoutVideoListPopupBinding)bind(component, view, R.layout.layout_video_list_popup);
  }
}
