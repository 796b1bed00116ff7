/*
 * Declares the binding for layout_search_tab. It holds the title TextView `name` and two bindable
 * variables, a Facet view model and a MutableLiveData selection tag, whose setters a subclass must
 * implement. Every inflate and bind overload resolves to R.layout.layout_search_tab. The overloads
 * without a component pass DataBindingUtil's default component, and those taking one are
 * deprecated.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.data.bean.search.Facet;
import com.normevo.funbox.R;

public abstract class LayoutSearchTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @Bindable
  public Facet mViewModel;

  /**
   * Raw MutableLiveData; in LayoutSearchTabBindingImpl its held value is compared by reference
   * with the Facet to decide whether this tab is selected.
   */
  @Bindable
  public MutableLiveData mSelectTag;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * views arrive already found.
   */
  public LayoutSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setViewModel(@Nullable Facet viewModel);

  @Nullable
  public Facet getViewModel() {
    return mViewModel;
  }

  public abstract void setSelectTag(@Nullable MutableLiveData selectTag);

  @Nullable
  public MutableLiveData getSelectTag() {
    return mSelectTag;
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<LayoutSearchTabBinding>inflateInternal(inflater, R.layout.layout_search_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutSearchTabBinding>inflateInternal(inflater, R.layout.layout_search_tab, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_search_tab instead of inflating a new one.
   */
  public static LayoutSearchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchTabBinding)bind(component, view, R.layout.layout_search_tab);
  }
}
