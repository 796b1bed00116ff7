/*
 * Binds a forum thread item with videos to a layout made of a root frame, a cover image, a
 * countdown text and a volume icon, and it leaves the player view unbound. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes a copy of
 * those bits and clears them under the lock, then reruns only the reads and view updates whose
 * masks match. Slot 0 watches the volume ObservableBoolean and slot 1 watches the first video's
 * remaining-seconds ObservableInt, so a countdown tick refreshes just the seconds text. The root
 * frame shows only when the video list is non-null and non-empty.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.funbox.R;

public class ItemVideoThreadBindingImpl extends ItemVideoThreadBinding  {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 matches bindings[4], which the constructor casts to the PlayerView.
        sViewsWithIds.put(R.id.exoPlayerView, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemVideoThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 5-slot array, indices 0 to 4, that the next
        // constructor reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemVideoThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: 0 for volumeSwitcher and 1 for the first video's
        // restSeconds, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.cover.setTag(null);
        this.exoVolume.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x11, 0x1a, 0x18, 0x14),
                // so this one bit reruns every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from an observable callback that has not been bound yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 12, 21 and 19 map to the listener, the volume switch and the view model. Any other
        // id returns false so the caller knows it was not handled.
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setVolumeSwitcher((androidx.databinding.ObservableBoolean) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.content.ForumBoardThread) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 only feeds the 0x14 mask, so changing the listener rebinds just the volume icon's
     * click handler.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setVolumeSwitcher(@Nullable androidx.databinding.ObservableBoolean VolumeSwitcher) {
        // Points observable slot 0 at the new ObservableBoolean, so its later set() calls arrive
        // as onFieldChange(0, ...) and set bit 0x1.
        updateRegistration(0, VolumeSwitcher);
        this.mVolumeSwitcher = VolumeSwitcher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * The list inside the view model is not observed here; slot 1 is registered during
     * executeBindings, once the first video is known.
     */
    public void setViewModel(@Nullable com.normevo.box.data.bean.content.ForumBoardThread ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeVolumeSwitcher((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVideoList0RestSeconds((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolumeSwitcher(androidx.databinding.ObservableBoolean VolumeSwitcher, int fieldId) {
        // Only a whole-value change, field id 0, marks the icon dirty; any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoList0RestSeconds(androidx.databinding.ObservableInt ViewModelVideoList0RestSeconds, int fieldId) {
        // Sets bit 0x2, which is inside mask 0x1a but not 0x18, so a tick updates the seconds text
        // and leaves the cover and visibility alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        androidx.databinding.ObservableBoolean volumeSwitcher = mVolumeSwitcher;
        int restSeconds = 0;
        android.graphics.drawable.Drawable volumeSwitcherIcon = null;
        java.util.List<com.normevo.box.data.bean.VideoInfo> viewModelVideoList = null;
        com.normevo.box.data.bean.content.ForumBoardThread viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelVideoList0RestSeconds = null;
        com.normevo.box.data.bean.VideoInfo viewModelVideoList0 = null;
        com.normevo.box.data.bean.ImageInfo viewModelVideoList0Image = null;
        java.lang.String viewModelVideoList0ImageUri = null;
        boolean volumeSwitcherGet = false;
        boolean viewModelVideoListNotNull = false;
        boolean viewModelVideoListEmpty = false;
        boolean isShowView = false;

        // Runs when the volume switch changed (0x1) or on a full rebind (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                // A null switch leaves volumeSwitcherGet false, so the icon falls back to
                // ic_volume_off.
                if (volumeSwitcher != null) {
                    // read volumeSwitcher.get()
                    volumeSwitcherGet = volumeSwitcher.get();
                }
            // Bits 0x40 and 0x20 record which branch of the icon choice was taken, on the local
            // copy only.
            if((dirtyFlags & 0x11L) != 0) {
                if(volumeSwitcherGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read volumeSwitcher.get() ? @drawable/ic_volume_seleced : @drawable/ic_volume_off
                volumeSwitcherIcon = androidx.databinding.ViewDataBinding.getDrawableFromResource(exoVolume, volumeSwitcherGet ? R.drawable.ic_volume_seleced : R.drawable.ic_volume_off);
        }
        // 0x1a covers a tick (0x2), a new view model (0x8) or a full rebind (0x10). All three need
        // the first video and its seconds.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getVideoList()
                    viewModelVideoList = viewModel.getVideoList();
                }


                // read viewModel.getVideoList() != null
                viewModelVideoListNotNull = (viewModelVideoList) != (null);
            // Bits 0x100 and 0x80 are only set when the view model or everything changed, and they
            // decide the visibility branch below.
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelVideoListNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.getVideoList().isEmpty()
                viewModelVideoListEmpty = viewModelVideoList != null ? viewModelVideoList.isEmpty() : false;
                // read viewModel.getVideoList().isEmpty() ? false : true
                viewModelVideoListEmpty = !viewModelVideoListEmpty;


                // read viewModel.getVideoList().get(0)
                viewModelVideoList0 = androidx.databinding.ViewDataBinding.getFromList(viewModelVideoList, 0);


                // read viewModel.getVideoList().get(0).getRestSeconds()
                viewModelVideoList0RestSeconds = viewModelVideoList0 != null ? viewModelVideoList0.getRestSeconds() : null;
                // Moves slot 1 onto the current first video's counter, or drops it when that is
                // null, so ticks from a video no longer in first place stop rebinding.
                updateRegistration(1, viewModelVideoList0RestSeconds);


                // read viewModel.getVideoList().get(0).getRestSeconds().get()
                restSeconds = viewModelVideoList0RestSeconds != null ? viewModelVideoList0RestSeconds.get() : 0;
                // The cover URI is read only for 0x18, so countdown ticks never reload the image.
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModelVideoList0 != null) {
                            // read viewModel.getVideoList().get(0).getImage()
                            viewModelVideoList0Image = viewModelVideoList0.getImage();
                        }


                        // read viewModel.getVideoList().get(0).getImage().getUri()
                        viewModelVideoList0ImageUri = viewModelVideoList0Image != null ? viewModelVideoList0Image.getUri() : null;
                }
        }

        // 0x100 is set only when the list is non-null, so isShowView becomes "has items" just in
        // that case.
        if ((dirtyFlags & 0x100L) != 0) {
            // read viewModel.getVideoList().isEmpty() ? false : true
            if((dirtyFlags & 0x1aL) != 0) {
                    isShowView = viewModelVideoListNotNull ? viewModelVideoListEmpty : false;
            }
        }
        // Example: with a null view model the list is null, 0x80 is set and 0x100 is not, so
        // isShowView stays false, the root is hidden and the cover gets a null URI.
        if ((dirtyFlags & 0x18L) != 0) {
            // read viewModel.getVideoList() != null ? viewModel.getVideoList().isEmpty() ? false : true : false
            if((dirtyFlags & 0x18L) != 0) {
                    isShowView = viewModelVideoListNotNull ? isShowView : false;
            }

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.cover, viewModelVideoList0ImageUri);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView0, isShowView);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // Applies the drawable chosen above. This runs under the same 0x11 mask as that
                // choice.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.exoVolume, volumeSwitcherIcon);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // The listener is attached only to the volume icon, not to the root or the cover.
                this.exoVolume.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Under 0x1a, both a tick and a new view model push the latest seconds, which is 0
                // when there is no counter.
                com.normevo.box.data.adapter.MainBindingAdapterKt.bindVideoRestSeconds(this.mboundView2, restSeconds);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volumeSwitcher
        flag 1 (0x2L): viewModel.videoList[0].restSeconds
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): volumeSwitcher.get() ? @drawable/ic_volume_seleced : @drawable/ic_volume_off
        flag 6 (0x40L): volumeSwitcher.get() ? @drawable/ic_volume_seleced : @drawable/ic_volume_off
        flag 7 (0x80L): viewModel.getVideoList() != null ? viewModel.getVideoList().isEmpty() ? false : true : false
        flag 8 (0x100L): viewModel.getVideoList() != null ? viewModel.getVideoList().isEmpty() ? false : true : false
    flag mapping end*/
}
