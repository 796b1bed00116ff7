/*
 * Abstract data-binding base for the activity_webapp layout, holding final references to its
 * WebView and WebProgress bar plus the bindable WebAppActivity component variable. Subclasses
 * implement setComponent to store the variable; getComponent only reads the stored field. The
 * static inflate and bind overloads delegate to ViewDataBinding with this layout ID, and the
 * shorter forms fill in DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.webviewapp.WebAppActivity;
import com.normevo.funbox.R;

import me.jingbin.progress.WebProgress;

public abstract class ActivityWebappBinding extends ViewDataBinding {
  @NonNull
  public final WebProgress webViewProgress;

  @NonNull
  public final WebView webview;

  @Bindable
  public WebAppActivity mComponent;

  public ActivityWebappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebProgress webViewProgress, WebView webview) {
    // _localFieldCount is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewProgress = webViewProgress;
    this.webview = webview;
  }

  public abstract void setComponent(@Nullable WebAppActivity component);

  @Nullable
  public WebAppActivity getComponent() {
    return mComponent;
  }

  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflation; the library builds the binding for the
    // inflated activity_webapp view.
    return ViewDataBinding.<ActivityWebappBinding>inflateInternal(inflater, R.layout.activity_webapp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebappBinding>inflateInternal(inflater, R.layout.activity_webapp, null, false, component);
  }

  public static ActivityWebappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebappBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_webapp, since the layout ID
    // selects the binding type.
    return (ActivityWebappBinding)bind(component, view, R.layout.activity_webapp);
  }
}
