/*
 * Declares the forum board layout binding. It has ten view fields (app bar, header texts, icon,
 * two follow buttons, toolbar, tabs and pager) and two bindable slots, for the board view model
 * and the fragment. The setters are abstract, so a subclass decides what setting a value marks
 * dirty, while the getters read the fields directly. The static inflate and bind overloads fill in
 * the DataBindingUtil default component and route through the deprecated forms with
 * fragment_forum_board.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.home.community.board.ForumBoardFragment;
import com.normevo.box.module.home.community.board.ForumBoardViewModel;
import com.normevo.funbox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentForumBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView data;

  @NonNull
  public final QMUIRoundButton follow;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final QMUIRoundButton toolbarFollow;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it holds null until a
   * model is set.
   */
  @Bindable
  public ForumBoardViewModel mViewModel;

  /**
   * Holds the fragment last passed to setComponent, and is null until then.
   */
  @Bindable
  public ForumBoardFragment mComponent;

  /**
   * Each view parameter is stored in the field of the same name. Swapping two arguments of the
   * same type, such as the two QMUIRoundButton or the TextView parameters, would compile but bind
   * the wrong views.
   */
  public FragmentForumBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView data, QMUIRoundButton follow, QMUIRadiusImageView icon,
      TabLayout tabLayout, TextView title, Toolbar toolbar, QMUIRoundButton toolbarFollow,
      TextView toolbarTitle, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.data = data;
    this.follow = follow;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarFollow = toolbarFollow;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ForumBoardViewModel viewModel);

  @Nullable
  public ForumBoardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable ForumBoardFragment component);

  @Nullable
  public ForumBoardFragment getComponent() {
    return mComponent;
  }

  @NonNull
  public static FragmentForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false the caller adds the
    // returned root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumBoardBinding>inflateInternal(inflater, R.layout.fragment_forum_board, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentForumBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentForumBoardBinding>inflateInternal(inflater, R.layout.fragment_forum_board, null, false, component);
  }

  public static FragmentForumBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this binding type for the fragment_forum_board
    // layout.
    return (FragmentForumBoardBinding)bind(component, view, R.layout.fragment_forum_board);
  }
}
