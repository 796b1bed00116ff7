/*
 * Implements the forum-thread item binding by recording what changed in a bit mask and updating
 * the views in one executeBindings pass. Setters and observable callbacks only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * the mask, derives texts, lists, visibility flags and the volume icon from the current variables,
 * and writes each view only when one of its input bits is set. Four observable slots are
 * re-registered whenever their block runs, so later changes to those values trigger partial
 * rebinds: the volume switch, the first video's restSeconds, and the app's extendInfo holder and
 * its value.
 */
package com.normevo.box.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.data.adapter.ApkButtonBindingAdapterKt;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.ImageInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.data.bean.forum.ForumTag;
import com.normevo.funbox.R;
import com.hr.ninegridimagelayout.NineGridImageLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

public class ItemForumThreadBindingImpl extends ItemForumThreadBinding  {

    /**
     * No included layouts. sViewsWithIds maps exoPlayerView's id to slot 18, the only view located
     * by id rather than given bound content.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exoPlayerView, 18);
    }
    // views
    @NonNull
    public final QMUIRoundFrameLayout mboundView0;
    /**
     * Nine-grid image container, filled from imageList and shown only when there is no video.
     */
    @NonNull
    public final NineGridImageLayout mboundView10;
    /**
     * Video frame sized by bindVideoSize from the first video.
     */
    @NonNull
    public final FrameLayout mboundView13;
    /**
     * Shows the first video's remaining seconds and is refreshed by restSeconds changes alone.
     */
    @NonNull
    public final TextView mboundView15;
    /**
     * Hidden on every full invalidation and written nowhere else.
     */
    @NonNull
    public final ImageView mboundView2;
    /**
     * Shown only when the thread's app type equals "sdk".
     */
    @NonNull
    public final ImageView mboundView4;
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 19 slots, indices 0 to 18, from the inflated root. These indices must
     * match the casts in the next constructor.
     */
    public ItemForumThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemForumThreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observable slot count, matching onFieldChange cases 0 to 3. Each bindings index
        // pairs with one view argument in the order the superclass constructor declares.
        super(bindingComponent, root, 4
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (com.normevo.box.widget.DownloadProgressView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the tag on each bound view. exoPlayerView is not in this list because it is
        // mapped through sViewsWithIds.
        this.avatar.setTag(null);
        this.btAndroid.setTag(null);
        this.cover.setTag(null);
        this.coverBg.setTag(null);
        this.exoVolume.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.hr.ninegridimagelayout.NineGridImageLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.media.setTag(null);
        this.nickname.setTag(null);
        this.tag.setTag(null);
        this.text.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.videoLayout.setTag(null);
        // invalidateAll comes last so the first executeBindings writes every view, even before any
        // variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is tested by every mask in executeBindings, so any
                // other pending input bit would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask means a setter or observable change has not yet been
            // applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x10 matches only the listener block (mask 0x50), so a new listener does not
            // recompute any thread data.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVolumeSwitcher(@Nullable androidx.databinding.ObservableBoolean VolumeSwitcher) {
        // Registers the new switch in slot 2 before storing it, so toggling it later reaches
        // onChangeVolumeSwitcher, which sets the same 0x4 bit this setter sets.
        updateRegistration(2, VolumeSwitcher);
        this.mVolumeSwitcher = VolumeSwitcher;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.content.ForumBoardThread ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask except those for the listener and volume blocks, so a new
            // thread recomputes all thread-derived views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number used in updateRegistration. An unknown slot returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 1 :
                return onChangeViewModelVideoList0RestSeconds((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVolumeSwitcher((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAppAndroidExtendInfoGet, int fieldId) {
        // Only a change reported with field id 0 dirties the binding. Any other id returns false,
        // so the object's other property notifications cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoList0RestSeconds(androidx.databinding.ObservableInt ViewModelVideoList0RestSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeSwitcher(androidx.databinding.ObservableBoolean VolumeSwitcher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAppAndroidExtendInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x40 are inputs: 0x1 extendInfo value, 0x2 restSeconds, 0x4 volume switch, 0x8
     * extendInfo holder, 0x10 listener, 0x20 view model, 0x40 full invalidation. Larger bits are
     * set only inside this method to record which way a condition went, and later blocks test
     * them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it under the lock, so a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass uses a consistent set of values
        // even if a setter runs meanwhile.
        View.OnClickListener onClickListener = mOnClickListener;
        ObservableBoolean volumeSwitcher = mVolumeSwitcher;
        ForumBoardThread viewModel = mViewModel;
        Drawable exoVolumeDrawable = null;
        List<ForumTag> viewModelTag = null;
        List<String> viewModelTextList = null;
        String viewModelTitle = null;
        List<ImageInfo> viewModelImageList = null;
        List<VideoInfo> viewModelVideoList = null;
        VideoInfo viewModelVideoList0 = null;
        ObservableInt viewModelVideoList0RestSeconds = null;
        int viewModelVideoList0RestSecondsGet = 0;
        String viewModelVideoList0ImageUri = null;
        MarketInfo viewModelApp = null;
        WebInfo viewModelAppWeb = null;
        AndroidInfo viewModelAppAndroid = null;
        ObservableField<ApkExtendInfo> viewModelAppAndroidExtendInfo = null;
        ApkExtendInfo viewModelAppAndroidExtendInfoGet = null;
        String viewModelText0 = null;
        boolean viewModelTagNotNull = false;
        boolean viewModelTextListNotNull = false;
        boolean viewModelImageListNotNull = false;
        boolean viewModelVideoListIsNull = false;
        boolean viewModelVideoListNotNull = false;
        boolean viewModelAppNotNull = false;
        boolean viewModelTitleNotEmpty = false;
        boolean viewModelTagNotEmpty = false;
        boolean viewModelImageListIsEmpty = false;
        boolean viewModelImageListNotEmpty = false;
        boolean viewModelTextListNotEmpty = false;
        boolean viewModelAppIsSdk = false;
        boolean viewModelVideoListIsEmpty = false;
        boolean viewModelVideoListNotEmpty = false;
        boolean showImageList = false;
        boolean showMedia = false;
        boolean imageListWithoutVideo = false;
        boolean showNineGrid = false;

        // Runs on a volume change or full invalidation. A null switch reads as false and gives
        // ic_volume_off; true gives ic_volume_seleced.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean volumeSwitcherGet = false;
            if (volumeSwitcher != null) {
                // read volumeSwitcher.get()
                volumeSwitcherGet = volumeSwitcher.get();
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (volumeSwitcherGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read volumeSwitcher.get() ? ic_volume_seleced : ic_volume_off
            exoVolumeDrawable = getDrawableFromResource(this.exoVolume, volumeSwitcherGet ? R.drawable.ic_volume_seleced : R.drawable.ic_volume_off);
        }

        // 0x6b covers the view model, full invalidation, restSeconds and both extendInfo bits, the
        // inputs of the thread-data blocks below.
        if ((dirtyFlags & 0x6bL) != 0) {

            // Thread texts and lists are reread only when the thread itself changed or on full
            // invalidation.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tag
                        viewModelTag = viewModel.getTag();
                        // read viewModel.textList
                        viewModelTextList = viewModel.getTextList();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.imageList
                        viewModelImageList = viewModel.getImageList();
                    }
                    viewModelTagNotNull = viewModelTag != null;
                    viewModelTextListNotNull = viewModelTextList != null;
                    // TextUtils.isEmpty treats null and "" alike, so a missing or blank title
                    // hides the title view.
                    boolean viewModelTitleIsEmpty = TextUtils.isEmpty(viewModelTitle);
                    viewModelImageListNotNull = viewModelImageList != null;
                // These branch bits feed the non-empty checks after this block. For example, a
                // non-null tag list sets 0x1000000, which enables the tag isEmpty read.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelTagNotNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelTextListNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelImageListNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // Only the first text entry is shown. Whether the text view is visible is
                    // decided separately by textListNotEmpty.
                    if (viewModelTextList != null) {
                        // read viewModel.textList[0]
                        viewModelText0 = getFromList(viewModelTextList, 0);
                    }
                    viewModelTitleNotEmpty = !viewModelTitleIsEmpty;
            }
            // Also runs for a restSeconds-only change (0x2), so the countdown can refresh without
            // recomputing anything else.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoList
                        viewModelVideoList = viewModel.getVideoList();
                    }
                // Null-ness of videoList is recorded only on a thread change. The two branch bits
                // set here both mean a non-null list and make the block at 599 run.
                if ((dirtyFlags & 0x60L) != 0) {
                    viewModelVideoListIsNull = viewModelVideoList == null;
                    viewModelVideoListNotNull = viewModelVideoList != null;
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModelVideoListIsNull) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModelVideoListNotNull) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                    if (viewModelVideoList != null) {
                        // read viewModel.videoList[0]
                        viewModelVideoList0 = getFromList(viewModelVideoList, 0);
                    }
                    if (viewModelVideoList0 != null) {
                        // read viewModel.videoList[0].restSeconds
                        viewModelVideoList0RestSeconds = viewModelVideoList0.getRestSeconds();
                    }
                    // Re-registers slot 1 with the current first video's counter, so its ticks set
                    // 0x2 and refresh only mboundView15.
                    updateRegistration(1, viewModelVideoList0RestSeconds);
                    if (viewModelVideoList0RestSeconds != null) {
                        // read viewModel.videoList[0].restSeconds.get()
                        viewModelVideoList0RestSecondsGet = viewModelVideoList0RestSeconds.get();
                    }
                // The cover URI depends only on the thread, so a restSeconds tick does not reread
                // it.
                if ((dirtyFlags & 0x60L) != 0) {
                    ImageInfo viewModelVideoList0Image = null;
                    if (viewModelVideoList0 != null) {
                        // read viewModel.videoList[0].image
                        viewModelVideoList0Image = viewModelVideoList0.getImage();
                    }
                    if (viewModelVideoList0Image != null) {
                        // read viewModel.videoList[0].image.uri
                        viewModelVideoList0ImageUri = viewModelVideoList0Image.getUri();
                    }
                }
            }
            // Runs on a thread change or when either extendInfo observable fires, because both
            // feed the apk button.
            if ((dirtyFlags & 0x69L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.app
                        viewModelApp = viewModel.getApp();
                    }
                    if (viewModelApp != null) {
                        // read viewModel.app.web
                        viewModelAppWeb = viewModelApp.getWeb();
                        // read viewModel.app.android
                        viewModelAppAndroid = viewModelApp.getAndroid();
                    }
                    if (viewModelAppAndroid != null) {
                        // read viewModel.app.android.extendInfo
                        viewModelAppAndroidExtendInfo = viewModelAppAndroid.getExtendInfo();
                    }
                    // Slot 3 watches the holder, so replacing its value sets 0x8. Slot 0 below
                    // watches the value itself, so changes inside it set 0x1.
                    updateRegistration(3, viewModelAppAndroidExtendInfo);
                    if (viewModelAppAndroidExtendInfo != null) {
                        // read viewModel.app.android.extendInfo.get()
                        viewModelAppAndroidExtendInfoGet = viewModelAppAndroidExtendInfo.get();
                    }
                    updateRegistration(0, viewModelAppAndroidExtendInfoGet);
                if ((dirtyFlags & 0x60L) != 0) {
                    viewModelAppNotNull = viewModelApp != null;
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModelAppNotNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
            }
        }

        // A null list reads as not empty here, but the step at 628 forces false when tag is null,
        // so a null or empty tag list hides the tag view.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read !viewModel.tag.isEmpty()
                viewModelTagNotEmpty = !(viewModelTag != null ? viewModelTag.isEmpty() : false);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModelImageList != null) {
                    // read viewModel.imageList.isEmpty()
                    viewModelImageListIsEmpty = viewModelImageList.isEmpty();
                }
                viewModelImageListNotEmpty = !viewModelImageListIsEmpty;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                // read !viewModel.textList.isEmpty()
                viewModelTextListNotEmpty = !(viewModelTextList != null ? viewModelTextList.isEmpty() : false);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                String viewModelAppType = null;
                if (viewModelApp != null) {
                    // read viewModel.app.type
                    viewModelAppType = viewModelApp.getType();
                }
                // read viewModel.app.type == "sdk"
                viewModelAppIsSdk = "sdk".equals(viewModelAppType);
        }
        // Reached only when videoList was non-null, so the list is reread from the thread and
        // isEmpty is taken from it. 0x100000 then yields notEmpty.
        if ((dirtyFlags & 0x300000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.videoList
                    viewModelVideoList = viewModel.getVideoList();
                }
                if (viewModelVideoList != null) {
                    // read viewModel.videoList.isEmpty()
                    viewModelVideoListIsEmpty = viewModelVideoList.isEmpty();
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    viewModelVideoListNotEmpty = !viewModelVideoListIsEmpty;
                }
        }

        // Combines each non-empty check with its non-null check. A null videoList counts as empty,
        // which matters for the image grid below.
        if ((dirtyFlags & 0x60L) != 0) {
                // combine each "not empty" check with its "not null" check
                if (!viewModelAppNotNull) {
                    viewModelAppIsSdk = false;
                }
                if (!viewModelTextListNotNull) {
                    viewModelTextListNotEmpty = false;
                }
                showImageList = viewModelImageListNotNull ? viewModelImageListNotEmpty : false;
                if (!viewModelVideoListNotNull) {
                    viewModelVideoListNotEmpty = false;
                }
                if (viewModelVideoListIsNull) {
                    viewModelVideoListIsEmpty = true;
                }
                if (!viewModelTagNotNull) {
                    viewModelTagNotEmpty = false;
                }
            if ((dirtyFlags & 0x60L) != 0) {
                if (showImageList) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModelVideoListIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
                // With no thread change these values are not used, because every view write that
                // reads them also requires 0x60.
                viewModelVideoListNotEmpty = false;
                viewModelAppIsSdk = false;
                viewModelTextListNotEmpty = false;
                viewModelTagNotEmpty = false;
                viewModelVideoListIsEmpty = false;
                showImageList = false;
        }

        // Example: three images and one video make showMedia true and videoListIsEmpty false.
        // imageListWithoutVideo is then false, so the grid hides and videoLayout shows.
        if ((dirtyFlags & 0x60L) != 0) {
                // media is shown for images or videos
                showMedia = showImageList ? true : viewModelVideoListNotEmpty;
                // the image grid is only used when there is no video
                imageListWithoutVideo = viewModelVideoListIsEmpty ? viewModelImageListNotNull : false;
            if ((dirtyFlags & 0x60L) != 0) {
                if (imageListWithoutVideo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Recomputes notEmpty only when the grid is a candidate, because the branch at 579 may not
        // have run.
        if ((dirtyFlags & 0x1000L) != 0) {
                viewModelImageListNotEmpty = !(viewModelImageList != null ? viewModelImageList.isEmpty() : viewModelImageListIsEmpty);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // Example: videoList null and three images give imageListWithoutVideo true (null
                // counts as empty) and notEmpty true, so the nine-grid is shown.
                showNineGrid = imageListWithoutVideo ? viewModelImageListNotEmpty : false;
        }

        // All thread-driven view writes happen together and only when the thread changed or on
        // full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

                MainBindingAdapterKt.bindAvatarOrIcon(this.avatar, viewModel);
                MainBindingAdapterKt.isShow(this.btAndroid, viewModelAppNotNull);
                MainBindingAdapterKt.bindSrcToImage(this.cover, viewModelVideoList0ImageUri);
                MainBindingAdapterKt.bindVideoCover(this.coverBg, viewModelVideoList0);
                MainBindingAdapterKt.bindNineGridImage(this.mboundView10, viewModelImageList);
                MainBindingAdapterKt.isShow(this.mboundView10, showNineGrid);
                MainBindingAdapterKt.bindVideoSize(this.mboundView13, viewModelVideoList0, 0, 0, 20);
                MainBindingAdapterKt.isShow(this.mboundView4, viewModelAppIsSdk);
                MainBindingAdapterKt.isShow(this.media, showMedia);
                MainBindingAdapterKt.bindNicknameOrApp(this.nickname, viewModel);
                MainBindingAdapterKt.bindTags(this.tag, viewModelTag);
                MainBindingAdapterKt.isShow(this.tag, viewModelTagNotEmpty);
                TextViewBindingAdapter.setText(this.text, viewModelText0);
                MainBindingAdapterKt.isShow(this.text, viewModelTextListNotEmpty);
                MainBindingAdapterKt.bindRelativeTimeOrAppTag(this.time, viewModel);
                TextViewBindingAdapter.setText(this.title, viewModelTitle);
                MainBindingAdapterKt.isShow(this.title, viewModelTitleNotEmpty);
                MainBindingAdapterKt.isShow(this.videoLayout, viewModelVideoListNotEmpty);
        }
        // Mask 0x50 covers a listener change or full invalidation. A null listener is passed
        // through to all four views.
        if ((dirtyFlags & 0x50L) != 0) {

                this.avatar.setOnClickListener(onClickListener);
                this.btAndroid.setOnClickListener(onClickListener);
                this.exoVolume.setOnClickListener(onClickListener);
                this.videoLayout.setOnClickListener(onClickListener);
        }
        // Fires on a thread change or either extendInfo notification. A null app leaves both
        // arguments null.
        if ((dirtyFlags & 0x69L) != 0) {

                ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, viewModelAppAndroidExtendInfoGet, viewModelAppWeb);
        }
        // Applies the icon chosen at 437 whenever the switch changes or on full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.exoVolume, exoVolumeDrawable);
        }
        // Mask 0x62 lets a restSeconds tick update only this text view.
        if ((dirtyFlags & 0x62L) != 0) {

                MainBindingAdapterKt.bindVideoRestSeconds(this.mboundView15, viewModelVideoList0RestSecondsGet);
        }
        // Only full invalidation sets 0x40, so this view is hidden each time invalidateAll runs
        // and is never made visible here.
        if ((dirtyFlags & 0x40L) != 0) {

                MainBindingAdapterKt.isShow(this.mboundView2, false);
        }
    }
}
