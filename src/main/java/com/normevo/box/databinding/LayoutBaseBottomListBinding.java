/*
 * Typed binding for the bottom list layout, exposing its RecyclerView. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.layout_base_bottom_list.
 * When no component is passed, the overloads use DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.funbox.R;

public abstract class LayoutBaseBottomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes a local field count of 0 from the subclass, because this layout has no observable
   * variables.
   */
  public LayoutBaseBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes through the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<LayoutBaseBottomListBinding>inflateInternal(inflater, R.layout.layout_base_bottom_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached and is not sized
    // by any parent's layout params.
    return ViewDataBinding.<LayoutBaseBottomListBinding>inflateInternal(inflater, R.layout.layout_base_bottom_list, null, false, component);
  }

  public static LayoutBaseBottomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseBottomListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast holds only when the view came from this layout id.
    return (LayoutBaseBottomListBinding)bind(component, view, R.layout.layout_base_bottom_list);
  }
}
