/*
 * Connects the splash layout's views to a SplashViewModel and a click listener by tracking changes
 * in a bit mask and recomputing only the affected view values. Setters and change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears that mask
 * under the lock, re-reads each view model LiveData or ObservableField chain whose bit is set, and
 * re-registers the results in six observation slots. It then pushes the values to views and to an
 * included user-assets binding. That included binding shares invalidation, pending checks,
 * lifecycle owner and execution with this one.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.data.adapter.MainBindingAdapterKt;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are nineteen binding slots in all. Slot 11 is a container whose included
        // layout_user_assets binding lands in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(11, new String[]{"layout_user_assets"}, new int[]{14}, new int[]{com.normevo.funbox.R.layout.layout_user_assets});
        // These views are located by id rather than by binding tag and go into slots 15 to 18,
        // which fill the scrollView, lucky, recyclerView and adContainer fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevo.sdk.R.id.scrollView, 15);
        sViewsWithIds.put(com.normevo.funbox.R.id.lucky, 16);
        sViewsWithIds.put(com.normevo.funbox.R.id.recyclerView, 17);
        sViewsWithIds.put(com.normevo.sdk.R.id.adContainer, 18);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.FrameLayout mboundView11;
    /**
     * Binding of the layout included inside mboundView11. It receives the user value and the click
     * listener.
     */
    @Nullable
    public final com.normevo.box.databinding.LayoutUserAssetsBinding mboundView111;
    @NonNull
    public final android.widget.FrameLayout mboundView13;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ProgressBar mboundView9;

    /**
     * Walks the inflated tree once, filling the 19-slot array from tags, the include table and the
     * id table.
     */
    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match the static tables: 15 to 18 come from the id table and the rest from
     * tagged views. The 6 is the number of observed-object slots, matching cases 0 to 5 in
     * onFieldChange.
     */
    public FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.normevo.box.widget.LuckyPanelView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.normevo.box.module.thread.list.ListenRecyclerViewScrollVideoScrollView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            );
        // mapBindings found these views by their tags, so the tags are cleared now that each view
        // is held in a field.
        this.downloadMode.setTag(null);
        this.downloadSpeed.setTag(null);
        this.enterHome.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (com.normevo.box.databinding.LayoutUserAssetsBinding) bindings[14];
        // Marks the included binding as contained by this one, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.mboundView111);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.securePic.setTag(null);
        this.speed.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind; no view model value is shown until that pass runs.
        invalidateAll();
    }

    /**
     * Assigning only 0x200 is enough for a full refresh because every mask that executeBindings
     * tests against input bits includes 0x200. It also replaces the initial all-ones value of
     * mDirtyFlags, so bits set earlier are dropped, since this pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so it redraws in the same pass.
        mboundView111.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set here or when the included binding has pending work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes ids from the layout's variable table: 12 goes to the click listener and 19 to the
     * view model. Any other id returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which only the 0x240 check tests. Example: with only 0x40 pending, 0x40 &
     * 0x3bf is 0, so no view model field is read and just the three setOnClickListener calls run.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, which every input mask includes. A new view model therefore re-reads all its
     * observables and moves the six slots onto the new model's objects. notifyPropertyChanged
     * informs outer observers of this binding.
     */
    public void setViewModel(@Nullable com.normevo.box.module.splash.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so its LiveData-backed expressions are observed
     * under the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when the object registered in slot localFieldId changes; the slot numbers are the
     * first arguments of the registration calls in executeBindings. It returns true once a bit is
     * set so a rebind follows, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLUser((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelLSpeedRestSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSecondApp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMarketAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 4 :
                return onChangeViewModelMarketAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelLIsSpeed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. It sets 0x1, which re-runs the lUser read and the included
     * binding's setViewModel.
     */
    private boolean onChangeViewModelLUser(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelLUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2, which re-reads the remaining seconds for the speed text adapter.
     */
    private boolean onChangeViewModelLSpeedRestSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLSpeedRestSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x4, which recomputes both visibility flags for mboundView1 and mboundView13.
     */
    private boolean onChangeViewModelShowSecondApp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSecondApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks the ApkExtendInfo object itself. fieldId 0 sets 0x8, and fieldId 1 sets 0x100, which
     * falls under the 0x3b8 mask so the apk-state chain and download text are recomputed.
     */
    private boolean onChangeViewModelMarketAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelMarketAndroidExtendInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks the ObservableField that holds that object. fieldId 0 sets 0x10, so the next pass
     * calls get() again and moves slot 3 onto whatever it returns.
     */
    private boolean onChangeViewModelMarketAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelMarketAndroidExtendInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x20, which refreshes both drawables, the speed button and the download text.
     */
    private boolean onChangeViewModelLIsSpeed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLIsSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so changes arriving during the pass set fresh
     * bits and schedule another pass instead of being lost. Locals start as null, false or 0, so a
     * missing view model or an empty LiveData reaches the views as those defaults.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.module.splash.SplashViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.normevo.sdk.data.AwUserInfo> viewModelLUser = null;
        com.normevo.sdk.data.AwUserInfo viewModelLUserGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLSpeedRestSeconds = null;
        int boxingUnboxViewModelLSpeedRestSecondsGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSecondApp = null;
        boolean boxingUnboxViewModelShowSecondAppGetValue1 = false;
        boolean boxingUnboxViewModelShowSecondAppGetValue = false;
        com.normevo.box.data.bean.MarketInfo viewModelMarket = null;
        java.lang.String marketTitle = null;
        java.lang.String marketMemo = null;
        com.normevo.box.data.bean.AndroidInfo marketAndroid = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelMarketAndroidExtendInfo = null;
        com.peldevia.apk.ApkExtendInfo viewModelMarketAndroidExtendInfoGet = null;
        com.peldevia.apk.ApkExtendInfo.ApkState viewModelMarketAndroidExtendInfoState = null;
        boolean androidIsInstalled = false;
        boolean androidIsDownloading = false;
        boolean androidIsDownloaded = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLIsSpeed = null;
        java.lang.Boolean viewModelLIsSpeedGetValue = null;
        boolean viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue = false;
        boolean boxingUnboxViewModelLIsSpeedGetValue2 = false;
        android.graphics.drawable.Drawable securePicDrawable = null;
        android.graphics.drawable.Drawable mboundView2Drawable = null;
        java.lang.String android_stateDownload = null;

        // 0x3bf is every input bit except 0x40, so the whole read phase is skipped when only the
        // listener changed.
        if ((dirtyFlags & 0x3bfL) != 0) {


            // Each block re-reads one observable when its own bit, the view model bit 0x80 or the
            // invalidate bit 0x200 is set. Registering even a null keeps the slot in step with the
            // current object.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lUser
                        viewModelLUser = viewModel.getLUser();
                    }
                    updateLiveDataRegistration(0, viewModelLUser);


                    if (viewModelLUser != null) {
                        // read viewModel.lUser.getValue()
                        viewModelLUserGetValue = viewModelLUser.getValue();
                    }
            }
            // A null view model or a null value both become 0 through safeUnbox, so the speed text
            // adapter always gets an int.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lSpeedRestSeconds
                        viewModelLSpeedRestSeconds = viewModel.getLSpeedRestSeconds();
                    }
                    updateLiveDataRegistration(1, viewModelLSpeedRestSeconds);


                    // read viewModel.lSpeedRestSeconds.getValue()
                    boxingUnboxViewModelLSpeedRestSecondsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLSpeedRestSeconds != null ? viewModelLSpeedRestSeconds.getValue() : null);
            }
            // Computes showSecondApp and its negation for two containers. Example: a null value
            // unboxes to false, giving mboundView1 false and mboundView13 true.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSecondApp
                        viewModelShowSecondApp = viewModel.getShowSecondApp();
                    }
                    updateLiveDataRegistration(2, viewModelShowSecondApp);


                    // read viewModel.showSecondApp.getValue()
                    boxingUnboxViewModelShowSecondAppGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSecondApp != null ? viewModelShowSecondApp.getValue() : null);


                    // read !viewModel.showSecondApp.getValue()
                    boxingUnboxViewModelShowSecondAppGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!boxingUnboxViewModelShowSecondAppGetValue1);
            }
            // Walks market, android, extendInfo, get() and apkState, stopping at the first null. A
            // null anywhere leaves the state null, so none of the state comparisons is true.
            if ((dirtyFlags & 0x3b8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.market
                            viewModelMarket = viewModel.getMarket();
                        }
                        // market itself is not observed, so title and memo are refreshed only for
                        // a new view model or a full refresh.
                        if ((dirtyFlags & 0x280L) != 0) {

                                if (viewModelMarket != null) {
                                    // read viewModel.market.title
                                    marketTitle = viewModelMarket.getTitle();
                                    // read viewModel.market.memo
                                    marketMemo = viewModelMarket.getMemo();
                                }
                        }

                        if (viewModelMarket != null) {
                            // read viewModel.market.android
                            marketAndroid = viewModelMarket.getAndroid();
                        }


                        if (marketAndroid != null) {
                            // read viewModel.market.android.extendInfo
                            viewModelMarketAndroidExtendInfo = marketAndroid.getExtendInfo();
                        }
                        // Slot 4 watches the field and slot 3 the object it currently holds, so
                        // either replacing the object or a change inside it triggers a rebind.
                        updateRegistration(4, viewModelMarketAndroidExtendInfo);


                        if (viewModelMarketAndroidExtendInfo != null) {
                            // read viewModel.market.android.extendInfo.get()
                            viewModelMarketAndroidExtendInfoGet = viewModelMarketAndroidExtendInfo.get();
                        }
                        updateRegistration(3, viewModelMarketAndroidExtendInfoGet);


                        if (viewModelMarketAndroidExtendInfoGet != null) {
                            // read viewModel.market.android.extendInfo.get().apkState
                            viewModelMarketAndroidExtendInfoState = viewModelMarketAndroidExtendInfoGet.getApkState();
                        }


                        // read viewModel.market.android.extendInfo.get().apkState == ApkState.installed
                        androidIsInstalled = (viewModelMarketAndroidExtendInfoState) == (com.peldevia.apk.ApkExtendInfo.ApkState.installed);
                        // These bits are set only on the local copy and steer later branches in
                        // this pass. 0x2000 marks installed; 0x1000 marks any other state,
                        // including null, and leads to the downloaded test.
                        if((dirtyFlags & 0x3b8L) != 0) {
                            if(androidIsInstalled) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        if ((dirtyFlags & 0x398L) != 0) {
                            // read viewModel.market.android.extendInfo.get().apkState == ApkState.downloading
                            androidIsDownloading = (viewModelMarketAndroidExtendInfoState) == (com.peldevia.apk.ApkExtendInfo.ApkState.downloading);
                        }
            }
            // lIsSpeed feeds the drawables and the speed button. 0x2b8 includes the extend-info
            // bits because the button adapter also takes the ApkExtendInfo value.
            if ((dirtyFlags & 0x2b8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lIsSpeed
                        viewModelLIsSpeed = viewModel.getLIsSpeed();
                    }
                    updateLiveDataRegistration(5, viewModelLIsSpeed);


                    if (viewModelLIsSpeed != null) {
                        // read viewModel.lIsSpeed.getValue()
                        viewModelLIsSpeedGetValue = viewModelLIsSpeed.getValue();
                    }

                    viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLIsSpeedGetValue);
                    // Records on the local mask which branch the boolean took.
                    if((dirtyFlags & 0x2a0L) != 0) {
                        if(viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue) {
                                dirtyFlags |= 0x800L | 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L | 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x10000L) != 0) {
                        if(viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // One boolean picks both drawables. A null lIsSpeed counts as false and
                    // selects the second resource of each pair.
                    if ((dirtyFlags & 0x2a0L) != 0) {

                            // read viewModel.lIsSpeed.getValue() ? @drawable/aw_img_zibao_jisu : @drawable/aw_ic_zibao_anquanxiazai
                            securePicDrawable = getDrawableFromResource(this.securePic, viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue ? com.normevo.funbox.R.drawable.aw_img_zibao_jisu : com.normevo.funbox.R.drawable.aw_ic_zibao_anquanxiazai);
                            // read viewModel.lIsSpeed.getValue() ? @drawable/aw_bg_zibao_jisuxiazai : @drawable/aw_bg_zibao_anquanxiazai
                            mboundView2Drawable = getDrawableFromResource(this.mboundView2, viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue ? com.normevo.funbox.R.drawable.aw_bg_zibao_jisuxiazai : com.normevo.funbox.R.drawable.aw_bg_zibao_anquanxiazai);
                    }


                    // read !viewModel.lIsSpeed.getValue()
                    boxingUnboxViewModelLIsSpeedGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue);
            }
        }
        // Runs only when the state is not installed. A downloaded state sets 0x20000; otherwise
        // 0x10000 routes to reading lIsSpeed for the fallback string.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read viewModel.market.android.extendInfo.get().apkState == ApkState.downloaded
                androidIsDownloaded = (viewModelMarketAndroidExtendInfoState) == (com.peldevia.apk.ApkExtendInfo.ApkState.downloaded);
                if((dirtyFlags & 0x1000L) != 0) {
                    if(androidIsDownloaded) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // Covers every state other than installed or downloaded, including null, and picks the
        // first of two string literals when lIsSpeed is true, the second when it is false or null.
        // lIsSpeed is read again because the earlier block may not have run. Example: with only
        // 0x100 pending, 0x100 & 0x2b8 is 0, so this is the only read.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lIsSpeed
                    viewModelLIsSpeed = viewModel.getLIsSpeed();
                }
                updateLiveDataRegistration(5, viewModelLIsSpeed);


                if (viewModelLIsSpeed != null) {
                    // read viewModel.lIsSpeed.getValue()
                    viewModelLIsSpeedGetValue = viewModelLIsSpeed.getValue();
                }

                viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLIsSpeedGetValue);
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue) {
                            dirtyFlags |= 0x800L | 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L | 0x4000L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.lIsSpeed.getValue() ? fast download text : safe download text
                android_stateDownload = ((viewModelLIsSpeedBoxingUnboxViewModelLIsSpeedGetValue) ? ("\u6b63\u5728\u6025\u901f\u4e0b\u8f7d") : ("\u6b63\u5728\u5b89\u5168\u4e0b\u8f7d"));
        }
        // The text is built by overwriting in order: the lIsSpeed choice, then the downloaded
        // literal, then the installed literal. Example: a downloaded state sets 0x1000 and then
        // androidIsDownloaded, so the downloaded literal wins and the installed test keeps it.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read apkState == ApkState.downloaded ? downloaded text : previous text
                android_stateDownload = ((androidIsDownloaded) ? ("\u4e0b\u8f7d\u5b8c\u6210") : (android_stateDownload));
        }
        else {
                // With 0x1000 clear, the state is installed or the chain was not evaluated, so
                // earlier text is dropped before the installed check.
                android_stateDownload = null;
        }
        if ((dirtyFlags & 0x3b8L) != 0) {

                // read apkState == ApkState.installed ? installed text : previous text
                android_stateDownload = ((androidIsInstalled) ? ("\u5df2\u5b89\u88c5") : (android_stateDownload));
        }
        else {
                // This null never reaches the view, because setText below is guarded by the same
                // 0x3b8 mask.
                android_stateDownload = null;
        }
        if ((dirtyFlags & 0x3b8L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadMode, android_stateDownload);
        }
        // Passes the downloading flag; a null state passes false.
        if ((dirtyFlags & 0x398L) != 0) {

                MainBindingAdapterKt.isShow(this.downloadSpeed, androidIsDownloading);
        }
        // The remaining-time and progress adapters get the current ApkExtendInfo, which is null
        // when any link of the chain is null.
        if ((dirtyFlags & 0x298L) != 0) {

                MainBindingAdapterKt.bindExpectedRestTime(this.downloadSpeed, viewModelMarketAndroidExtendInfoGet, null, false);
                MainBindingAdapterKt.bindDownloadProgress(this.mboundView9, viewModelMarketAndroidExtendInfoGet);
        }
        // One listener is attached to three views, including through the included binding, so a
        // single handler receives clicks from all of them along with the clicked View.
        if ((dirtyFlags & 0x240L) != 0) {

                this.enterHome.setOnClickListener(onClickListener);
                this.mboundView111.setOnClickListener(onClickListener);
                this.speed.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {

                com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView1, boxingUnboxViewModelShowSecondAppGetValue1);
                com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView13, boxingUnboxViewModelShowSecondAppGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {

                com.normevo.box.data.adapter.MainBindingAdapterKt.bindSpeedTxtState(this.mboundView10, boxingUnboxViewModelLSpeedRestSecondsGetValue);
        }
        // Hands the current user value, which may be null, to the included binding as its view
        // model.
        if ((dirtyFlags & 0x281L) != 0) {

                this.mboundView111.setViewModel(viewModelLUserGetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.securePic, securePicDrawable);
        }
        if ((dirtyFlags & 0x280L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, marketTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, marketMemo);
        }
        // Passes the negated lIsSpeed, so a null value reaches the adapter as true.
        if ((dirtyFlags & 0x2b8L) != 0) {

                com.normevo.box.data.adapter.MainBindingAdapterKt.bindSpeedBtnState(this.speed, viewModelMarketAndroidExtendInfoGet, boxingUnboxViewModelLIsSpeedGetValue2, false);
        }
        // Runs the included binding's pending work in this same pass, after its inputs were set
        // above.
        executeBindingsOn(mboundView111);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
