/*
 * Abstract data-binding class for the force-update layout. It holds the submit button, progress
 * bar, state container and three text views as final fields, alongside two bindable variables: the
 * update view model and the activity. A concrete subclass implements both setters, and the getters
 * return what was last stored. All inflate and bind overloads delegate to the ViewDataBinding
 * helpers with activity_force_update, and the forms without a component argument use
 * DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.update.ForceUpdateViewModel;
import com.normevo.box.module.update.XForceUpdateActivity;
import com.normevo.funbox.R;

public abstract class ActivityForceUpdateBinding extends ViewDataBinding {
	@NonNull
	public final TextView btSubmit;

	@NonNull
	public final ProgressBar progress;

	@NonNull
	public final FrameLayout statesRoot;

	@NonNull
	public final TextView tvMemo;

	@NonNull
	public final TextView tvProgress;

	@NonNull
	public final TextView tvVersion;

	/**
	 * Protected, so outside code reads it through getViewModel while subclasses write it in
	 * setViewModel.
	 */
	@Bindable
	protected ForceUpdateViewModel mViewModel;

	@Bindable
	protected XForceUpdateActivity mComponent;

	/**
	 * Views arrive positionally and are kept in the order the concrete subclass passes them.
	 */
	public ActivityForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btSubmit, ProgressBar progress, FrameLayout statesRoot, TextView tvMemo, TextView tvProgress, TextView tvVersion) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btSubmit = btSubmit;
		this.progress = progress;
		this.statesRoot = statesRoot;
		this.tvMemo = tvMemo;
		this.tvProgress = tvProgress;
		this.tvVersion = tvVersion;
	}

	public abstract void setViewModel(@Nullable ForceUpdateViewModel viewModel);

	@Nullable
	public ForceUpdateViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setComponent(@Nullable XForceUpdateActivity component);

	@Nullable
	public XForceUpdateActivity getComponent() {
		return mComponent;
	}

	@NonNull
	public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot true adds the inflated root to root, which then must not be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityForceUpdateBinding>inflateInternal(inflater, R.layout.activity_force_update, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With no parent and no attach, the caller must add the returned root itself.
		return ViewDataBinding.<ActivityForceUpdateBinding>inflateInternal(inflater, R.layout.activity_force_update, null, false, component);
	}

	public static ActivityForceUpdateBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast only holds for a view inflated from activity_force_update.
		return (ActivityForceUpdateBinding)bind(component, view, R.layout.activity_force_update);
	}
}
