/*
 * Abstract data-binding class for the web page layout. It holds final references to the layout's
 * top bar, progress bar and web view, plus one bindable activity variable. Every inflate and bind
 * overload ends in the ViewDataBinding inflate or bind helper with this layout's resource id. A
 * concrete subclass supplies setComponent, and the overloads without a component argument fill in
 * DataBindingUtil's default component before delegating.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.activity.ActivityWebPageActivity;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityActivityWebpageBinding extends ViewDataBinding {
	@NonNull
	public final QMUITopBar appToolbar;

	@NonNull
	public final ProgressBar progress;

	@NonNull
	public final WebView webview;

	/**
	 * Written by the subclass's setComponent and read back by getComponent; it stays null until a
	 * caller sets it.
	 */
	@Bindable
	public ActivityWebPageActivity mComponent;

	public ActivityActivityWebpageBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUITopBar appToolbar, ProgressBar progress, WebView webview) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appToolbar = appToolbar;
		this.progress = progress;
		this.webview = webview;
	}

	public abstract void setComponent(@Nullable ActivityWebPageActivity component);

	@Nullable
	public ActivityWebPageActivity getComponent() {
		return mComponent;
	}

	/**
	 * attachToRoot is passed through: with true the inflated root is added to root, and with a
	 * null root and false the root comes back unattached.
	 */
	@NonNull
	public static ActivityActivityWebpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityActivityWebpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityActivityWebpageBinding>inflateInternal(inflater, R.layout.activity_activity_webpage, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and attachToRoot false, so the caller must add the returned root
		// view to a hierarchy itself.
		return ViewDataBinding.<ActivityActivityWebpageBinding>inflateInternal(inflater, R.layout.activity_activity_webpage, null, false, component);
	}

	public static ActivityActivityWebpageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityActivityWebpageBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast only holds for a view inflated from activity_activity_webpage, whose layout id
		// is passed so the matching binding is built.
		return (ActivityActivityWebpageBinding)bind(component, view, R.layout.activity_activity_webpage);
	}
}
