/*
 * Abstract data-binding class for the edit-profile layout. It exposes the avatar image, five rows
 * and two text views as final fields, plus two bindable variables: a view model and the owning
 * activity. A concrete subclass implements both setters and turns them into view updates, while
 * the getters return the last stored value. All inflate and bind overloads end in the
 * ViewDataBinding helpers with activity_edit_profile, and the forms without a component argument
 * substitute DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.account.editprofile.EditProfileActivity;
import com.normevo.box.module.account.editprofile.EditProfileViewModel;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
	@NonNull
	public final QMUIRadiusImageView ivAvater;

	@NonNull
	public final RelativeLayout rlAccount;

	@NonNull
	public final RelativeLayout rlNickname;

	@NonNull
	public final RelativeLayout rlPassword;

	@NonNull
	public final RelativeLayout rlPhoneNumber;

	@NonNull
	public final RelativeLayout rlRealName;

	@NonNull
	public final TextView tvNickname;

	@NonNull
	public final TextView tvRealName;

	/**
	 * Source of the user info shown on screen; when null, the subclass binds every user field from
	 * null data.
	 */
	@Bindable
	public EditProfileViewModel mViewModel;

	/**
	 * Target of every click handler the subclass wires; when null, those views get a null
	 * listener.
	 */
	@Bindable
	public EditProfileActivity mComponent;

	/**
	 * Views arrive positionally, so the argument order must match the order in which the subclass
	 * constructor pulls them from its bindings array.
	 */
	public ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView ivAvater, RelativeLayout rlAccount, RelativeLayout rlNickname, RelativeLayout rlPassword, RelativeLayout rlPhoneNumber, RelativeLayout rlRealName, TextView tvNickname, TextView tvRealName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivAvater = ivAvater;
		this.rlAccount = rlAccount;
		this.rlNickname = rlNickname;
		this.rlPassword = rlPassword;
		this.rlPhoneNumber = rlPhoneNumber;
		this.rlRealName = rlRealName;
		this.tvNickname = tvNickname;
		this.tvRealName = tvRealName;
	}

	public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

	@Nullable
	public EditProfileViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setComponent(@Nullable EditProfileActivity component);

	@Nullable
	public EditProfileActivity getComponent() {
		return mComponent;
	}

	/**
	 * With attachToRoot true the inflated root is added to root, which then must be non-null.
	 */
	@NonNull
	public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Returns an unattached root that the caller adds to its container.
		return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
	}

	public static ActivityEditProfileBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast only holds for a view inflated from activity_edit_profile.
		return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
	}
}
