/*
 * Wraps the fragment_recommend_install layout: final references to the install button, the list
 * and the count text, two bindable variables with getters and abstract setters, and static
 * factories that inflate the layout or attach to an existing one. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_recommend_install, and the data
 * binding runtime supplies the concrete subclass. Setting a variable only records it; the subclass
 * applies it during the next binding pass.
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
 * Binding for fragment_recommend_install: the app count text, the recommended apps and the install
 * button, whose clicks go to the fragment.
 */
public abstract class FragmentRecommendInstallBinding extends ViewDataBinding {
  /**
   * Install button; its click listener is set by the subclass's binding pass.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton qrbInstall;

  /**
   * List resolved by id; non-null once constructed.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Count text resolved by id; non-null once constructed.
   */
  @NonNull
  public final android.widget.TextView tvAppCount;

  /**
   * The fragment whose method handles the button's clicks; null until set, and while it is null
   * the button has no click listener.
   */
  @Bindable
  protected com.normevo.box.module.home.installapp.RecommendInstallFragment mComponent;

  /**
   * View model set through setViewModel; may be null.
   */
  @Bindable
  protected com.normevo.box.module.home.installapp.RecommendInstallViewModel mViewModel;

  /**
   * Arguments in button, list, text order, which differs from their slot order in the subclass.
   */
  protected FragmentRecommendInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton qrbInstall,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvAppCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrbInstall = qrbInstall;
    this.recyclerView = recyclerView;
    this.tvAppCount = tvAppCount;
  }

  /**
   * The subclass marks the value dirty and requests a rebind.
   */
  public abstract void setComponent(@Nullable com.normevo.box.module.home.installapp.RecommendInstallFragment component);

  @Nullable
  public com.normevo.box.module.home.installapp.RecommendInstallFragment getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable com.normevo.box.module.home.installapp.RecommendInstallViewModel viewModel);

  @Nullable
  public com.normevo.box.module.home.installapp.RecommendInstallViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent, null unless one was installed through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentRecommendInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentRecommendInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendInstallBinding>inflateInternal(inflater, R.layout.fragment_recommend_install, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against a
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentRecommendInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendInstallBinding>inflateInternal(inflater, R.layout.fragment_recommend_install, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_recommend_install.
   */
  public static FragmentRecommendInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendInstallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendInstallBinding)bind(component, view, R.layout.fragment_recommend_install);
  }
}
