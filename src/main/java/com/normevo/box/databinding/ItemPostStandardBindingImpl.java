/*
 * Binds one post item's thumbnail, video marker, delete button and upload-progress overlay to a
 * PostContent and a click listener. Setters and observable callbacks only set bits in mDirtyFlags
 * and schedule a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the values whose bits are set. Bits 0x1, 0x2 and 0x4 track the view model's upload
 * result, upload progress and thumbnail upload result observables; 0x8 tracks the listener, 0x10
 * the view model and 0x20 a full invalidation. 0x40 and 0x80 are set only inside executeBindings
 * and record whether uploading is false or true.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostStandardBindingImpl extends ItemPostStandardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.normevo.box.widget.SquareConstraintLayout mboundView0;

    public ItemPostStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are collected from the layout into the bindings array, and index 0 is the
        // root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPostStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings has already placed each view in the array before this runs; each tag is then
        // reset to null.
        this.ivDelete.setTag(null);
        this.ivThumb.setTag(null);
        this.ivVideo.setTag(null);
        this.layUploadProgress.setTag(null);
        this.mboundView0 = (com.normevo.box.widget.SquareConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbUpload.setTag(null);
        this.tvUpload.setTag(null);
        setRootTag(root);
        // The field's all-ones starting value is replaced here by 0x20, so the first
        // executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is in every mask tested in executeBindings
                // (0x37, 0x35, 0x32, 0x30, 0x28), so this one bit forces every view to be rebound.
                mDirtyFlags = 0x20L;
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
        // 12 and 19 are the ids that setOnClickListener and setViewModel pass to
        // notifyPropertyChanged; any other id is left unhandled and false is returned.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.post.PostContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.data.bean.post.PostContent ViewModel) {
        // A new view model sets 0x10, which is in every view-model mask, so all three observables
        // are re-read and re-registered on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the ones passed to updateRegistration in executeBindings; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadResult((androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult>) object, fieldId);
            case 1 :
                return onChangeViewModelUploadProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelThumpUploadResult((androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUploadResult(androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult> ViewModelUploadResult, int fieldId) {
        // Only fieldId 0, the id sent when the observable's whole value changes, marks this slot
        // dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadProgress(androidx.databinding.ObservableInt ViewModelUploadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumpUploadResult(androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult> ViewModelThumpUploadResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // this pass sets fresh bits and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.post.PostContent viewModel = mViewModel;
        androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult> viewModelUploadResult = null;
        androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult> viewModelThumpUploadResult = null;
        androidx.databinding.ObservableInt viewModelUploadProgress = null;
        com.peldevia.net.upload.UploadResult viewModelUploadResultGet = null;
        com.peldevia.net.upload.UploadResult viewModelThumpUploadResultGet = null;
        int viewModelUploadProgressGet = 0;
        boolean viewModelUploading = false;
        java.lang.String viewModelType = null;
        boolean stringEquals = false;
        java.lang.String viewModelUploadProgressGetString = null;
        java.lang.String tvUploadText = null;

        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uploadResult
                    viewModelUploadResult = viewModel.getUploadResult();
                    // read viewModel.thumpUploadResult
                    viewModelThumpUploadResult = viewModel.getThumpUploadResult();
                }
                // updateRegistration moves the listener onto the current observable, or drops it
                // when the value is null, so an old view model's observables stop driving this
                // item.
                updateRegistration(0, viewModelUploadResult);
                updateRegistration(2, viewModelThumpUploadResult);

                if (viewModelUploadResult != null) {
                    // read viewModel.uploadResult.get()
                    viewModelUploadResultGet = viewModelUploadResult.get();
                }
                if (viewModelThumpUploadResult != null) {
                    // read viewModel.thumpUploadResult.get()
                    viewModelThumpUploadResultGet = viewModelThumpUploadResult.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uploadProgress
                    viewModelUploadProgress = viewModel.getUploadProgress();
                }
                updateRegistration(1, viewModelUploadProgress);

                if (viewModelUploadProgress != null) {
                    // read viewModel.uploadProgress.get()
                    viewModelUploadProgressGet = viewModelUploadProgress.get();
                }
                // read viewModel.uploadProgress.get() > -1
                viewModelUploading = viewModelUploadProgressGet > -1;
                if (viewModelUploading) {
                        // 0x80 and 0x40 live only in this local copy; they pick the text branch
                        // built below and are never stored back into mDirtyFlags.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                if (viewModelType != null) {
                    // read viewModel.type.equals("video")
                    stringEquals = viewModelType.equals("video");
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Worked case: progress 45 gives the fixed prefix followed by 45. At -1 this is
                // skipped and the string stays null, but the ternary below then takes the other
                // branch.
                viewModelUploadProgressGetString = "正在上传%" + viewModelUploadProgressGet;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // progress text while uploading, retry hint otherwise
                tvUploadText = viewModelUploading ? viewModelUploadProgressGetString : "点击重试";
        }
        // Mask 0x28 is the listener bit plus full invalidation, so a new view model alone does not
        // reassign the delete button's listener.
        if ((dirtyFlags & 0x28L) != 0) {
            this.ivDelete.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.normevo.box.data.adapter.PostBindingAdapterKt.bindPostStandardImage(this.ivThumb, viewModel);
            // A null type leaves stringEquals false; only the exact value "video" passes true.
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.ivVideo, stringEquals);
        }
        // The overlay depends on the view model and both upload results, so it reruns when either
        // result observable fires, but not when only progress changes (0x2 is not in 0x35).
        if ((dirtyFlags & 0x35L) != 0) {
            com.normevo.box.data.adapter.PostBindingAdapterKt.postProgressShow(this.layUploadProgress, viewModel, viewModelUploadResultGet, viewModelThumpUploadResultGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The bar and the label both use the same progress value read in this pass.
            this.pbUpload.setProgress(viewModelUploadProgressGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpload, tvUploadText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
