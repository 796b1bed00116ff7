/*
 * Declares the thread detail screen's binding. It exposes the nested scroll view and the
 * swipe-refresh view, and holds the view model and the fragment as bindable fields. Its static
 * inflate and bind entry points all lead into ViewDataBinding with the
 * fragment_forum_thread_detail layout. The setters are abstract, so the concrete binding decides
 * which changes trigger a rebind; the getters just return the stored fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normevo.box.module.thread.detail.ForumThreadDetailFragment;
import com.normevo.box.module.thread.detail.ForumThreadDetailViewModel;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

public abstract class FragmentForumThreadDetailBinding extends ViewDataBinding {
  @NonNull
  public final QMUIContinuousNestedScrollLayout nestedScrollLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  public ForumThreadDetailViewModel mViewModel;

  @Bindable
  public ForumThreadDetailFragment mComponent;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding will use.
   */
  public FragmentForumThreadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIContinuousNestedScrollLayout nestedScrollLayout, SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollLayout = nestedScrollLayout;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setViewModel(@Nullable ForumThreadDetailViewModel viewModel);

  @Nullable
  public ForumThreadDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable ForumThreadDetailFragment component);

  @Nullable
  public ForumThreadDetailFragment getComponent() {
    return mComponent;
  }

  @NonNull
  public static FragmentForumThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default binding component is set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it; the result is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentForumThreadDetailBinding>inflateInternal(inflater, R.layout.fragment_forum_thread_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForumThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is not attached to any container.
    return ViewDataBinding.<FragmentForumThreadDetailBinding>inflateInternal(inflater, R.layout.fragment_forum_thread_detail, null, false, component);
  }

  public static FragmentForumThreadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumThreadDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast assumes that view came from
    // fragment_forum_thread_detail.
    return (FragmentForumThreadDetailBinding)bind(component, view, R.layout.fragment_forum_thread_detail);
  }
}
