/*
 * Concrete binding for the video layout: it maps five view slots, two reached by id, and on each
 * rebind sizes a frame through bindVideoSize and loads the model's image uri into an image view
 * through bindSrcToImage. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the flags under the lock before reading the model. A
 * null model or a null image leaves the uri null.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.ImageInfo;
import com.normevo.box.data.bean.VideoInfo;
import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class LayoutContentVideoBindingImpl extends LayoutContentVideoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the play and player view ids to slots 3 and 4 of the bindings array, which the
    // constructor casts to their view types; mapBindings fills slots 0 to 2 with the other bound
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.play, 3);
    sViewsWithIds.put(R.id.exoPlayerView, 4);
  }
  // views
  @NonNull
  public final FrameLayout mboundView0;
  @NonNull
  public final FrameLayout mboundView1;
  @NonNull
  public final ImageView mboundView2;

  public LayoutContentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public LayoutContentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The player view and play image go to the base class; the three remaining views are kept in
    // this class.
    super(bindingComponent, root, 0
        , (PlayerView) bindings[4]
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit 0x2, discarding a pending 0x1.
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
    // Only variable id 19 is accepted, and its value must be a VideoInfo or the cast throws.
    if (19 == variableId) {
      setViewModel((VideoInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VideoInfo ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORs in bit 0x1 so a pending invalidate-all bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field values
    VideoInfo viewModel = mViewModel;
    java.lang.String viewModelImageUri = null;
    ImageInfo viewModelImage = null;

    // The uri is read behind two null checks: a null model, or a model whose getImage returns
    // null, leaves the uri null instead of throwing.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.image
          viewModelImage = viewModel.getImage();
        }


        if (viewModelImage != null) {
          // read viewModel.image.uri
          viewModelImageUri = viewModelImage.getUri();
        }
    }
    // Both adapters run on every rebind with bit 0x1 or 0x2 set, even with a null model;
    // bindVideoSize gets the model and the constant arguments 600, 0 and 40 as written.
    if ((dirtyFlags & 0x3L) != 0) {
      MainBindingAdapterKt.bindVideoSize(this.mboundView1, viewModel, 600, 0, 40);
      MainBindingAdapterKt.bindSrcToImage(this.mboundView2, viewModelImageUri);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
