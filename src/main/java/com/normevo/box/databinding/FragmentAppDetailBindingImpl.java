/*
 * Binds an app detail screen's views to an AppDetailViewModel and a shared click listener,
 * recording what changed as bits in mDirtyFlags. Setters and onFieldChange only set bits and
 * request a rebind. executeBindings later snapshots and clears the mask, reads the view model's
 * LiveData and observable values, and pushes text, visibility, images and listeners into only the
 * views whose inputs changed. Each LiveData or observable it reads is registered under a local
 * field id from 0 to 4, so that later changes come back through onFieldChange. The constructor
 * ends with invalidateAll, so the first pass updates every view.
 */
package com.normevo.box.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.MarketTag;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.module.home.game.detail.AppDetailViewModel;
import com.normevo.funbox.R;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.Wallet;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

public class FragmentAppDetailBindingImpl extends FragmentAppDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps these view ids to fixed slots 26 to 32 of the bindings array. mapBindings locates
        // these views by id rather than by binding tag, and the constructor reads them back by
        // slot number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(com.normevo.sdk.R.id.scrollView, 27);
        sViewsWithIds.put(R.id.secondLineBarrier, 28);
        sViewsWithIds.put(R.id.coverList, 29);
        sViewsWithIds.put(com.normevo.sdk.R.id.adContainer, 30);
        sViewsWithIds.put(R.id.recommendRecycleView, 31);
        sViewsWithIds.put(R.id.downloadLayout, 32);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.LinearLayout mboundView18;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView22;
    @NonNull
    public final android.widget.ImageView mboundView5;
    // listeners
    public OnClickListenerImpl mViewModelOnClickSpeedBtnAndroidViewViewOnClickListener;

    public FragmentAppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 33 slots, indices 0 to 32.
        // The second constructor casts each slot by position, so slot numbers must agree with
        // sViewsWithIds and the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentAppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields. It matches ids 0 to 4 handled in
        // onFieldChange and registered in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (com.normevo.box.widget.AutoFoldTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views, which leaves each view's
        // tag free for other use.
        this.back.setTag(null);
        this.category.setTag(null);
        this.coupon.setTag(null);
        this.downloadSpeed.setTag(null);
        this.icon.setTag(null);
        this.line.setTag(null);
        this.lottery.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.memo.setTag(null);
        this.memoAll.setTag(null);
        this.mission.setTag(null);
        this.name.setTag(null);
        this.scoreLayout.setTag(null);
        this.search.setTag(null);
        this.showAllMemo.setTag(null);
        this.size.setTag(null);
        this.speed.setTag(null);
        this.speedTxt.setTag(null);
        this.tagLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 appears in every mask tested by executeBindings, so all blocks run.
                // Assigning rather than OR-ing also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means some setter or observed field changed since the last
            // executeBindings pass cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 12 and 19 belong to this layout. A false result tells the caller the
        // variable was not applied.
        boolean variableSet = true;
        // 12: onClickListener
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        // 19: viewModel
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.game.detail.AppDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x20 is tested only by mask 0x120, so a new listener rewires the six click
            // targets without re-reading the view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.home.game.detail.AppDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of almost every mask. A new view model therefore re-reads and
            // re-registers all its LiveData; only the shared-listener block is skipped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an object was registered under in executeBindings. A true
        // result makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLSpeedRestSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMApp((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.MarketInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelMAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelMAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 4 :
                return onChangeViewModelLIsSpeed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLSpeedRestSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLSpeedRestSeconds, int fieldId) {
        // fieldId 0 signals a change of the whole value, which is the only kind a LiveData reports
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMApp(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.MarketInfo> ViewModelMApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelMAppAndroidExtendInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelMAppAndroidExtendInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLIsSpeed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLIsSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the same lock the setters use. A change arriving
        // during this pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        AppDetailViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnClickSpeedBtnAndroidViewViewOnClickListener = null;
        LiveData<Integer> viewModelLSpeedRestSeconds = null;
        int viewModelLSpeedRestSecondsGetValue = 0;
        LiveData<MarketInfo> viewModelMApp = null;
        MarketInfo viewModelMAppGetValue = null;
        List<String> viewModelMAppCover = null;
        String viewModelMAppMemo = null;
        List<MissionTask> viewModelMAppMission = null;
        Float viewModelMAppScore = null;
        List<CategoryInfo> viewModelMAppCategory = null;
        String viewModelMAppTitle = null;
        String viewModelMAppIcon = null;
        List<MarketTag> viewModelMAppTag = null;
        List<Wallet> viewModelMAppWallet = null;
        int viewModelMAppMissionSize = 0;
        float viewModelMAppScoreValue = 0f;
        boolean viewModelMAppTagNull = false;
        int viewModelMAppCategorySize = 0;
        int viewModelMAppTagSize = 0;
        int viewModelMAppWalletSize = 0;
        String viewModelMAppScoreText = null;
        String viewModelMAppMissionText = null;
        String viewModelMAppWalletText = null;
        boolean viewModelMAppScoreGt = false;
        boolean viewModelMAppCategoryNotEmpty = false;
        boolean viewModelMAppTagSizeGt = false;
        AndroidInfo viewModelMAppAndroid = null;
        ObservableField<ApkExtendInfo> viewModelMAppAndroidExtendInfo = null;
        ApkExtendInfo viewModelMAppAndroidExtendInfoGet = null;
        ApkExtendInfo.ApkState viewModelMAppAndroidExtendInfoGetApkState = null;
        boolean downloading = false;
        boolean viewModelMAppAndroidUrlNotNull = false;
        WebInfo viewModelMAppWeb = null;
        boolean viewModelMAppWebUrlNotEmpty = false;
        LiveData<Boolean> viewModelLIsSpeed = null;
        boolean viewModelLIsSpeedNot = false;
        boolean viewModelLIsSpeedNotUnboxed = false;
        boolean showLine = false;
        boolean viewModelMAppTagSizeZero = false;
        boolean showMemo = false;

        // Mask 0x1df is every tracked bit except the listener bit 0x20, so a listener-only change
        // skips all view model reads.
        if ((dirtyFlags & 0x1dfL) != 0) {

            // One OnClickListenerImpl instance is created lazily and reused. Later passes only
            // point it at the current view model.
            if ((dirtyFlags & 0x140L) != 0 && viewModel != null) {
                // read viewModel::onClickSpeedBtn
                viewModelOnClickSpeedBtnAndroidViewViewOnClickListener = (((mViewModelOnClickSpeedBtnAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSpeedBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickSpeedBtnAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lSpeedRestSeconds
                    viewModelLSpeedRestSeconds = viewModel.getLSpeedRestSeconds();
                }
                // Registers the current LiveData in slot 0, so its changes reach onFieldChange
                // case 0 and set bit 0x1.
                updateLiveDataRegistration(0, viewModelLSpeedRestSeconds);
                // read viewModel.lSpeedRestSeconds.getValue()
                viewModelLSpeedRestSecondsGetValue = ViewDataBinding.safeUnbox(viewModelLSpeedRestSeconds != null ? viewModelLSpeedRestSeconds.getValue() : null);
            }
            if ((dirtyFlags & 0x1deL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mApp
                    viewModelMApp = viewModel.getMApp();
                }
                // mApp is re-registered in slot 1 on every pass that reads it, so replacing the
                // view model also moves observation to the new LiveData.
                updateLiveDataRegistration(1, viewModelMApp);
                if (viewModelMApp != null) {
                    // read viewModel.mApp.getValue()
                    viewModelMAppGetValue = viewModelMApp.getValue();
                }
                // The bulk of app fields are read only when mApp, the view model or the
                // full-refresh bit changed. Pure download-state changes skip this block.
                if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModelMAppGetValue != null) {
                        viewModelMAppCover = viewModelMAppGetValue.getCover();
                        viewModelMAppMemo = viewModelMAppGetValue.getMemo();
                        viewModelMAppMission = viewModelMAppGetValue.getMission();
                        viewModelMAppScore = viewModelMAppGetValue.getScore();
                        viewModelMAppCategory = viewModelMAppGetValue.getCategory();
                        viewModelMAppTitle = viewModelMAppGetValue.getTitle();
                        viewModelMAppIcon = viewModelMAppGetValue.getIcon();
                        viewModelMAppTag = viewModelMAppGetValue.getTag();
                        viewModelMAppWallet = viewModelMAppGetValue.getWallet();
                    }
                    // Null lists count as size 0, so the counter texts built below still show a
                    // number.
                    viewModelMAppMissionSize = viewModelMAppMission != null ? viewModelMAppMission.size() : 0;
                    viewModelMAppScoreValue = ViewDataBinding.safeUnbox(viewModelMAppScore);
                    // read viewModel.mApp.getValue().tag == null
                    viewModelMAppTagNull = viewModelMAppTag == null;
                    // Bits 0x1000 and 0x800 exist only within this pass and record whether the tag
                    // list was null. The showMemo decision later reads them.
                    if (viewModelMAppTagNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                    viewModelMAppCategorySize = viewModelMAppCategory != null ? viewModelMAppCategory.size() : 0;
                    if (viewModelMAppTag != null) {
                        viewModelMAppTagSize = viewModelMAppTag.size();
                    }
                    if (viewModelMAppWallet != null) {
                        viewModelMAppWalletSize = viewModelMAppWallet.size();
                    }
                    // A null score is unboxed to 0f, giving the text "0.0" and a hidden score
                    // layout. A score of 4.5 gives "4.5" and shows the layout, since only values
                    // above 0 count.
                    viewModelMAppScoreText = String.valueOf(viewModelMAppScoreValue);
                    viewModelMAppScoreGt = viewModelMAppScoreValue > 0f;
                    viewModelMAppCategoryNotEmpty = viewModelMAppCategorySize != 0;
                    // tagLayout is shown only when the tag list has at least one entry. A null
                    // list leaves the size at 0.
                    viewModelMAppTagSizeGt = viewModelMAppTagSize > 0;
                    // These pass-local bits mirror whether any categories exist. The value that
                    // drives showLine is viewModelMAppCategoryNotEmpty itself.
                    dirtyFlags |= viewModelMAppCategoryNotEmpty ? 0x400L : 0x200L;
                    // Builds a fixed prefix followed by the mission count in parentheses; three
                    // missions end the text in "(3)". The wallet text on the next line follows the
                    // same pattern with the wallet count.
                    viewModelMAppMissionText = "\u8bd5\u73a9\u6709\u5956\u4efb\u52a1(" + viewModelMAppMissionSize + ")";
                    viewModelMAppWalletText = "\u6e38\u620f\u4ee3\u91d1\u5238(" + viewModelMAppWalletSize + ")";
                }
                if (viewModelMAppGetValue != null) {
                    // read viewModel.mApp.getValue().android
                    viewModelMAppAndroid = viewModelMAppGetValue.getAndroid();
                }
                if (viewModelMAppAndroid != null) {
                    // read viewModel.mApp.getValue().android.extendInfo
                    viewModelMAppAndroidExtendInfo = viewModelMAppAndroid.getExtendInfo();
                }
                // The extendInfo field is registered in slot 2 and its current value in slot 3.
                // Both swapping the value and property changes inside it then trigger a rebind.
                updateRegistration(2, viewModelMAppAndroidExtendInfo);
                if (viewModelMAppAndroidExtendInfo != null) {
                    // read viewModel.mApp.getValue().android.extendInfo.get()
                    viewModelMAppAndroidExtendInfoGet = viewModelMAppAndroidExtendInfo.get();
                }
                updateRegistration(3, viewModelMAppAndroidExtendInfoGet);
                // Mask 0x1ce covers mApp, extendInfo, its value, property changes, the view model
                // and full refresh. Any of these recomputes whether a download is in progress.
                if ((dirtyFlags & 0x1ceL) != 0) {
                    if (viewModelMAppAndroidExtendInfoGet != null) {
                        // read viewModel.mApp.getValue().android.extendInfo.get().apkState
                        viewModelMAppAndroidExtendInfoGetApkState = viewModelMAppAndroidExtendInfoGet.getApkState();
                    }
                    // A null extendInfo or apkState leaves the state null, which compares unequal,
                    // so downloading stays false.
                    downloading = viewModelMAppAndroidExtendInfoGetApkState == ApkExtendInfo.ApkState.downloading;
                }
                // read viewModel.mApp.getValue().android.url != null
                viewModelMAppAndroidUrlNotNull = (dirtyFlags & 0x142L) != 0 && (viewModelMAppAndroid != null ? viewModelMAppAndroid.getUrl() : null) != null;
                if ((dirtyFlags & 0x15eL) != 0) {
                    if (viewModelMAppGetValue != null) {
                        // read viewModel.mApp.getValue().web
                        viewModelMAppWeb = viewModelMAppGetValue.getWeb();
                    }
                    // read !TextUtils.isEmpty(viewModel.mApp.getValue().web.url)
                    viewModelMAppWebUrlNotEmpty = !TextUtils.isEmpty(viewModelMAppWeb != null ? viewModelMAppWeb.getUrl() : null);
                }
            }
            if ((dirtyFlags & 0x15eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.lIsSpeed
                    viewModelLIsSpeed = viewModel.getLIsSpeed();
                }
                // lIsSpeed is registered in slot 4. A null value unboxes to false, so the negated
                // flag becomes true.
                updateLiveDataRegistration(4, viewModelLIsSpeed);
                // read !viewModel.lIsSpeed.getValue()
                viewModelLIsSpeedNot = !ViewDataBinding.safeUnbox(viewModelLIsSpeed != null ? viewModelLIsSpeed.getValue() : null);
                viewModelLIsSpeedNotUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelLIsSpeedNot));
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // line is shown only with categories and a download url
            showLine = viewModelMAppCategoryNotEmpty ? viewModelMAppAndroidUrlNotNull : false;
        }
        // This is true only when the tag list was non-null (bit 0x800) and empty. An empty list
        // therefore shows the memo, while a list of two tags hides it and shows tagLayout.
        viewModelMAppTagSizeZero = (dirtyFlags & 0x800L) != 0 && viewModelMAppTagSize == 0;
        if ((dirtyFlags & 0x142L) != 0) {
            // memo is shown when there are no tags
            showMemo = viewModelMAppTagNull ? true : viewModelMAppTagSizeZero;
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Applies every app-detail field together. The same memo text feeds both the short
            // memo view and memoAll, while the title feeds both name and toolbarTitle.
            MainBindingAdapterKt.bindAppTags(this.category, viewModelMAppGetValue, false, true);
            MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelMAppIcon);
            MainBindingAdapterKt.isShow(this.line, showLine);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelMAppScoreText);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelMAppMissionText);
            TextViewBindingAdapter.setText(this.mboundView17, viewModelMAppWalletText);
            MainBindingAdapterKt.bindAppCoverList(this.mboundView18, viewModelMAppCover);
            TextViewBindingAdapter.setText(this.memo, viewModelMAppMemo);
            MainBindingAdapterKt.isShow(this.memo, showMemo);
            TextViewBindingAdapter.setText(this.memoAll, viewModelMAppMemo);
            TextViewBindingAdapter.setText(this.name, viewModelMAppTitle);
            MainBindingAdapterKt.isShow(this.scoreLayout, viewModelMAppScoreGt);
            MainBindingAdapterKt.bindAppSize(this.size, viewModelMAppGetValue);
            // The size view is hidden unless the app has a non-null android url.
            MainBindingAdapterKt.isShow(this.size, viewModelMAppAndroidUrlNotNull);
            MainBindingAdapterKt.bindAppTagsOnly(this.tagLayout, viewModelMAppTag);
            MainBindingAdapterKt.isShow(this.tagLayout, viewModelMAppTagSizeGt);
            TextViewBindingAdapter.setText(this.toolbarTitle, viewModelMAppTitle);
        }
        // The same listener instance serves all six click targets. Setting it to null clears their
        // listeners.
        if ((dirtyFlags & 0x120L) != 0) {
            this.back.setOnClickListener(onClickListener);
            this.coupon.setOnClickListener(onClickListener);
            this.lottery.setOnClickListener(onClickListener);
            this.mission.setOnClickListener(onClickListener);
            this.search.setOnClickListener(onClickListener);
            this.showAllMemo.setOnClickListener(onClickListener);
        }
        // The remaining-time view and the speed text are both visible only while apkState is
        // downloading.
        if ((dirtyFlags & 0x1ceL) != 0) {
            MainBindingAdapterKt.isShow(this.downloadSpeed, downloading);
            MainBindingAdapterKt.isShow(this.speedTxt, downloading);
        }
        // These binders take the apk state, the negated speed flag and whether a web url exists.
        // They run whenever any of those inputs or the view model changed.
        if ((dirtyFlags & 0x15eL) != 0) {
            MainBindingAdapterKt.bindExpectedRestTime(this.downloadSpeed, viewModelMAppAndroidExtendInfoGet, viewModelLIsSpeedNot, false);
            MainBindingAdapterKt.bindApkBtnColor(this.mboundView22, viewModelMAppAndroidExtendInfoGet, viewModelLIsSpeedNotUnboxed, viewModelMAppWebUrlNotEmpty);
            MainBindingAdapterKt.bindSpeedBtnState(this.speed, viewModelMAppAndroidExtendInfoGet, viewModelLIsSpeedNotUnboxed, viewModelMAppWebUrlNotEmpty);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // When the view model is null the listener variable stays null, so the speed button
            // loses its click handler.
            this.mboundView22.setOnClickListener(viewModelOnClickSpeedBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Image view mboundView5 is hidden only on a full refresh, because no other bit
            // reaches this block.
            MainBindingAdapterKt.isShow(this.mboundView5, false);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // This runs when the remaining-seconds LiveData, the view model or the full-refresh
            // bit changed. A missing value arrives as 0.
            MainBindingAdapterKt.bindSpeedTxtState(this.speedTxt, viewModelLSpeedRestSecondsGetValue);
        }
    }

    /**
     * Forwards clicks on the speed button to the bound view model's onClickSpeedBtn, passing the
     * clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public AppDetailViewModel value;

        public OnClickListenerImpl setValue(AppDetailViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller hand setOnClickListener a null,
            // so no listener is attached.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSpeedBtn(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lSpeedRestSeconds
        flag 1 (0x2L): viewModel.mApp
        flag 2 (0x4L): viewModel.mApp.android.extendInfo
        flag 3 (0x8L): viewModel.mApp.android.extendInfo.get()
        flag 4 (0x10L): viewModel.lIsSpeed
        flag 5 (0x20L): onClickListener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): extendInfo property change
        flag 8 (0x100L): null
        flag 9 (0x200L): category is empty
        flag 10 (0x400L): category is not empty
        flag 11 (0x800L): tag is not null
        flag 12 (0x1000L): tag is null
    flag mapping end*/
}
