/*
 * Implements the banner item binding: it maps the inflated views into slots, keeps a bit mask of
 * which inputs changed, and on executeBindings copies the model's banner and app data into those
 * views. Setters and observable callbacks only set bits and request a rebind. executeBindings then
 * snapshots and clears the mask and runs just the read and update blocks whose mask overlaps it.
 * While reading, it re-registers listeners on three observables reached from the model: the app's
 * extend-info holder, that holder's current value and the banner video's rest-seconds counter.
 * Later changes to them therefore flow back through onFieldChange.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemBlockSubitemHorizontalBannerBindingImpl extends ItemBlockSubitemHorizontalBannerBinding  {

    /**
     * There are no included layouts, so mapBindings resolves only views inside this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the player view is looked up by id, and slot 15 is where the constructor picks it
        // up; mapBindings fills the other slots from the tagged views.
        sViewsWithIds.put(R.id.exoPlayerView, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Views without ids are kept by slot number: this one is only ever given false by isShow,
     * slots 2 and 3 get the image-or-video switch, and slot 7 gets the rest-seconds value.
     */
    @NonNull
    public final android.widget.ImageView mboundView10;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView7;

    public ItemBlockSubitemHorizontalBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 16 views into an array indexed by slot, with 0 as the root; the
        // next constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemHorizontalBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three local observable slots, ids 0 to 2, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (com.normevo.box.widget.DownloadProgressView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[15]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the lookup tags left on the views now that they are mapped.
        this.bannerContent.setTag(null);
        this.btAndroid.setTag(null);
        this.cover.setTag(null);
        this.coverBg.setTag(null);
        this.icon.setTag(null);
        this.layoutBannerApp.setTag(null);
        this.layoutBannerMedia.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        this.tag.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can return it.
        setRootTag(root);
        // Makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes it; for example, 0x20 & 0x28 is nonzero, so the click
                // listeners are set too.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is pending; the lock pairs with the writes in the setters and
        // change callbacks.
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
        // 12 and 19 are the property ids the two setters notify; any other id changes nothing and
        // returns false.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.block.BigBannerBlockContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x8 only reaches the block that attaches the listener to four views, so
            // model-driven views are not touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.data.bean.block.BigBannerBlockContent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every model mask (0x37, 0x32, 0x35, 0x30) but not in 0x28 or 0x20, so
            // a new model rereads everything except the listener and the fixed hidden view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is the extend-info
        // value, 1 is the rest-seconds counter, and 2 is the extend-info holder.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 1 :
                return onChangeViewModelBannerVideoInfoRestSeconds((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAppAndroidExtendInfoGet, int fieldId) {
        // Only field id 0, a change of the whole object, sets the bit; a change reported for a
        // single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerVideoInfoRestSeconds(androidx.databinding.ObservableInt ViewModelBannerVideoInfoRestSeconds, int fieldId) {
        // ObservableInt.set reports field id 0, so each new counter value sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAppAndroidExtendInfo, int fieldId) {
        // A new value placed in the holder sets 0x4, so the next pass reads it and moves slot 0
        // onto it.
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
            // The mask is copied and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the model, banner, video info or counter is missing, and the rest-seconds
        // view then gets that 0.
        int viewModelBannerVideoInfoRestSecondsGet = 0;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.ImageInfo bannerImageInfo = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelAppAndroidExtendInfo = null;
        com.normevo.box.data.bean.AndroidInfo viewModelAppAndroid = null;
        java.lang.String viewModelAppIcon = null;
        com.normevo.box.data.bean.WebInfo viewModelAppWeb = null;
        java.lang.String viewModelBannerType = null;
        androidx.databinding.ObservableInt viewModelBannerVideoInfoRestSeconds = null;
        com.normevo.box.data.bean.BannerInfo viewModelBanner = null;
        com.peldevia.apk.ApkExtendInfo viewModelAppAndroidExtendInfoGet = null;
        com.normevo.box.data.bean.VideoInfo viewModelBannerVideoInfo = null;
        com.normevo.box.data.bean.MarketInfo viewModelApp = null;
        java.lang.String viewModelTitle = null;
        com.normevo.box.data.bean.block.BigBannerBlockContent viewModel = mViewModel;
        java.lang.String viewModelBannerImageInfoUri = null;
        boolean viewModelBannerTypeEqualsVideo = false;
        java.lang.String viewModelBannerVideoInfoImageUri = null;
        boolean viewModelBannerTypeEqualsImage = false;

        // 0x37 covers every input except the listener, so a change to the listener alone skips all
        // model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // Entered for a counter tick, a new model or a full refresh. Example: with only the
            // counter changed, dirty is 0x2, and 0x2 & 0x30 is 0, so type, image and cover URIs
            // are skipped; the video info and counter are read again, and only the rest-seconds
            // view is updated below.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.banner
                        viewModelBanner = viewModel.getBanner();
                    }

                    // Values that only a new model or a full refresh can change are read here; the
                    // comparisons put the literal first, so a missing banner or type leaves both
                    // the video and image flags false.
                    if ((dirtyFlags & 0x30L) != 0) {

                            if (viewModelBanner != null) {
                                // read viewModel.banner.type
                                viewModelBannerType = viewModelBanner.getType();
                                // read viewModel.banner.imageInfo
                                bannerImageInfo = viewModelBanner.getImageInfo();
                            }


                            // read "video".equals(viewModel.banner.type)
                            viewModelBannerTypeEqualsVideo = "video".equals(viewModelBannerType);
                            // read "image".equals(viewModel.banner.type)
                            viewModelBannerTypeEqualsImage = "image".equals(viewModelBannerType);


                            // read viewModel.banner.imageInfo.uri
                            viewModelBannerImageInfoUri = (bannerImageInfo != null) ? bannerImageInfo.getUri() : null;
                    }


                    // The counter registration below depends on the video info, so it is read on
                    // every pass that enters this block.
                    if (viewModelBanner != null) {
                        // read viewModel.banner.videoInfo
                        viewModelBannerVideoInfo = viewModelBanner.getVideoInfo();
                    }

                    if ((dirtyFlags & 0x30L) != 0) {

                            // read viewModel.banner.videoInfo.image
                            com.normevo.box.data.bean.ImageInfo viewModelBannerVideoInfoImage = (viewModelBannerVideoInfo != null) ? viewModelBannerVideoInfo.getImage() : null;


                            // read viewModel.banner.videoInfo.image.uri
                            viewModelBannerVideoInfoImageUri = (viewModelBannerVideoInfoImage != null) ? viewModelBannerVideoInfoImage.getUri() : null;
                    }


                    if (viewModelBannerVideoInfo != null) {
                        // read viewModel.banner.videoInfo.restSeconds
                        viewModelBannerVideoInfoRestSeconds = viewModelBannerVideoInfo.getRestSeconds();
                    }

                    // Moves the slot-1 listener to the counter now reachable from the model;
                    // passing null drops the watch when there is no video info.
                    updateRegistration(1, viewModelBannerVideoInfoRestSeconds);


                    if (viewModelBannerVideoInfoRestSeconds != null) {
                        // read viewModel.banner.videoInfo.restSeconds.get()
                        viewModelBannerVideoInfoRestSecondsGet = viewModelBannerVideoInfoRestSeconds.get();
                    }
            }

            // Entered when the extend-info holder or its value changes, for a new model, or on a
            // full refresh; bits 0x8 and 0x2 never reach it.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.app
                        viewModelApp = viewModel.getApp();
                    }


                    if (viewModelApp != null) {
                        // read viewModel.app.android
                        viewModelAppAndroid = viewModelApp.getAndroid();
                        // read viewModel.app.web
                        viewModelAppWeb = viewModelApp.getWeb();
                    }


                    if (viewModelAppAndroid != null) {
                        // read viewModel.app.android.extendInfo
                        viewModelAppAndroidExtendInfo = viewModelAppAndroid.getExtendInfo();
                    }

                    // Watching the holder in slot 2 reports replacement of its value; watching
                    // that value in slot 0 reports changes inside it.
                    updateRegistration(2, viewModelAppAndroidExtendInfo);


                    if (viewModelAppAndroidExtendInfo != null) {
                        // read viewModel.app.android.extendInfo.get()
                        viewModelAppAndroidExtendInfoGet = viewModelAppAndroidExtendInfo.get();
                    }

                    updateRegistration(0, viewModelAppAndroidExtendInfoGet);


                    // Title and icon are plain reads, so only a new model or a full refresh
                    // updates them.
                    if ((dirtyFlags & 0x30L) != 0) {

                            if (viewModelApp != null) {
                                // read viewModel.app.title
                                viewModelTitle = viewModelApp.getTitle();
                                // read viewModel.app.icon
                                viewModelAppIcon = viewModelApp.getIcon();
                            }
                    }
            }
        }
        // The single listener is attached to four views, so its onClick may receive any of them as
        // the view argument.
        if ((dirtyFlags & 0x28L) != 0) {

            this.bannerContent.setOnClickListener(onClickListener);
            this.btAndroid.setOnClickListener(onClickListener);
            this.layoutBannerApp.setOnClickListener(onClickListener);
            this.layoutBannerMedia.setOnClickListener(onClickListener);
        }
        // The download button follows the extend-info value and the app's web info; with dirty
        // 0x1, this is the only view update that runs.
        if ((dirtyFlags & 0x35L) != 0) {

            com.normevo.box.data.adapter.ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, viewModelAppAndroidExtendInfoGet, viewModelAppWeb);
        }
        // Everything derived from banner type, images, video info and the app's plain fields is
        // reapplied only for a new model or a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.cover, viewModelBannerVideoInfoImageUri);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindVideoCover(this.coverBg, viewModelBannerVideoInfo);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelAppIcon);
            com.normevo.box.data.adapter.BlockBindingAdapterKt.bindBannerBottomBg(this.layoutBannerApp, viewModelBanner);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindVideoSize(this.layoutBannerMedia, viewModelBannerVideoInfo, 0, 0, 20);
            // For a type other than image or video, or a missing type, both banner containers
            // receive false.
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView2, viewModelBannerTypeEqualsImage);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.mboundView2, viewModelBannerImageInfoUri);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView3, viewModelBannerTypeEqualsVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppSize(this.size, viewModelApp);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppTags(this.tag, viewModelApp, true, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // This constant false is applied only while bit 0x20 is set, that is, on the refresh
            // started by invalidateAll.
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView10, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on every counter tick (0x2) and for a new model, passing the value read above.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindVideoRestSeconds(this.mboundView7, viewModelBannerVideoInfoRestSecondsGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.app.android.extendInfo.get()
        flag 1 (0x2L): viewModel.banner.videoInfo.restSeconds
        flag 2 (0x4L): viewModel.app.android.extendInfo
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
