/*
 * Connects a fragment layout to three bound values: an ApplicationFragment component, a click
 * listener and an ApplicationViewModel. The setters and observed-field callbacks set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of the bits and clears
 * them. It reads only the value chains whose bits are set, re-registers observers on the LiveData
 * and observable objects it reaches, then updates the views. An included common header binding
 * gets the view model and listener, and it is invalidated, checked and executed together with this
 * binding.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentApplicationBindingImpl extends FragmentApplicationBinding {

    /**
     * Places one include, layout_common_header, inside slot 0 at slot 6. With views 1–5 from the
     * layout and the id views 7–9, this accounts for all 10 slots that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The icon, tabLayout and viewPager ids map to slots 7–9. They are only kept as references and
     * executeBindings never binds values to them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"},
            new int[] {6},
            new int[] {com.normevo.funbox.R.layout.layout_common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevo.funbox.R.id.icon, 7);
        sViewsWithIds.put(com.normevo.funbox.R.id.tabLayout, 8);
        sViewsWithIds.put(com.normevo.funbox.R.id.viewPager, 9);
    }
    // views
    @Nullable
    public final LayoutCommonHeaderBinding mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView01;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    public OnClickListenerImpl mComponentOnClickShowDownloadingGameAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 10-slot array, and the other constructor casts
     * that array into fields.
     */
    public FragmentApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches observer slots 0–3, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[9]
            );
        this.category.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (LayoutCommonHeaderBinding) bindings[6];
        // Registers the header as a child binding. It must be assigned before invalidateAll below,
        // because invalidateAll dereferences mboundView0.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with every branch of executeBindings enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so a full invalidation
                // reruns every read and every view update.
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included header also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.application.ApplicationFragment) variable);
        }
        else if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.application.ApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.home.application.ApplicationFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.home.application.ApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSecondApp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMarketAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 2 :
                return onChangeViewModelMarketAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelLSelectTabCategoryList((androidx.lifecycle.MutableLiveData<java.util.List<com.normevo.box.data.bean.CategoryInfo>>) object, fieldId);
        }
        return false;
    }
    /**
     * Any value change of the showSecondApp LiveData (fieldId 0) sets 0x1, which only mask 0x141
     * reacts to.
     */
    private boolean onChangeViewModelShowSecondApp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSecondApp, int fieldId) {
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
    /**
     * fieldId 0 sets 0x2 and fieldId 1 sets 0x80. Bit 0x80 is in 0x1c6 but not in 0x146, so it
     * refreshes the desc text but does not rerun the rest-time and progress adapters.
     */
    private boolean onChangeViewModelMarketAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelMarketAndroidExtendInfoGet, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 1:
        {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Setting a new value into the extendInfo ObservableField sets 0x4.
     */
    private boolean onChangeViewModelMarketAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelMarketAndroidExtendInfo, int fieldId) {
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
    /**
     * A new category list value sets 0x8, which feeds mask 0x158.
     */
    private boolean onChangeViewModelLSelectTabCategoryList(androidx.lifecycle.MutableLiveData<java.util.List<com.normevo.box.data.bean.CategoryInfo>> ViewModelLSelectTabCategoryList, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during the
        // bind sets bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowDownloadValue = false;
        com.peldevia.apk.ApkExtendInfo viewModelMarketAndroidExtendInfoGet = null;
        com.normevo.box.module.home.application.ApplicationFragment component = mComponent;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String viewModelMarketTitlePrefixviewModelMarketAndroidExtendInfoGetApkStatedownloadedCom = null;
        com.normevo.box.data.bean.MarketInfo viewModelMarket = null;
        com.normevo.box.module.home.homepage.HomePageViewModel.OnCategoryClickListener componentOnCategoryClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowSecondApp = null;
        boolean viewModelMarketAndroidExtendInfoGetApkStateDownloaded = false;
        com.normevo.box.module.home.application.ApplicationViewModel viewModel = mViewModel;
        com.peldevia.apk.ApkExtendInfo.ApkState androidExtendInfo$ApkState = null;
        java.lang.String viewModelMarketTitle = null;
        com.normevo.box.data.bean.AndroidInfo androidExtendInfoGet = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelMarketAndroidExtendInfo = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.normevo.box.data.bean.CategoryInfo>> viewModelLSelectTabCategoryList = null;
        java.util.List<com.normevo.box.data.bean.CategoryInfo> viewModelLSelectTabCategoryListGet = null;
        OnClickListenerImpl componentOnClickShowDownloadingGameAndroidViewViewOnClickListenerValue = null;

        // The category listener is read on list changes as well as on component changes, because
        // bindCategoryList needs both values.
        if ((dirtyFlags & 0x158L) != 0) {



                if (component != null) {
                    // read component.mOnCategoryClickListener
                    componentOnCategoryClickListener = component.getMOnCategoryClickListener();
                }
        }
        if ((dirtyFlags & 0x110L) != 0) {



                if (component != null) {
                    // read component::onClickShowDownloadingGame
                    componentOnClickShowDownloadingGameAndroidViewViewOnClickListenerValue = (((mComponentOnClickShowDownloadingGameAndroidViewViewOnClickListener == null) ? (mComponentOnClickShowDownloadingGameAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickShowDownloadingGameAndroidViewViewOnClickListener).setValue(component));
                }
        }
        // 0x1df covers every bit except 0x20, so a change to the click listener alone skips all
        // view model reads.
        if ((dirtyFlags & 0x1dfL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSecondApp
                        viewModelShowSecondApp = viewModel.getShowSecondApp();
                    }
                // Points slot 0 at the current LiveData, so a later value change comes back
                // through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelShowSecondApp);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showSecondApp.getValue())
                    viewModelShowDownloadValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSecondApp != null ? viewModelShowSecondApp.getValue() : null);
            }
            if ((dirtyFlags & 0x1c6L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.market
                        viewModelMarket = viewModel.getMarket();
                    }


                    if (viewModelMarket != null) {
                        // read viewModel.market.title
                        viewModelMarketTitle = viewModelMarket.getTitle();
                        // read viewModel.market.android
                        androidExtendInfoGet = viewModelMarket.getAndroid();
                    }


                    if (androidExtendInfoGet != null) {
                        // read viewModel.market.android.extendInfo
                        viewModelMarketAndroidExtendInfo = androidExtendInfoGet.getExtendInfo();
                    }

                // Slot 2 watches the ObservableField and slot 1 watches its current value.
                // Replacing the value (0x4) and changes inside it (0x2, 0x80) both trigger a
                // rebind.
                updateRegistration(2, viewModelMarketAndroidExtendInfo);


                    if (viewModelMarketAndroidExtendInfo != null) {
                        // read viewModel.market.android.extendInfo.get()
                        viewModelMarketAndroidExtendInfoGet = viewModelMarketAndroidExtendInfo.get();
                    }
                updateRegistration(1, viewModelMarketAndroidExtendInfoGet);


                    if (viewModelMarketAndroidExtendInfoGet != null) {
                        // read viewModel.market.android.extendInfo.get().apkState
                        androidExtendInfo$ApkState = viewModelMarketAndroidExtendInfoGet.getApkState();
                    }


                    // read (viewModel.market.android.extendInfo.get().apkState) == (com.peldevia.apk.ApkExtendInfo.ApkState.downloaded)
                    viewModelMarketAndroidExtendInfoGetApkStateDownloaded = ((androidExtendInfo$ApkState) == (com.peldevia.apk.ApkExtendInfo.ApkState.downloaded));
                // Records only in the local copy which branch was taken: 0x400 for downloaded,
                // 0x200 otherwise.
                if((dirtyFlags & 0x1c6L) != 0) {
                    if(viewModelMarketAndroidExtendInfoGetApkStateDownloaded) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (viewModel.market.title) + (((viewModel.market.android.extendInfo.get().apkState) == (com.peldevia.apk.ApkExtendInfo.ApkState.downloaded) ? "下载完成" : "正在下载"))
                    viewModelMarketTitlePrefixviewModelMarketAndroidExtendInfoGetApkStatedownloadedCom = (viewModelMarketTitle) + ((viewModelMarketAndroidExtendInfoGetApkStateDownloaded) ? ("下载完成") : ("正在下载"));
            }
            if ((dirtyFlags & 0x158L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.lSelectTabCategoryList
                        viewModelLSelectTabCategoryList = viewModel.getLSelectTabCategoryList();
                    }
                // Slot 3 observes the category list LiveData. Its current value, which may be
                // null, goes to bindCategoryList.
                updateLiveDataRegistration(3, viewModelLSelectTabCategoryList);


                    if (viewModelLSelectTabCategoryList != null) {
                        // read viewModel.lSelectTabCategoryList.getValue()
                        viewModelLSelectTabCategoryListGet = viewModelLSelectTabCategoryList.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x158L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCategoryList(this.category, viewModelLSelectTabCategoryListGet, componentOnCategoryClickListener);
        }
        if ((dirtyFlags & 0x1c6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelMarketTitlePrefixviewModelMarketAndroidExtendInfoGetApkStatedownloadedCom);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Pushes the view model into the header before that header's own bindings run at the
            // end.
            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView1.setOnClickListener(componentOnClickShowDownloadingGameAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView1, viewModelShowDownloadValue);
        }
        if ((dirtyFlags & 0x146L) != 0) {

            // Both adapters get the current ApkExtendInfo, which is null when any link of
            // viewModel.market.android.extendInfo is missing.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindExpectedRestTime(this.mboundView4, viewModelMarketAndroidExtendInfoGet, null, true);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindDownloadProgress(this.progress, viewModelMarketAndroidExtendInfoGet);
        }
        // Runs the header's pending bindings in the same pass, after the new values were pushed
        // into it.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.home.application.ApplicationFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.home.application.ApplicationFragment value) {
            this.value = value;
            // Returns itself only when a component is present, which lets the caller use null to
            // mean no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShowDownloadingGame(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
