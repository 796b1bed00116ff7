/*
 * Concrete binding for the web page layout. The constructor maps the inflated tree into four
 * slots, hands slots 1 to 3 to the superclass fields and keeps slot 0 as the root
 * ConstraintLayout. No variable drives any view here, so setComponent only stores the activity and
 * executeBindings only clears the dirty flag set by invalidateAll.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.activity.ActivityWebPageActivity;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ActivityActivityWebpageBindingImpl extends ActivityActivityWebpageBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Maps view ids to binding slots, and mapBindings places each found view at its slot; slot
		// 2 takes the progress bar even though its id comes from the sdk R class.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appToolbar, 1);
		sViewsWithIds.put(com.normevo.sdk.R.id.progress, 2);
		sViewsWithIds.put(R.id.webview, 3);
	}

	@NonNull
	public final ConstraintLayout mboundView0;

	public long mDirtyFlags = -1L;

	public ActivityActivityWebpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 is the slot count: the root at 0 plus the three id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public ActivityActivityWebpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observable local fields, since nothing in this layout is observed for changes.
		super(bindingComponent, root, 0
			, (QMUITopBar) bindings[1]
			, (ProgressBar) bindings[2]
			, (WebView) bindings[3]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the root's lookup tag once it has been found, and setRootTag then marks the root
		// as belonging to this binding.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 is the only dirty bit this class sets; any nonzero value keeps
			// hasPendingBindings true until executeBindings runs.
			mDirtyFlags = 0x2L;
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
		// Any other variable id returns false, telling the caller this layout has no such
		// variable.
		if (3 == variableId) {
			setComponent((ActivityWebPageActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setComponent(@Nullable ActivityWebPageActivity component) {
		// Sets no dirty bit and requests no rebind, since no view depends on the component.
		this.mComponent = component;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Nothing is bound from variables in this layout; only clear the pending state.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
