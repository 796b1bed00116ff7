/*
 * Wraps the fragment_game layout in a typed handle: three final view references filled in by the
 * subclass constructor, two bindable variables, and static factories that inflate the layout or
 * attach to an existing one. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_game, so the data binding runtime
 * supplies the concrete subclass that is returned. The variable setters are abstract; the subclass
 * stores the value, marks it dirty and schedules a rebind, while the getters here only read the
 * stored field.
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
 * Binding for fragment_game, the rank tab: search entry, tab segment and pager. The click listener
 * goes to the search entry.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null afterwards, so callers can use the view
   * directly instead of looking it up by id.
   */
  @NonNull
  public final android.widget.TextView search;

  @NonNull
  public final com.normevo.box.widget.itab.IQMUITabSegment tabLayout;

  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIViewPager viewPager;

  /**
   * Backing field for the click listener variable; written only by the subclass setter and may
   * hold null.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Backing field for the view model variable; stays null until setViewModel is called.
   */
  @Bindable
  protected com.normevo.box.module.home.game.RankViewModel mViewModel;

  /**
   * Receives views already resolved from the inflated hierarchy; the local field count tells the
   * base class how many observable fields it must track.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView search,
      com.normevo.box.widget.itab.IQMUITabSegment tabLayout,
      com.qmuiteam.qmui.widget.QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass marks the listener dirty, so it reaches the view at the next binding pass rather
   * than at once.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.normevo.box.module.home.game.RankViewModel viewModel);

  @Nullable
  public com.normevo.box.module.home.game.RankViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was installed through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new hierarchy is not
   * added to it.
   */
  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so any layout parameters on the layout's root element are not
   * resolved against a container.
   */
  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_game instead of creating a new hierarchy.
   */
  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
