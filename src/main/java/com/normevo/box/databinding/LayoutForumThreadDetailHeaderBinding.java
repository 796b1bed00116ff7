/*
 * Declares the header binding for the forum thread detail layout. It keeps six views as final
 * fields and two bindable variables: the detail fragment and its view model. Setting either
 * variable is left to a subclass through the abstract setters, while the getters return the stored
 * fields. Every static inflate and bind overload resolves to ViewDataBinding's inflateInternal or
 * bind with layout_forum_thread_detail_header. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.thread.detail.ForumThreadDetailFragment;
import com.normevo.box.module.thread.detail.ForumThreadDetailViewModel;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class LayoutForumThreadDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView supportCount;

  @NonNull
  public final QMUIFloatLayout tag;

  @NonNull
  public final TextView time;

  /**
   * Written only by the subclass setter and null until then; getComponent returns it as is.
   */
  @Bindable
  public ForumThreadDetailFragment mComponent;

  @Bindable
  public ForumThreadDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass needs; the views arrive already
   * found and cast, in this fixed order.
   */
  public LayoutForumThreadDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView avatar, LinearLayout contentLayout,
      TextView nickname, TextView supportCount, QMUIFloatLayout tag, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.nickname = nickname;
    this.supportCount = supportCount;
    this.tag = tag;
    this.time = time;
  }

  public abstract void setComponent(@Nullable ForumThreadDetailFragment component);

  @Nullable
  public ForumThreadDetailFragment getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable ForumThreadDetailViewModel viewModel);

  @Nullable
  public ForumThreadDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutForumThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutForumThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutForumThreadDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_forum_thread_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutForumThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutForumThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply and the view is left detached.
    return ViewDataBinding.<LayoutForumThreadDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_forum_thread_detail_header, null, false, component);
  }

  public static LayoutForumThreadDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForumThreadDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only for a view inflated from this layout.
    return (LayoutForumThreadDetailHeaderBinding)bind(component, view, R.layout.layout_forum_thread_detail_header);
  }
}
