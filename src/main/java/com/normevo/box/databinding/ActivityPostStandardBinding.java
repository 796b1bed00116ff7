/*
 * Declares the views and bindable variables of the activity_post_standard layout as an abstract
 * data binding. Seventeen views with ids become final fields, from the title and memo edit texts
 * to the board and tag selectors, media buttons, a recycler view and the toolbar. A
 * PostStandardViewModel and a PostStandardActivity are held as bindable variables whose setters a
 * concrete subclass implements. The static inflate and bind factories build or attach that
 * concrete binding through ViewDataBinding, using the default binding component when none is
 * given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.post.standard.PostStandardActivity;
import com.normevo.box.module.post.standard.PostStandardViewModel;
import com.normevo.funbox.R;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class ActivityPostStandardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appContent;

  @NonNull
  public final TextView btBoardSelect;

  /**
   * btGif, btImg, btShot and btVideo share the QMUIAlphaTextView type, while the board and tag
   * selectors are plain TextViews.
   */
  @NonNull
  public final QMUIAlphaTextView btGif;

  @NonNull
  public final QMUIAlphaTextView btImg;

  @NonNull
  public final QMUIAlphaTextView btShot;

  @NonNull
  public final TextView btTagSelect;

  @NonNull
  public final QMUIAlphaTextView btVideo;

  @NonNull
  public final View divider;

  /**
   * editMemo and editTitle are exposed as EditText, so callers read and set their text directly
   * instead of through a bound variable.
   */
  @NonNull
  public final EditText editMemo;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final LinearLayout layEdit;

  @NonNull
  public final TextInputLayout layEditInput;

  @NonNull
  public final QMUIRoundLinearLayout layThread;

  @NonNull
  public final LinearLayout layToolsBar;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUIRoundButton tvTitleShow;

  /**
   * Returned by getViewModel and written only by a subclass setter, so it stays null until
   * setViewModel runs.
   */
  @Bindable
  protected PostStandardViewModel mViewModel;

  /**
   * Returned by getComponent; it stays null until setComponent runs.
   */
  @Bindable
  protected PostStandardActivity mComponent;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must supply all
   * seventeen views in exactly this order after the local field count.
   */
  public ActivityPostStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appContent, TextView btBoardSelect, QMUIAlphaTextView btGif,
      QMUIAlphaTextView btImg, QMUIAlphaTextView btShot, TextView btTagSelect,
      QMUIAlphaTextView btVideo, View divider, EditText editMemo, EditText editTitle,
      LinearLayout layEdit, TextInputLayout layEditInput, QMUIRoundLinearLayout layThread,
      LinearLayout layToolsBar, NestedScrollView nestedScrollLayout, RecyclerView recyclerView,
      QMUIRoundButton tvTitleShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appContent = appContent;
    this.btBoardSelect = btBoardSelect;
    this.btGif = btGif;
    this.btImg = btImg;
    this.btShot = btShot;
    this.btTagSelect = btTagSelect;
    this.btVideo = btVideo;
    this.divider = divider;
    this.editMemo = editMemo;
    this.editTitle = editTitle;
    this.layEdit = layEdit;
    this.layEditInput = layEditInput;
    this.layThread = layThread;
    this.layToolsBar = layToolsBar;
    this.nestedScrollLayout = nestedScrollLayout;
    this.recyclerView = recyclerView;
    this.tvTitleShow = tvTitleShow;
  }

  public abstract void setViewModel(@Nullable PostStandardViewModel viewModel);

  @Nullable
  public PostStandardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable PostStandardActivity component);

  @Nullable
  public PostStandardActivity getComponent() {
    return mComponent;
  }

  @NonNull
  public static ActivityPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_post_standard under root and attaches it only when attachToRoot
    // is true; the returned object is the concrete binding for that layout.
    return ViewDataBinding.<ActivityPostStandardBinding>inflateInternal(inflater, R.layout.activity_post_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned detached and its root layout
    // params are not resolved against a parent.
    return ViewDataBinding.<ActivityPostStandardBinding>inflateInternal(inflater, R.layout.activity_post_standard, null, false, component);
  }

  public static ActivityPostStandardBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_post_standard tree; the generic bind
    // result is cast to this type.
    return (ActivityPostStandardBinding)bind(component, view, R.layout.activity_post_standard);
  }
}
