/*
 * Wraps the fragment_homepage layout: final references to the tab layout and its pager, three
 * bindable variables with getters and abstract setters, and static factories that inflate the
 * layout or attach to an existing one. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_homepage, and the data binding runtime supplies the concrete
 * subclass. Setting a variable only records it here; the subclass decides which views receive it
 * during the next binding pass.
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

import com.normevo.funbox.R;

/**
 * Binding for fragment_homepage: the common header (given the view model and the click listener),
 * the category tabs and their pager.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  /**
   * Material TabLayout resolved by id; non-null once constructed.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Pager resolved by id alongside the tab layout; non-null once constructed.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIViewPager viewPager;

  /**
   * Holds the fragment set through setComponent; null until set.
   */
  @Bindable
  protected com.normevo.box.module.home.homepage.HomePageFragment mComponent;

  /**
   * Holds the click listener set through setOnClickListener; may be null.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Holds the view model set through setViewModel; may be null.
   */
  @Bindable
  protected com.normevo.box.module.home.homepage.HomePageViewModel mViewModel;

  /**
   * The included header has no field here; the subclass keeps its binding.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabLayout,
      com.qmuiteam.qmui.widget.QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Each abstract setter is implemented by the subclass, which marks the value dirty and asks for
   * a rebind.
   */
  public abstract void setComponent(@Nullable com.normevo.box.module.home.homepage.HomePageFragment component);

  @Nullable
  public com.normevo.box.module.home.homepage.HomePageFragment getComponent() {
    return mComponent;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.normevo.box.module.home.homepage.HomePageViewModel viewModel);

  @Nullable
  public com.normevo.box.module.home.homepage.HomePageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent, null unless one was installed through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against a
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_homepage without inflating again.
   */
  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
