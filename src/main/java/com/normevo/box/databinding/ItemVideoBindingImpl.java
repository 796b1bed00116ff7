/*
 * Binds a forum video thread item: it takes a ForumBoardThread view model, a shared click listener
 * and an observable volume switch, and pushes their values into the item's text, image, visibility
 * and download-button views. Each setter and each observed change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and recomputes only the
 * groups of views whose mask overlaps them. Four observable slots are tracked: the extend-info
 * value (0), the first video's remaining seconds (1), the volume switch (2) and the extend-info
 * field (3). executeBindings re-registers slots 0, 1 and 3 each time it reads the model.
 */
package com.normevo.box.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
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
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.MarketTag;
import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.funbox.R;
import com.normevo.sdk.data.AwUserInfo;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

public class ItemVideoBindingImpl extends ItemVideoBinding  {

    /**
     * No included layouts are merged into this binding, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are looked up by id rather than bound by expression: cover, exoPlayerView and
        // restSecondsLayout land in slots 16, 17 and 18 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 16);
        sViewsWithIds.put(R.id.exoPlayerView, 17);
        sViewsWithIds.put(R.id.restSecondsLayout, 18);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView14;

    /**
     * Maps the inflated tree into a 19-slot array (indices 0 to 18) and passes it to the array
     * constructor, whose casts depend on these exact positions.
     */
    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local observable count and matches the slot ids 0 to 3 used by
        // updateRegistration and onFieldChange; each cast picks a view by its fixed index in
        // bindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[10]
            , (com.normevo.box.widget.DownloadProgressView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags the layout used to locate each bound view during mapping, so no view
        // keeps a leftover tag.
        this.appDesc.setTag(null);
        this.appIcon.setTag(null);
        this.appInfo.setTag(null);
        this.appName.setTag(null);
        this.appSize.setTag(null);
        this.appTag.setTag(null);
        this.avatar.setTag(null);
        this.btAndroid.setTag(null);
        this.desc.setTag(null);
        this.exoVolume.setTag(null);
        this.line.setTag(null);
        // The root FrameLayout and the remaining-seconds TextView are not passed to the parent
        // constructor, so they are kept in this class's own fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.nickname.setTag(null);
        this.threadInfo.setTag(null);
        this.title.setTag(null);
        // Marks the root as belonging to this binding; invalidateAll then sets bit 0x40 so the
        // first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: every mask tested in executeBindings (0x44, 0x6b,
                // 0x60, 0x50, 0x69, 0x62) contains it, so one pass redraws everything. It
                // overwrites rather than ORs, replacing any finer bits that were pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and change callbacks use, so a bit set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id to its typed setter; 12, 21 and 19 are the ids those setters
        // pass to notifyPropertyChanged. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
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
            // The listener is not observed; bit 0x10 alone drives the click-listener block in
            // executeBindings through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVolumeSwitcher(@Nullable androidx.databinding.ObservableBoolean volumeSwitcher) {
        // Moves local slot 2 to the new ObservableBoolean and drops the old one, so later toggles
        // reach onChangeVolumeSwitcher and set 0x4 without calling this setter again.
        updateRegistration(2, volumeSwitcher);
        this.mVolumeSwitcher = volumeSwitcher;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.content.ForumBoardThread viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The view model itself is not registered; only its nested observables are, during
            // executeBindings. Changing plain properties such as title or app on the same object
            // therefore shows only after setViewModel or invalidateAll sets 0x20 or 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local slot id given to updateRegistration; the return value tells the
        // caller whether a rebind is needed, and unknown slots return false.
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
        // fieldId 0 means the whole object changed; notifications for any specific property id
        // fall through and return false, leaving the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVideoList0RestSeconds(androidx.databinding.ObservableInt ViewModelVideoList0RestSeconds, int fieldId) {
        // Each tick of the remaining-seconds counter sets 0x2, which executeBindings tests through
        // the 0x62 mask to refresh only the countdown text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVolumeSwitcher(androidx.databinding.ObservableBoolean VolumeSwitcher, int fieldId) {
        // Toggling the switch sets 0x4, the same bit setVolumeSwitcher uses, so both redraw only
        // the volume icon.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAppAndroidExtendInfo, int fieldId) {
        // A new ApkExtendInfo stored into the field sets 0x8, which falls inside masks 0x6b and
        // 0x69, so the value is re-read, re-registered in slot 0 and the download button is
        // rebound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits in one locked step; a change arriving while views are
        // being set adds fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local so the whole pass works from one consistent set of
        // values.
        View.OnClickListener onClickListener = this.mOnClickListener;
        ObservableBoolean volumeSwitcher = this.mVolumeSwitcher;
        ForumBoardThread viewModel = this.mViewModel;
        // Each default below stays in force when its group is skipped or a link in the model chain
        // is null.
        boolean viewModelAppAndroidUrlNotNull = false;
        Drawable volumeSwitcherGetIcVolumeSelecedIcVolumeOff = null;
        AwUserInfo viewModelUser = null;
        String viewModelTitle = null;
        String viewModelUserAvatar = null;
        boolean viewModelTitleNotEmpty = false;
        String viewModelVideoList0Memo = null;
        boolean viewModelVideoList0MemoNotEmpty = false;
        int viewModelVideoList0RestSecondsGet = 0;
        MarketInfo viewModelApp = null;
        WebInfo viewModelAppWeb = null;
        ApkExtendInfo viewModelAppAndroidExtendInfoGet = null;
        boolean viewModelAppIsNull = false;
        boolean viewModelAppNotNull = false;
        boolean viewModelAppTagNotEmpty = false;
        String viewModelAppMemo = null;
        String viewModelAppTitle = null;
        String viewModelAppIcon = null;
        boolean viewModelAppCategoryNotEmpty = false;
        boolean viewModelAppHasTags = false;
        boolean showLine = false;

        // 0x44 covers a switch change (0x4) or a full refresh (0x40). A null switcher reads as
        // false, giving the volume-off icon.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean volumeSwitcherGet = false;
            if (volumeSwitcher != null) {
                // read volumeSwitcher.get()
                volumeSwitcherGet = volumeSwitcher.get();
            }
            if (volumeSwitcherGet) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

            // read volumeSwitcher.get() ? @drawable/ic_volume_seleced : @drawable/ic_volume_off
            volumeSwitcherGetIcVolumeSelecedIcVolumeOff = getDrawableFromResource(exoVolume, volumeSwitcherGet ? R.drawable.ic_volume_seleced : R.drawable.ic_volume_off);
        }
        // 0x6b joins every bit that needs the model read: new model (0x20), full refresh (0x40),
        // counter tick (0x2) and both extend-info slots (0x1, 0x8). A tick alone, 0x2, enters only
        // the 0x62 branch below.
        if ((dirtyFlags & 0x6bL) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {

                    // A null model leaves user and title null, so the title text is cleared and
                    // viewModelTitleNotEmpty stays false.
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    if (viewModelUser != null) {
                        // read viewModel.user.avatar
                        viewModelUserAvatar = viewModelUser.getAvatar();
                    }

                    // read !viewModel.title.isEmpty()
                    viewModelTitleNotEmpty = !TextUtils.isEmpty(viewModelTitle);
            }
            // Runs for a new model or a counter tick; the first video is fetched either way
            // because the counter lives on it.
            if ((dirtyFlags & 0x62L) != 0) {

                    List<VideoInfo> viewModelVideoList = null;
                    if (viewModel != null) {
                        // read viewModel.videoList
                        viewModelVideoList = viewModel.getVideoList();
                    }

                    // getFromList returns null for an empty list, so a thread with no videos gives
                    // no memo and a countdown of 0.
                    VideoInfo viewModelVideoList0 = null;
                    if (viewModelVideoList != null) {
                        // read viewModel.videoList[0]
                        viewModelVideoList0 = getFromList(viewModelVideoList, 0);
                    }

                    // The memo is only re-read when the model changed, since a tick (0x2 alone)
                    // cannot change it.
                    if ((dirtyFlags & 0x60L) != 0) {
                            if (viewModelVideoList0 != null) {
                                // read viewModel.videoList[0].memo
                                viewModelVideoList0Memo = viewModelVideoList0.getMemo();
                            }

                            // read !viewModel.videoList[0].memo.isEmpty()
                            viewModelVideoList0MemoNotEmpty = !TextUtils.isEmpty(viewModelVideoList0Memo);
                    }

                    ObservableInt viewModelVideoList0RestSeconds = null;
                    if (viewModelVideoList0 != null) {
                        // read viewModel.videoList[0].restSeconds
                        viewModelVideoList0RestSeconds = viewModelVideoList0.getRestSeconds();
                    }
                    // Re-points slot 1 at the current first video's counter, so ticks from a
                    // previous model's video stop triggering rebinds; a null counter just
                    // unregisters the slot.
                    updateRegistration(1, viewModelVideoList0RestSeconds);

                    if (viewModelVideoList0RestSeconds != null) {
                        // read viewModel.videoList[0].restSeconds.get()
                        viewModelVideoList0RestSecondsGet = viewModelVideoList0RestSeconds.get();
                    }
            }
            // 0x69 runs for a new model or either extend-info change, but not for a counter tick.
            if ((dirtyFlags & 0x69L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.app
                        viewModelApp = viewModel.getApp();
                    }

                    // The url check just below is only computed under 0x60; on an extend-info-only
                    // pass it stays false, and the views that use it are likewise only set under
                    // 0x60.
                    AndroidInfo viewModelAppAndroid = null;
                    if (viewModelApp != null) {
                        // read viewModel.app.web
                        viewModelAppWeb = viewModelApp.getWeb();
                        // read viewModel.app.android
                        viewModelAppAndroid = viewModelApp.getAndroid();
                    }

                    // read viewModel.app.android.url != null
                    viewModelAppAndroidUrlNotNull = (dirtyFlags & 0x60L) != 0
                            && (viewModelAppAndroid != null ? viewModelAppAndroid.getUrl() : null) != null;

                    ObservableField<ApkExtendInfo> viewModelAppAndroidExtendInfo = null;
                    if (viewModelAppAndroid != null) {
                        // read viewModel.app.android.extendInfo
                        viewModelAppAndroidExtendInfo = viewModelAppAndroid.getExtendInfo();
                    }
                    // Slot 3 watches the ObservableField holding the extend info and slot 0
                    // watches the ApkExtendInfo it currently holds; both are re-registered on
                    // every read so a swapped field or value keeps being tracked.
                    updateRegistration(3, viewModelAppAndroidExtendInfo);

                    if (viewModelAppAndroidExtendInfo != null) {
                        // read viewModel.app.android.extendInfo.get()
                        viewModelAppAndroidExtendInfoGet = viewModelAppAndroidExtendInfo.get();
                    }
                    updateRegistration(0, viewModelAppAndroidExtendInfoGet);

                    // The app's texts, icon and visibility flags feed only the 0x60 view block, so
                    // they are skipped on extend-info-only passes.
                    if ((dirtyFlags & 0x60L) != 0) {

                            // read viewModel.app == null
                            viewModelAppIsNull = viewModelApp == null;
                            // read viewModel.app != null
                            viewModelAppNotNull = viewModelApp != null;

                            List<MarketTag> viewModelAppTag = null;
                            if (viewModelApp != null) {
                                // read viewModel.app.tag
                                viewModelAppTag = viewModelApp.getTag();
                                // read viewModel.app.memo
                                viewModelAppMemo = viewModelApp.getMemo();
                                // read viewModel.app.title
                                viewModelAppTitle = viewModelApp.getTitle();
                                // read viewModel.app.icon
                                viewModelAppIcon = viewModelApp.getIcon();
                            }

                            // read viewModel.app.tag.size() != 0
                            viewModelAppTagNotEmpty = (viewModelAppTag != null ? viewModelAppTag.size() : 0) != 0;
                            // Bit 0x200 records that the app has no tags, which lets the category
                            // check below run; with a null app the tag count is 0, so 0x200 is set
                            // then as well.
                            if (viewModelAppTagNotEmpty) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                    }
            }
        }
        // categories are only checked when the app has no tags
        if ((dirtyFlags & 0x200L) != 0) {

                // With a null app the category count is also 0, so viewModelAppCategoryNotEmpty
                // stays false.
                List<CategoryInfo> viewModelAppCategory = null;
                if (viewModelApp != null) {
                    // read viewModel.app.category
                    viewModelAppCategory = viewModelApp.getCategory();
                }

                // read viewModel.app.category.size() != 0
                viewModelAppCategoryNotEmpty = (viewModelAppCategory != null ? viewModelAppCategory.size() : 0) != 0;
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // Categories only matter when the tag list is empty. Example: no tags and two
                // categories gives true; no tags and no categories gives false.
                viewModelAppHasTags = viewModelAppTagNotEmpty || viewModelAppCategoryNotEmpty;
                if (viewModelAppHasTags) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // The divider needs both tags or categories and an android url. Example: tags
                // present but url null gives false, so the line is hidden.
                showLine = viewModelAppHasTags && viewModelAppAndroidUrlNotNull;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

                // All model-driven texts, images and visibility calls run together under 0x60; a
                // counter tick or listener change alone skips this block.
                TextViewBindingAdapter.setText(this.appDesc, viewModelAppMemo);
                MainBindingAdapterKt.bindSrcToImage(this.appIcon, viewModelAppIcon);
                // appInfo gets the app-present flag while threadInfo below gets the app-null flag,
                // so the two always receive opposite values.
                MainBindingAdapterKt.isShow(this.appInfo, viewModelAppNotNull);
                TextViewBindingAdapter.setText(this.appName, viewModelAppTitle);
                MainBindingAdapterKt.bindAppSize(this.appSize, viewModelApp);
                MainBindingAdapterKt.isShow(this.appSize, viewModelAppAndroidUrlNotNull);
                MainBindingAdapterKt.bindAppTags(this.appTag, viewModelApp, false, false);
                MainBindingAdapterKt.bindSrcToImage(this.avatar, viewModelUserAvatar);
                TextViewBindingAdapter.setText(this.desc, viewModelVideoList0Memo);
                MainBindingAdapterKt.isShow(this.desc, viewModelVideoList0MemoNotEmpty);
                MainBindingAdapterKt.isShow(this.line, showLine);
                MainBindingAdapterKt.bindNickname(this.nickname, viewModelUser);
                MainBindingAdapterKt.isShow(this.threadInfo, viewModelAppIsNull);
                TextViewBindingAdapter.setText(this.title, viewModelTitle);
                MainBindingAdapterKt.isShow(this.title, viewModelTitleNotEmpty);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // A listener change (0x10) or a full refresh rebinds only these six click targets;
                // a null listener is passed on as null.
                this.appIcon.setOnClickListener(onClickListener);
                this.appInfo.setOnClickListener(onClickListener);
                this.avatar.setOnClickListener(onClickListener);
                this.btAndroid.setOnClickListener(onClickListener);
                this.exoVolume.setOnClickListener(onClickListener);
                this.threadInfo.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x69L) != 0) {

                // The download button depends on both extend-info slots and the app's web info, so
                // it rebinds under 0x69 without redrawing the rest of the item.
                ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, viewModelAppAndroidExtendInfoGet, viewModelAppWeb);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.exoVolume, volumeSwitcherGetIcVolumeSelecedIcVolumeOff);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // Receives 0 when there is no first video or no counter.
                MainBindingAdapterKt.bindVideoRestSeconds(this.mboundView14, viewModelVideoList0RestSecondsGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
