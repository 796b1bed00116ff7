/*
 * Fills one search-result thread row from a ThreadSearchResultDataItem and keeps it current as
 * observable parts of the model change. Setters and observable callbacks OR bits into mDirtyFlags
 * under the instance lock and request a rebind; executeBindings takes and clears those bits,
 * re-reads only the model paths they cover and writes the results through binding adapters. Bits
 * 0x1, 0x2, 0x4 and 0x8 come from the four watched observables (ApkExtendInfo, first video's rest
 * seconds, the app's extendInfo field, the volume switch), 0x10 and 0x20 from the listener and
 * view-model setters, and 0x40 means rebind everything. Bits from 0x80 upward exist only inside
 * one pass, recording which null checks passed so later emptiness tests run only when meaningful.
 */
package com.normevo.box.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.normevo.box.data.bean.search.ThreadSearchResultDataItem;
import com.normevo.funbox.R;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

public class ItemSearchResultThreadBindingImpl extends ItemSearchResultThreadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // exoPlayerView has no bound expression, so it is found by its id and stored at index 18
        // of the bindings array; the other views are found by their binding tags.
        sViewsWithIds.put(R.id.exoPlayerView, 18);
    }
    /**
     * All bits set until the constructor's invalidateAll call replaces the value with 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;
    @NonNull
    public final com.hr.ninegridimagelayout.NineGridImageLayout mboundView10;
    @NonNull
    public final android.widget.FrameLayout mboundView13;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView4;

    public ItemSearchResultThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 19 views, filling bindings indexes 0 to 18 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemSearchResultThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match observable slots 0 to 3 used by updateRegistration and
        // onFieldChange.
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
        // Binding tags were only needed to locate the views, so they are cleared; setRootTag then
        // stores this binding on the root so a later bind(view) finds it.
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
        setRootTag(root);
        // Forces the first binding pass to write every view even while all variables are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every block in executeBindings tests a mask
                // containing 0x40, so a full rebind already covers any other pending bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a nested observable change, means views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 12, 21 and 19 route to the listener, volume switch and view model setters;
        // any other id is left alone and reported false.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setVolumeSwitcher((androidx.databinding.ObservableBoolean) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.search.ThreadSearchResultDataItem) variable);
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
            // Bit 0x10 only reaches the click-listener block (mask 0x50), so swapping the listener
            // never re-reads the model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVolumeSwitcher(@Nullable androidx.databinding.ObservableBoolean VolumeSwitcher) {
        // Moves slot 3's listener from the old ObservableBoolean to the new one, so later toggles
        // arrive in onChangeVolumeSwitcher and set the same 0x8 bit as this setter.
        updateRegistration(3, VolumeSwitcher);
        this.mVolumeSwitcher = VolumeSwitcher;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.search.ThreadSearchResultDataItem ViewModel) {
        // The view model itself is not observed; bit 0x20 makes the next pass re-read every model
        // path and re-register its nested observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler accepts only fieldId
        // 0, a whole-object notification, and returns false otherwise so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntityAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 1 :
                return onChangeViewModelEntityVideoList0RestSeconds((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEntityAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 3 :
                return onChangeVolumeSwitcher((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls inside mask 0x65, so a change to the extend info object rebinds the apk button
     * without touching other views.
     */
    private boolean onChangeViewModelEntityAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelEntityAppAndroidExtendInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside mask 0x62, which re-reads the first video's counter and rewrites only
     * the countdown text.
     */
    private boolean onChangeViewModelEntityVideoList0RestSeconds(androidx.databinding.ObservableInt ViewModelEntityVideoList0RestSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the pass fetch the field's current value and re-register slot 0 on it, so
     * listening follows the newly held ApkExtendInfo.
     */
    private boolean onChangeViewModelEntityAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelEntityAppAndroidExtendInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeSwitcher(androidx.databinding.ObservableBoolean VolumeSwitcher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while views are written sets
            // fresh bits and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        ObservableBoolean volumeSwitcher = mVolumeSwitcher;
        ThreadSearchResultDataItem viewModel = mViewModel;
        Drawable volumeSwitcherDrawable = null;

        // Runs on a volume switch change or full rebind; a null switch reads as off and shows
        // ic_volume_off.
        if ((dirtyFlags & 0x48L) != 0) {
            boolean volumeSwitcherGet = false;
            if (volumeSwitcher != null) {
                volumeSwitcherGet = volumeSwitcher.get();
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (volumeSwitcherGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if (volumeSwitcherGet) {
                volumeSwitcherDrawable = getDrawableFromResource(exoVolume, R.drawable.ic_volume_seleced);
            }
            else {
                volumeSwitcherDrawable = getDrawableFromResource(exoVolume, R.drawable.ic_volume_off);
            }
        }

        ForumBoardThread entity = null;
        MarketInfo entityApp = null;
        boolean entityAppNotNull = false;
        AndroidInfo appAndroid = null;
        WebInfo appWeb = null;
        ObservableField<ApkExtendInfo> appAndroidExtendInfo = null;
        ApkExtendInfo appAndroidExtendInfoGet = null;
        List<ForumTag> entityTag = null;
        List<String> entityTextList = null;
        String entityTitle = null;
        List<ImageInfo> entityImageList = null;
        boolean entityTagNotNull = false;
        boolean entityTextListNotNull = false;
        boolean entityImageListNotNull = false;
        String textListInt0 = null;
        boolean titleNotEmpty = false;
        List<VideoInfo> entityVideoList = null;
        boolean entityVideoListNull = false;
        boolean entityVideoListNotNull = false;
        VideoInfo videoListInt0 = null;
        int restSecondsGet = 0;
        String videoListInt0ImageUri = null;

        // Mask 0x67 covers every model-related bit, so the entity is fetched once for all the
        // sub-blocks below.
        if ((dirtyFlags & 0x67L) != 0) {
            if (viewModel != null) {
                entity = viewModel.getEntity();
            }
            // Mask 0x65 needs the app path for the apk button; registering slot 2 then slot 0 with
            // whatever is found (null unregisters) keeps listeners on the current objects only.
            if ((dirtyFlags & 0x65L) != 0) {
                if (entity != null) {
                    entityApp = entity.getApp();
                }
                // Whether an app exists is decided only on a model change or full rebind; bit
                // 0x400 then allows the app type check further down.
                if ((dirtyFlags & 0x60L) != 0) {
                    entityAppNotNull = entityApp != null;
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (entityAppNotNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if (entityApp != null) {
                    appAndroid = entityApp.getAndroid();
                    appWeb = entityApp.getWeb();
                }
                if (appAndroid != null) {
                    appAndroidExtendInfo = appAndroid.getExtendInfo();
                }
                updateRegistration(2, appAndroidExtendInfo);
                if (appAndroidExtendInfo != null) {
                    appAndroidExtendInfoGet = appAndroidExtendInfo.get();
                }
                updateRegistration(0, appAndroidExtendInfoGet);
            }
            // On a model change the tag, text, title and image lists are read, and each null check
            // sets a bit deciding whether its emptiness test runs later: tags 0x1000, text
            // 0x100000, images 0x40000.
            if ((dirtyFlags & 0x60L) != 0) {
                if (entity != null) {
                    entityTag = entity.getTag();
                    entityTextList = entity.getTextList();
                    entityTitle = entity.getTitle();
                    entityImageList = entity.getImageList();
                }
                entityTagNotNull = entityTag != null;
                entityTextListNotNull = entityTextList != null;
                boolean titleEmpty = TextUtils.isEmpty(entityTitle);
                entityImageListNotNull = entityImageList != null;
                if ((dirtyFlags & 0x60L) != 0) {
                    if (entityTagNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (entityTextListNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (entityImageListNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Only the first text entry is shown; getFromList yields null for an empty list,
                // e.g. [] gives null text.
                textListInt0 = entityTextList != null ? getFromList(entityTextList, 0) : null;
                titleNotEmpty = !titleEmpty;
            }
            // Mask 0x62 also fires when rest seconds change, so the first video is re-read and
            // slot 1 re-registered to follow its current counter.
            if ((dirtyFlags & 0x62L) != 0) {
                if (entity != null) {
                    entityVideoList = entity.getVideoList();
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    entityVideoListNull = entityVideoList == null;
                    entityVideoListNotNull = entityVideoList != null;
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (entityVideoListNull) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // A non-null video list sets 0x10000, which lets its non-emptiness be computed
                    // below.
                    if ((dirtyFlags & 0x2000060L) != 0) {
                        if (entityVideoListNotNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                if (entityVideoList != null) {
                    videoListInt0 = getFromList(entityVideoList, 0);
                }
                ObservableInt videoListInt0RestSeconds = null;
                if (videoListInt0 != null) {
                    videoListInt0RestSeconds = videoListInt0.getRestSeconds();
                }
                updateRegistration(1, videoListInt0RestSeconds);
                // Defaults to 0 when there is no first video or it has no counter.
                restSecondsGet = videoListInt0RestSeconds != null ? videoListInt0RestSeconds.get() : 0;
                if ((dirtyFlags & 0x60L) != 0) {
                    ImageInfo videoListInt0Image = null;
                    if (videoListInt0 != null) {
                        videoListInt0Image = videoListInt0.getImage();
                    }
                    if (videoListInt0Image != null) {
                        videoListInt0ImageUri = videoListInt0Image.getUri();
                    }
                }
            }
        }

        boolean entityTagNotEmpty = false;
        // Bit 0x1000 is set only for a non-null tag list, so this reduces to !isEmpty().
        if ((dirtyFlags & 0x1000L) != 0) {
            entityTagNotEmpty = !(entityTag != null ? entityTag.isEmpty() : false);
        }
        boolean appTypeIsSdk = false;
        if ((dirtyFlags & 0x400L) != 0) {
            String appType = null;
            if (entityApp != null) {
                appType = entityApp.getType();
            }
            // Comparing from the literal makes a null type give false, which hides mboundView4.
            appTypeIsSdk = "sdk".equals(appType);
        }
        boolean entityImageListIsEmpty = false;
        boolean entityImageListNotEmpty = false;
        if ((dirtyFlags & 0x40000L) != 0) {
            if (entityImageList != null) {
                entityImageListIsEmpty = entityImageList.isEmpty();
            }
            entityImageListNotEmpty = !entityImageListIsEmpty;
        }
        boolean entityTextListNotEmpty = false;
        if ((dirtyFlags & 0x100000L) != 0) {
            entityTextListNotEmpty = !(entityTextList != null ? entityTextList.isEmpty() : false);
        }
        boolean entityVideoListIsEmpty = false;
        boolean entityVideoListNotEmpty = false;
        // Re-reads the entity and video list from the view model before testing emptiness.
        if ((dirtyFlags & 0x210000L) != 0) {
            if (viewModel != null) {
                entity = viewModel.getEntity();
            }
            if (entity != null) {
                entityVideoList = entity.getVideoList();
            }
            if (entityVideoList != null) {
                entityVideoListIsEmpty = entityVideoList.isEmpty();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                entityVideoListNotEmpty = !entityVideoListIsEmpty;
            }
        }

        // Within a model change, each flag whose null check failed is forced false, so only
        // present and non-empty lists count as visible.
        boolean imageListVisible = false;
        if ((dirtyFlags & 0x60L) != 0) {
            if (!entityAppNotNull) {
                appTypeIsSdk = false;
            }
            if (!entityTagNotNull) {
                entityTagNotEmpty = false;
            }
            if (!entityVideoListNotNull) {
                entityVideoListNotEmpty = false;
            }
            imageListVisible = entityImageListNotNull ? entityImageListNotEmpty : false;
            if (!entityTextListNotNull) {
                entityTextListNotEmpty = false;
            }
            // a missing video list counts as empty
            if (entityVideoListNull) {
                entityVideoListIsEmpty = true;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (imageListVisible) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (entityVideoListIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        } else {
            entityTagNotEmpty = false;
            appTypeIsSdk = false;
            entityVideoListNotEmpty = false;
            entityTextListNotEmpty = false;
            entityVideoListIsEmpty = false;
            imageListVisible = false;
        }

        // Example: videoList null and images [a,b] give videoListIsEmpty true, image list kept,
        // nine grid and media shown; videoList [v] forces the image list off, so the grid hides
        // and media shows through the video.
        boolean mediaVisible = false;
        if ((dirtyFlags & 0x60L) != 0) {
            // the image grid is only considered when there is no video
            if (!entityVideoListIsEmpty) {
                entityImageListNotNull = false;
            }
            // Media shows if images are visible or videos are non-empty; empty video and image
            // lists hide it.
            mediaVisible = imageListVisible ? true : entityVideoListNotEmpty;
            if ((dirtyFlags & 0x60L) != 0) {
                if (entityImageListNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            entityImageListNotNull = false;
        }
        // Bit 0x100 is set only while the image list was kept, so the emptiness here is computed
        // from the actual list.
        if ((dirtyFlags & 0x100L) != 0) {
            entityImageListNotEmpty = !(entityImageList != null ? entityImageList.isEmpty() : entityImageListIsEmpty);
        }
        boolean nineGridVisible = false;
        if ((dirtyFlags & 0x60L) != 0) {
            nineGridVisible = entityImageListNotNull ? entityImageListNotEmpty : false;
        }

        // Model-derived views are written only when the model is replaced or on a full rebind;
        // nested observable changes never reach this block.
        if ((dirtyFlags & 0x60L) != 0) {
            MainBindingAdapterKt.bindAvatarOrIcon(this.avatar, entity);
            MainBindingAdapterKt.isShow(this.btAndroid, entityAppNotNull);
            MainBindingAdapterKt.bindSrcToImage(this.cover, videoListInt0ImageUri);
            MainBindingAdapterKt.bindVideoCover(this.coverBg, videoListInt0);
            MainBindingAdapterKt.bindNineGridImage(this.mboundView10, entityImageList);
            MainBindingAdapterKt.isShow(this.mboundView10, nineGridVisible);
            MainBindingAdapterKt.bindVideoSize(this.mboundView13, videoListInt0, 0, 0, 20);
            MainBindingAdapterKt.isShow(this.mboundView4, appTypeIsSdk);
            MainBindingAdapterKt.isShow(this.media, mediaVisible);
            MainBindingAdapterKt.bindNicknameOrApp(this.nickname, entity);
            MainBindingAdapterKt.bindTags(this.tag, entityTag);
            MainBindingAdapterKt.isShow(this.tag, entityTagNotEmpty);
            TextViewBindingAdapter.setText(this.text, textListInt0);
            MainBindingAdapterKt.isShow(this.text, entityTextListNotEmpty);
            MainBindingAdapterKt.bindRelativeTimeOrAppTag(this.time, entity);
            TextViewBindingAdapter.setText(this.title, entityTitle);
            MainBindingAdapterKt.isShow(this.title, titleNotEmpty);
            MainBindingAdapterKt.isShow(this.videoLayout, entityVideoListNotEmpty);
        }
        // The same listener goes to four views; a null listener removes their handlers.
        if ((dirtyFlags & 0x50L) != 0) {
            this.avatar.setOnClickListener(onClickListener);
            this.btAndroid.setOnClickListener(onClickListener);
            this.exoVolume.setOnClickListener(onClickListener);
            this.videoLayout.setOnClickListener(onClickListener);
        }
        // The apk button depends on both the extend info value and the web info, so it rebinds on
        // bits 0x1, 0x4, 0x20 and 0x40.
        if ((dirtyFlags & 0x65L) != 0) {
            ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, appAndroidExtendInfoGet, appWeb);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.exoVolume, volumeSwitcherDrawable);
        }
        // The countdown text follows rest seconds on bit 0x2 as well as on model replacement.
        if ((dirtyFlags & 0x62L) != 0) {
            MainBindingAdapterKt.bindVideoRestSeconds(this.mboundView15, restSecondsGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // No variable drives mboundView2, so it is hidden once, on a full rebind.
            MainBindingAdapterKt.isShow(this.mboundView2, false);
        }
    }
}
