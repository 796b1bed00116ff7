/*
 * Holds typed references to the three views with ids in the dialog_update layout: a submit
 * TextView, a close ImageView and a content TextView. The static inflate overloads create the tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from dialog_update. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

/**
 * Binding for dialog_update: close button, release notes and the update button. No variables.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button, so the subclass casts the view with this id to TextView.
   */
  @NonNull
  public final android.widget.TextView btSubmit;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvContent;

  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btSubmit,
      android.widget.ImageView ivClose,
      android.widget.TextView tvContent) {
    // The subclass supplies the local field count, and the id-only subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new tree is added to root.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and leaves the inflated tree detached.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_update, the layout id used for the lookup.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
