/*
 * Declares the typed binding for the fragment_person layout. It holds nine view references for the
 * header, toolbar, tabs and pager, plus two bindable variables: the fragment as mComponent and the
 * view model. The concrete subclass implements both setters and the rebinding, while the getters
 * here only return the fields. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_person. The bind overloads cast the library's bind result for an already
 * inflated view, using the default DataBindingUtil component when none is given.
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

import com.normevo.box.module.person.PersonFragment;
import com.normevo.box.module.person.PersonViewModel;
import com.normevo.funbox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentPersonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final QMUIRoundButton follow;

  @NonNull
  public final QMUIRadiusImageView2 icon;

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

  @Bindable
  public PersonFragment mComponent;

  @Bindable
  public PersonViewModel mViewModel;

  /**
   * Called by the subclass with views it pulled from its bindings array; the field count tells
   * ViewDataBinding how many observable slots to reserve.
   */
  public FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, QMUIRoundButton follow, QMUIRadiusImageView2 icon,
      TabLayout tabLayout, TextView title, Toolbar toolbar, QMUIRoundButton toolbarFollow,
      TextView toolbarTitle, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.follow = follow;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarFollow = toolbarFollow;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the fragment and flags it dirty, so on the next pass the follow buttons
   * get a click listener bound to it.
   */
  public abstract void setComponent(@Nullable PersonFragment component);

  @Nullable
  public PersonFragment getComponent() {
    return mComponent;
  }

  /**
   * The subclass likewise marks the view model dirty, which causes its user-info and collapsed
   * LiveData to be re-read and re-observed.
   */
  public abstract void setViewModel(@Nullable PersonViewModel viewModel);

  @Nullable
  public PersonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not yet attached.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, null, false, component);
  }

  public static FragmentPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonBinding)bind(component, view, R.layout.fragment_person);
  }
}
