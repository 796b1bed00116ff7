/*
 * Drives the menu item binding with a bit mask of pending changes. The setters and invalidateAll
 * set bits under the object lock and then request a rebind. executeBindings takes and clears the
 * mask and updates only the views whose bits were set. The click listener is the only value that
 * reaches a view, and it goes to the delete button; the view model is stored but never read here.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.MyGame;

public class ItemPlayingMenuBindingImpl extends ItemPlayingMenuBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as dirty before the constructor narrows the
   * mask to the full-refresh bit.
   */
  public long mDirtyFlags = -1L;

  public ItemPlayingMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and collects the layout's 2 views into an array: index 0 is the
    // root LinearLayout and index 1 is the delete button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemPlayingMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.btDelete.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. It lies inside the 0x5 mask tested in executeBindings, so
        // it alone makes the listener be applied again.
        mDirtyFlags = 0x4L;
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
      setViewModel((MyGame) variable);
    }
    else {
      // Any id other than the two handled ones returns false, which tells the caller the variable
      // does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // 0x1 marks the listener; together with 0x4 it forms the 0x5 mask checked when bindings run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  /**
   * Only stores the field: it sets no dirty bit, sends no change notification and requests no
   * rebind.
   */
  public void setViewModel(@Nullable MyGame ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, because the local field count is 0, so this always
    // reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and reset under the lock, so a setter running during this pass marks
      // its bit again for the next pass instead of that change being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // Example: after setOnClickListener alone the mask is 0x1, and 0x1 & 0x5 is nonzero, so the
    // button receives the new listener, even if that listener is null.
    if ((dirtyFlags & 0x5L) != 0) {
      this.btDelete.setOnClickListener(onClickListener);
    }
  }
}
