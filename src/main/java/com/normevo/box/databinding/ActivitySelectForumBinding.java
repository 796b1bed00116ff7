/*
 * Abstract binding for the forum-selection layout: it exposes the tab strip and pager found in the
 * inflated views and holds the bindable ForumSelectedViewModel, while subclasses supply
 * setViewModel. The static inflate and bind methods all resolve to R.layout.activity_select_forum,
 * and the overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.normevo.box.module.select.forumboard.ForumSelectedViewModel;
import com.normevo.funbox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySelectForumBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public ForumSelectedViewModel mViewModel;

  /**
   * The view references are fixed at construction and never reassigned; _localFieldCount tells the
   * base class how many observed fields to track.
   */
  public ActivitySelectForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ForumSelectedViewModel viewModel);

  @Nullable
  public ForumSelectedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument form with the default component; attachToRoot decides whether
   * the inflated layout is added to root, which may be null.
   */
  @NonNull
  public static ActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectForumBinding>inflateInternal(inflater, R.layout.activity_select_forum, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated standalone and the caller
    // attaches it.
    return ViewDataBinding.<ActivitySelectForumBinding>inflateInternal(inflater, R.layout.activity_select_forum, null, false, component);
  }

  public static ActivitySelectForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_select_forum
    // layout.
    return (ActivitySelectForumBinding)bind(component, view, R.layout.activity_select_forum);
  }
}
