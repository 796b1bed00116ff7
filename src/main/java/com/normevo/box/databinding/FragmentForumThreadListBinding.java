/*
 * Holds the six views of the thread list layout, none of which carry expressions, and supplies
 * static inflate and bind entry points that all lead into ViewDataBinding with the
 * fragment_forum_thread_list layout. It has no bindable variables or setters, so it only gives
 * typed access to the app bar, the banner pager, the page indicator, the list and the refresh
 * container.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normevo.box.widget.FixQMUIViewPager;
import com.normevo.box.widget.InkPageIndicator;
import com.normevo.funbox.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentForumThreadListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final InkPageIndicator pageIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final FixQMUIViewPager vpBanner;

  public FragmentForumThreadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, InkPageIndicator pageIndicator,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView,
      FixQMUIViewPager vpBanner) {
    // Stores the views the concrete binding pulled from the inflated layout and passes
    // _localFieldCount on to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static FragmentForumThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default binding component is set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumThreadListBinding>inflateInternal(inflater, R.layout.fragment_forum_thread_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForumThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentForumThreadListBinding>inflateInternal(inflater, R.layout.fragment_forum_thread_list, null, false, component);
  }

  public static FragmentForumThreadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumThreadListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_forum_thread_list.
    return (FragmentForumThreadListBinding)bind(component, view, R.layout.fragment_forum_thread_list);
  }
}
