/*
 * Concrete binding that fills the edit-profile screen from the view model's user info LiveData and
 * wires the activity's click handler onto the avatar and four rows. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits under the lock and recomputes just the affected views. Bits 0x1, 0x2, 0x4 and
 * 0x8 mark user info, component, view model and a full invalidate, and higher bits are added
 * locally during one pass to pick which optional user fields to read.
 */
package com.normevo.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.module.account.editprofile.EditProfileActivity;
import com.normevo.box.module.account.editprofile.EditProfileViewModel;
import com.normevo.funbox.R;
import com.normevo.sdk.data.AwUserInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Only the account row is found by id, at slot 11; mapBindings locates the other bound
		// views through their binding tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_account, 11);
	}

	@NonNull
	public final LinearLayout mboundView0;

	@NonNull
	public final TextView mboundView2;

	@NonNull
	public final TextView mboundView6;

	@NonNull
	public final View mboundView9;

	/**
	 * A cached listener reused across binds; setValue swaps its target instead of allocating a new
	 * listener each pass.
	 */
	public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

	public long mDirtyFlags = -1L;

	public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 12 slots: the root at 0, views 1 to 10 found by tag, and the account row at 11.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	public ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable local field, slot 0, for the user info LiveData registered in
		// executeBindings.
		super(bindingComponent, root, 1
			, (QMUIRadiusImageView) bindings[1]
			, (RelativeLayout) bindings[11]
			, (RelativeLayout) bindings[3]
			, (RelativeLayout) bindings[10]
			, (RelativeLayout) bindings[5]
			, (RelativeLayout) bindings[7]
			, (TextView) bindings[4]
			, (TextView) bindings[8]
			);
		// Clears the tags used for lookup so the views carry no leftover binding tag.
		this.ivAvater.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView9 = (View) bindings[9];
		this.mboundView9.setTag(null);
		this.rlNickname.setTag(null);
		this.rlPassword.setTag(null);
		this.rlPhoneNumber.setTag(null);
		this.rlRealName.setTag(null);
		this.tvNickname.setTag(null);
		this.tvRealName.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x8 is part of both the 0xa and the 0xd masks, so a full invalidate refreshes the
			// listeners and every user-info view.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Ids 3 and 19 must match the ids the two setters pass to notifyPropertyChanged.
		if (3 == variableId) {
			setComponent((EditProfileActivity) variable);
		}
		else if (19 == variableId) {
			setViewModel((EditProfileViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setComponent(@Nullable EditProfileActivity component) {
		this.mComponent = component;
		synchronized(this) {
			// Dirties only the listener group (mask 0xa = 0x2|0x8), so user-info views are left
			// alone on the next bind.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable EditProfileViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			// Dirties the user-info group (mask 0xd = 0x1|0x4|0x8), which also re-registers the
			// LiveData observer in slot 0 for the new view model.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the only observed field; any other slot returns false and triggers no rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelUserInfoObservable((MutableLiveData<AwUserInfo>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelUserInfoObservable(MutableLiveData<AwUserInfo> viewModelUserInfoObservable, int fieldId) {
		// Returning true for field id 0 tells the base class to schedule a rebind; other field ids
		// are ignored.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and zeroing the flags inside the lock means a setter running during this pass
		// sets fresh bits for the next bind, and none of them is lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		EditProfileActivity component = mComponent;
		EditProfileViewModel viewModel = mViewModel;
		OnClickListenerImpl componentHandleClickEventAndroidViewViewOnClickListener = null;
		AwUserInfo viewModelUserInfoObservableGetValue = null;
		String viewModelUserInfoObservableUsername = null;
		String viewModelUserInfoObservableAvatar = null;
		long safeUnboxViewModelUserInfoObservableId = 0L;
		boolean identityNoEmpty = false;
		boolean safeUnboxViewModelUserInfoObservableBindMobile = false;
		int realNameTextColor = 0;
		int mboundView9Visibility = 0;

		// 0x2: component changed
		if ((dirtyFlags & 0xaL) != 0 && component != null) {
			if (this.mComponentHandleClickEventAndroidViewViewOnClickListener == null) {
				this.mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
			}
			componentHandleClickEventAndroidViewViewOnClickListener = this.mComponentHandleClickEventAndroidViewViewOnClickListener.setValue(component);
		}
		// 0x1 / 0x4: user info or view model changed
		if ((dirtyFlags & 0xdL) != 0) {
			// Registering on each pass moves observation to the current view model's LiveData, or
			// drops it when the view model or its LiveData is null.
			LiveData<AwUserInfo> viewModelUserInfoObservable = null;
			if (viewModel != null) {
				viewModelUserInfoObservable = viewModel.getUserInfoObservable();
			}
			updateLiveDataRegistration(0, viewModelUserInfoObservable);
			if (viewModelUserInfoObservable != null) {
				viewModelUserInfoObservableGetValue = viewModelUserInfoObservable.getValue();
			}
			Long viewModelUserInfoObservableId = null;
			String viewModelUserInfoObservableIdentityNo = null;
			Boolean viewModelUserInfoObservableBindMobile = null;
			// With no user info value every field stays null, and safeUnbox below turns a null id
			// into 0L and a null bindMobile into false.
			if (viewModelUserInfoObservableGetValue != null) {
				viewModelUserInfoObservableUsername = viewModelUserInfoObservableGetValue.getUsername();
				viewModelUserInfoObservableId = viewModelUserInfoObservableGetValue.getId();
				viewModelUserInfoObservableAvatar = viewModelUserInfoObservableGetValue.getAvatar();
				viewModelUserInfoObservableIdentityNo = viewModelUserInfoObservableGetValue.getIdentityNo();
				viewModelUserInfoObservableBindMobile = viewModelUserInfoObservableGetValue.getBindMobile();
			}
			safeUnboxViewModelUserInfoObservableId = ViewDataBinding.safeUnbox(viewModelUserInfoObservableId);
			identityNoEmpty = TextUtils.isEmpty(viewModelUserInfoObservableIdentityNo);
			safeUnboxViewModelUserInfoObservableBindMobile = ViewDataBinding.safeUnbox(viewModelUserInfoObservableBindMobile);
			// Adds the local bits that decide which optional fields are read below: 0x40 only when
			// an identity number exists, 0x200 only when a mobile is bound. For example, an empty
			// identity number with bindMobile true yields 0x20|0x80|0x800|0x200, so the mobile is
			// read and the identity name is not.
			if (identityNoEmpty) {
				dirtyFlags |= 0x20L | 0x80L | 0x800L;
			} else {
				dirtyFlags |= 0x10L | 0x40L | 0x400L;
			}
			if (safeUnboxViewModelUserInfoObservableBindMobile) {
				dirtyFlags |= 0x200L;
			} else {
				dirtyFlags |= 0x100L;
			}
			// An empty or null identity number shows mboundView9 and uses text_color_red for the
			// real-name text; otherwise the view is gone and text_color_third is used.
			mboundView9Visibility = identityNoEmpty ? View.VISIBLE : View.GONE;
			realNameTextColor = identityNoEmpty ? ViewDataBinding.getColorFromResource(this.tvRealName, R.color.text_color_red)
					: ViewDataBinding.getColorFromResource(this.tvRealName, R.color.text_color_third);
		}
		// Fetched only when bit 0x40 was set, so with no identity number the name stays null.
		String viewModelUserInfoObservableIdentityName = (dirtyFlags & 0x40L) != 0 && viewModelUserInfoObservableGetValue != null
				? viewModelUserInfoObservableGetValue.getIdentityName() : null;
		String viewModelUserInfoObservableMobile = (dirtyFlags & 0x200L) != 0 && viewModelUserInfoObservableGetValue != null
				? viewModelUserInfoObservableGetValue.getMobile() : null;
		String mobileText = null;
		String realNameText = null;
		if ((dirtyFlags & 0xdL) != 0) {
			// Fixed placeholder strings stand in for the mobile when bindMobile is false and for
			// the real name when the identity number is empty.
			mobileText = safeUnboxViewModelUserInfoObservableBindMobile ? viewModelUserInfoObservableMobile : "\u672a\u7ed1\u5b9a";
			realNameText = identityNoEmpty ? "\u672a\u8ba4\u8bc1" : viewModelUserInfoObservableIdentityName;
		}
		// When the component is null, the local listener stays null and these views lose their
		// click handlers.
		if ((dirtyFlags & 0xaL) != 0) {
			this.ivAvater.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
			this.rlNickname.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
			this.rlPassword.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
			this.rlPhoneNumber.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
			this.rlRealName.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			MainBindingAdapterKt.bindAvatar(this.ivAvater, viewModelUserInfoObservableAvatar, false);
			MainBindingAdapterKt.bindUserName(this.mboundView2, viewModelUserInfoObservableUsername, safeUnboxViewModelUserInfoObservableId);
			TextViewBindingAdapter.setText(this.mboundView6, mobileText);
			this.mboundView9.setVisibility(mboundView9Visibility);
			// The real-name row is enabled only while no identity number is set.
			this.rlRealName.setEnabled(identityNoEmpty);
			// Receives the whole user info object, which may be null.
			MainBindingAdapterKt.bindNickname(this.tvNickname, viewModelUserInfoObservableGetValue);
			this.tvRealName.setTextColor(realNameTextColor);
			TextViewBindingAdapter.setText(this.tvRealName, realNameText);
		}
	}

	/**
	 * Forwards clicks to the activity's handleClickEvent. setValue returns null for a null
	 * activity, so the caller then installs a null listener.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener{
		public EditProfileActivity value;
		public OnClickListenerImpl setValue(EditProfileActivity value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			this.value.handleClickEvent(arg0);
		}
	}
}
