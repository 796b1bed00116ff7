/*
 * Declares the typed binding for the community header layout, which holds the icon, name and memo
 * views found in that layout plus two bindable variables: a click listener and a MarketInfo model.
 * The inflate overloads build the view tree from R.layout.layout_community_header through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * that layout. The concrete binding class implements both setters and decides how each variable
 * reaches the views.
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

import com.normevo.box.data.bean.MarketInfo;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class LayoutCommunityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 icon;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  /**
   * Written only by the concrete setOnClickListener and stays null until that runs. The getter
   * returns this same reference.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MarketInfo mViewModel;

  /**
   * The concrete class locates the views and casts them before calling this. _localFieldCount is
   * the number of observable slots it may register, and it is handed straight to ViewDataBinding.
   */
  public LayoutCommunityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 icon, TextView memo, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.memo = memo;
    this.name = name;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. A null root means no parent
   * supplies layout params.
   */
  @NonNull
  public static LayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityHeaderBinding>inflateInternal(inflater, R.layout.layout_community_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityHeaderBinding>inflateInternal(inflater, R.layout.layout_community_header, null, false, component);
  }

  public static LayoutCommunityHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_community_header, so the
    // binding looked up for it is of this type.
    return (LayoutCommunityHeaderBinding)bind(component, view, R.layout.layout_community_header);
  }
}
