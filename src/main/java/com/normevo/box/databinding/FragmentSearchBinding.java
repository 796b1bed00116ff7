/*
 * Holds typed references to the views of the fragment_search layout and to the search view model
 * variable, and offers the static calls that inflate that layout or attach to a copy that is
 * already inflated. Each inflate and bind path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_search. A concrete subclass supplies the eight views through the
 * constructor and implements setViewModel, which fills mViewModel for getViewModel to return.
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
 * Binding for fragment_search: the search bar, history and hot lists, the suggestion list and the
 * result tabs. Variable: the search view model.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * View references are final and set once in the constructor, and the annotation promises they
   * are not null, so a subclass must pass a real view for each one.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView autoComplete;

  @NonNull
  public final android.widget.EditText edit;

  @NonNull
  public final android.widget.FrameLayout errorContain;

  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIFloatLayout historyLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hotRecycleView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Bindable backing field for the view model. The subclass's setViewModel writes it, and it stays
   * null until a model is set.
   */
  @Bindable
  protected com.normevo.box.module.search.SearchViewModel mViewModel;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores the eight views in the order given, so callers must keep that parameter order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      androidx.recyclerview.widget.RecyclerView autoComplete,
      android.widget.EditText edit,
      android.widget.FrameLayout errorContain,
      com.qmuiteam.qmui.widget.QMUIFloatLayout historyLayout,
      androidx.recyclerview.widget.RecyclerView hotRecycleView,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.autoComplete = autoComplete;
    this.edit = edit;
    this.errorContain = errorContain;
    this.historyLayout = historyLayout;
    this.hotRecycleView = hotRecycleView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete binding class; it assigns the value that getViewModel returns.
   */
  public abstract void setViewModel(@Nullable com.normevo.box.module.search.SearchViewModel viewModel);

  @Nullable
  public com.normevo.box.module.search.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so adapters come from that shared default rather
    // than from a per-call component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is returned but not added to root, which then only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_search, and the cast
    // expects the view to come from that layout.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
