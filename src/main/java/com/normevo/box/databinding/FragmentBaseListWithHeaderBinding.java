/*
 * Exposes the two scroll containers of the fragment_base_list_with_header layout as typed fields.
 * It also offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Each overload without a component fetches DataBindingUtil's default component
 * and forwards to the overload that takes one. That overload hands the layout resource to
 * ViewDataBinding and casts the result to this type. A subclass supplies the views it located
 * through the constructor, and the final fields keep them from then on.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normevo.funbox.R;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

public abstract class FragmentBaseListWithHeaderBinding extends ViewDataBinding {

   @NonNull
  public final QMUIContinuousNestedScrollLayout nestedScrollLayout;

   @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the subclass will register.
   * The view arguments must be the ones found in this layout.
   */
  public FragmentBaseListWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIContinuousNestedScrollLayout nestedScrollLayout,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollLayout = nestedScrollLayout;
    this.refreshLayoutView = refreshLayoutView;
  }

  @NonNull
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. With a null root it is never
    // attached, whatever the flag says.
    return ViewDataBinding.<FragmentBaseListWithHeaderBinding>inflateInternal(inflater, R.layout.fragment_base_list_with_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentBaseListWithHeaderBinding>inflateInternal(inflater, R.layout.fragment_base_list_with_header, null, false, component);
  }

  public static FragmentBaseListWithHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseListWithHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBaseListWithHeaderBinding)bind(component, view, R.layout.fragment_base_list_with_header);
  }
}
