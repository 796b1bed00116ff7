/*
 * Binds a PostContent to the image/video post item through a dirty-bit mask. 0x1 is set when the
 * view model's focusable flag changes, 0x2 by the listener setter, 0x4 by the view model setter,
 * and 0x8 by invalidateAll. executeBindings clears the mask, reads only the view-model values that
 * the set bits require, and applies each view group under its own mask. The focusable
 * ObservableBoolean is kept registered in slot 0, so toggling it triggers a rebind that only
 * re-runs focus handling.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.post.PostContent;

public class ItemPostImagevideoBindingImpl extends ItemPostImagevideoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * All bits start set, so the binding is dirty before the constructor resets the mask to 0x8.
   */
  public long mDirtyFlags = -1L;

  public ItemPostImagevideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects the 4 views: index 0 is the root ConstraintLayout, 1 the thumbnail, 2 the delete
    // button and 3 the memo field, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemPostImagevideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the view model's focusable observable.
    super(bindingComponent, root, 1
        , (com.normevo.box.widget.DeletableEditText) bindings[3]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
        );
    this.edMemo.setTag(null);
    this.ivDelete.setTag(null);
    this.ivThumb.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside each of the masks 0xd, 0xc and 0xa, so a full invalidate refreshes
        // every view.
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
    // 12: onClickListener, 19: viewModel
    if (12 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (19 == variableId) {
      setViewModel((PostContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // 0x2 marks the listener; executeBindings applies it under mask 0xa.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  public void setViewModel(@Nullable PostContent ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 marks the view model, which drives the memo, hint, tag, thumbnail and focus updates.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the focusable observable registered in executeBindings; any other slot reports
        // no change.
        return onChangeViewModelFocusable((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFocusable(androidx.databinding.ObservableBoolean ViewModelFocusable, int fieldId) {
    // Only fieldId 0 marks bit 0x1 and returns true; other field ids are ignored.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is taken and reset under the lock, so a change arriving mid-pass sets its bit
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    java.lang.String viewModelMemo = null;
    java.lang.String viewModelMemoHint = null;
    androidx.databinding.ObservableBoolean viewModelFocusable = null;
    com.normevo.box.data.bean.post.PostContent viewModel = mViewModel;
    boolean viewModelFocusableJavaLangBooleanFalse = false;

    // 0xd combines the focusable, view-model and full-refresh bits, which are all the cases where
    // focus must be recomputed.
    if ((dirtyFlags & 0xdL) != 0) {
      // Memo and hint are read only when the view model itself changed or on a full refresh (0xc),
      // not when only the focusable flag changed.
      if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        // read viewModel.memoHint
        viewModelMemoHint = viewModel.getMemoHint();
        // read viewModel.memo
        viewModelMemo = viewModel.getMemo();
      }
      if (viewModel != null) {
        // read viewModel.focusable
        viewModelFocusable = viewModel.getFocusable();
      }

      // This moves slot 0 onto the current view model's observable, or clears the slot when it is
      // null, so changes from a replaced view model no longer reach this binding.
      updateRegistration(0, viewModelFocusable);

      // When there is no observable, focus is passed as false.
      if (viewModelFocusable != null) {
        // read viewModel.focusable.get()
        viewModelFocusableJavaLangBooleanFalse = viewModelFocusable.get();
      }
    }
    // These four updates share mask 0xc, so they run together whenever the view model is replaced
    // or all bindings are invalidated.
    if ((dirtyFlags & 0xcL) != 0) {
      this.edMemo.setHint(viewModelMemoHint);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edMemo, viewModelMemo);
      com.normevo.box.data.adapter.MainBindingAdapterKt.bindTagData(this.edMemo, viewModel);
      com.normevo.box.data.adapter.PostBindingAdapterKt.bindPostImage(this.ivThumb, viewModel);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Example: toggling focusable leaves only 0x1 set, so this branch runs while the 0xc and 0xa
      // branches are skipped.
      com.normevo.box.data.adapter.MainBindingAdapterKt.bindRequestFocus(this.edMemo, viewModelFocusableJavaLangBooleanFalse);
    }
    // 0xa is the listener bit plus full refresh; a view-model change alone (0x4) leaves the
    // button's listener as it is.
    if ((dirtyFlags & 0xaL) != 0) {
      this.ivDelete.setOnClickListener(onClickListener);
    }
  }
}
