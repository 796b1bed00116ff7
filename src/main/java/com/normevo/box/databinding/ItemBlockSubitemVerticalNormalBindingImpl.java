/*
 * Binds one vertical list entry to a MarketInfo and a click listener, filling its title, icon,
 * rank, memo, tags, categories and size, and an action button whose state follows the app's extend
 * info. Setters and field-change callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later snapshots and clears those bits and recomputes only the
 * view groups whose bits are set. Bits 0x1 and 0x2 track the observable extend-info holder and the
 * value it holds, 0x4 the listener, 0x8 the view model and 0x10 a full refresh, while 0x20 to
 * 0x400 record which way each condition went.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemBlockSubitemVerticalNormalBindingImpl extends ItemBlockSubitemVerticalNormalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 of the bindings array receives the barrier by its id rather than by a binding
        // tag; the views in slots 0 to 11 are picked up from their tags during mapBindings.
        sViewsWithIds.put(R.id.secondLineBarrier, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView5;

    public ItemBlockSubitemVerticalNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 13 slots, indices 0 to 12, which the
        // three-argument constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemVerticalNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register, matching
        // registrations 0 and 1 made in executeBindings.
        super(bindingComponent, root, 2
            , (com.normevo.box.widget.DownloadProgressView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Each view's tag is cleared once the view has been captured, and setRootTag then
        // associates the root with this binding.
        this.btAndroid.setTag(null);
        this.category.setTag(null);
        this.icon.setTag(null);
        this.index.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.memo.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        this.tagLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone enables every top-level group
                // in executeBindings: each guard mask there includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones initial value, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the listener and 19 the view model; any other id returns false, so the
        // caller knows this layout does not use it.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.MarketInfo) variable);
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
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding about the listener change, then schedules the rebind
        // that applies bit 0x4.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 for the extend-info holder
        // and 1 for the value it holds. A true result tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAndroidExtendInfo, int fieldId) {
        // Only fieldId 0 marks the holder bit dirty; any other property id returns false and
        // leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAndroidExtendInfoGet, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a setter called while the
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.Integer viewModelRank = null;
        int viewModelRankSafeUnboxRankInteger = 0;
        java.util.List<com.normevo.box.data.bean.CategoryInfo> viewModelCategory = null;
        int viewModelCategorySize = 0;
        boolean viewModelCategorySizeNotInt0 = false;
        boolean isSdkViewModelTypeSdk = false;
        boolean viewModelTagEmpty = false;
        com.normevo.box.data.bean.WebInfo viewModelWeb = null;
        java.lang.String viewModelType = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelMemo = null;
        java.lang.String viewModelTitle = null;
        boolean separateLineViewVisibleIsSdkViewModelUrlNotNul = false;
        com.normevo.box.data.bean.MarketInfo viewModel = mViewModel;
        java.util.List<com.normevo.box.data.bean.MarketTag> viewModelTag = null;
        int viewModelTagSize = 0;
        boolean viewModelTagSizeInt0 = false;
        boolean memoViewVisibleViewModelTagSizeEqualsInt0 = false;
        boolean tagLayoutViewVisibleViewModelTagSizeGreaterThanInt0 = false;
        com.peldevia.apk.ApkExtendInfo androidExtendInfoGetViewModelAndroidExtendInfo = null;
        com.normevo.box.data.bean.AndroidInfo viewModelAndroid = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> androidExtendInfoViewModelAndroidExtendInfo = null;
        java.lang.String viewModelAndroidUrl = null;
        boolean viewModelAndroidUrlNotNul = false;
        java.lang.String stringValueOfRankInteger = null;
        int nameMaxlengthViewModelTypeEqualsSdk10 = 0;
        boolean indexTextViewVisibleViewModelRankGreaterThanInt0 = false;

        // 0x1b covers both extend-info bits, the view model and a full refresh; a change to the
        // listener alone (0x4) skips every read here.
        if ((dirtyFlags & 0x1bL) != 0) {
                // Scalar view-model fields are reread only when the model itself changed or
                // everything is invalid, so a change to the extend info alone leaves the text
                // views as they are.
                if ((dirtyFlags & 0x18L) != 0) {
                        // A null view model leaves every local at its default: rank unboxes to 0,
                        // sizes are 0 and type is not sdk. Index, tag layout and mboundView5 are
                        // then hidden and the memo is shown.
                        if (viewModel != null) {
                            // read viewModel.tag
                            viewModelTag = viewModel.getTag();
                            // read viewModel.category
                            viewModelCategory = viewModel.getCategory();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.rank
                            viewModelRank = viewModel.getRank();
                            // read viewModel.memo
                            viewModelMemo = viewModel.getMemo();
                            // read viewModel.icon
                            viewModelIcon = viewModel.getIcon();
                            // read viewModel.type
                            viewModelType = viewModel.getType();
                        }


                        if (viewModelTag != null) {
                            // read viewModel.tag.size()
                            viewModelTagSize = viewModelTag.size();
                        }
                        // read viewModel.tag == null
                        viewModelTagEmpty = androidx.databinding.ViewDataBinding.safeUnbox((viewModelTag) == null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rank)
                        viewModelRankSafeUnboxRankInteger = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRank);
                        // Records which way the memo condition will go: 0x400 when tag is null,
                        // 0x200 otherwise. Only the 0x200 case computes the size-zero test further
                        // down.
                        if((dirtyFlags & 0x18L) != 0) {
                            if(viewModelTagEmpty) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        if (viewModelCategory != null) {
                            // read viewModel.category.size()
                            viewModelCategorySize = viewModelCategory.size();
                        }
                        // The comparison is exact and case-sensitive. For example, type "sdk"
                        // gives a name max length of 10 and shows mboundView5, while "SDK" or null
                        // gives 15 and hides it.
                        if (viewModelType != null) {
                            // read viewModel.type.equals("sdk")
                            isSdkViewModelTypeSdk = viewModelType.equals("sdk");
                        }
                        if((dirtyFlags & 0x18L) != 0) {
                            if(isSdkViewModelTypeSdk) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.tag.size() > 0
                        tagLayoutViewVisibleViewModelTagSizeGreaterThanInt0 = (viewModelTagSize) > (0);
                        // read viewModel.rank > 0
                        indexTextViewVisibleViewModelRankGreaterThanInt0 = (viewModelRankSafeUnboxRankInteger) > (0);
                        // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rank))
                        stringValueOfRankInteger = java.lang.String.valueOf(viewModelRankSafeUnboxRankInteger);
                        // read viewModel.category.size() != 0
                        viewModelCategorySizeNotInt0 = (viewModelCategorySize) != (0);
                        // read viewModel.type.equals("sdk") ? 10 : 15
                        nameMaxlengthViewModelTypeEqualsSdk10 = (isSdkViewModelTypeSdk) ? (10) : (15);
                        // Category size only decides the separator line: with zero categories the
                        // line stays hidden whatever the download url is.
                        if((dirtyFlags & 0x18L) != 0) {
                            if(viewModelCategorySizeNotInt0) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
            }

                // web and android are reread on any 0x1b change, because the button binding needs
                // them even when only the extend info changed.
                if (viewModel != null) {
                    // read viewModel.web
                    viewModelWeb = viewModel.getWeb();
                    // read viewModel.android
                    viewModelAndroid = viewModel.getAndroid();
                }


                if (viewModelAndroid != null) {
                    // read viewModel.android.extendInfo
                    androidExtendInfoViewModelAndroidExtendInfo = viewModelAndroid.getExtendInfo();
                }
            // Registering slot 0 makes a later change on the holder call onFieldChange with
            // localFieldId 0. Passing null here drops any earlier registration, so a replaced view
            // model stops driving this binding.
            updateRegistration(0, androidExtendInfoViewModelAndroidExtendInfo);


                if (androidExtendInfoViewModelAndroidExtendInfo != null) {
                    // read viewModel.android.extendInfo.get()
                    androidExtendInfoGetViewModelAndroidExtendInfo = androidExtendInfoViewModelAndroidExtendInfo.get();
                }
            // Slot 1 watches the held ApkExtendInfo itself, so property changes inside it also
            // reach bindApkButton through bit 0x2.
            updateRegistration(1, androidExtendInfoGetViewModelAndroidExtendInfo);

                // The download url decides whether the size label is shown and, when categories
                // are non-empty, whether the separator line is shown.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModelAndroid != null) {
                            // read viewModel.android.url
                            viewModelAndroidUrl = viewModelAndroid.getUrl();
                        }
                        // read viewModel.android.url != null
                        viewModelAndroidUrlNotNul = (viewModelAndroidUrl) != (null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
                // read viewModel.tag.size() == 0
                viewModelTagSizeInt0 = (viewModelTagSize) == (0);
        }

        // Worked case: a null tag shows the memo; a tag list with 0 items shows it through the
        // 0x200 case; a tag list with 3 items shows the tag layout and hides the memo.
        if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.category.size() != 0 ? viewModel.android.url != null : false
                separateLineViewVisibleIsSdkViewModelUrlNotNul = ((viewModelCategorySizeNotInt0) ? (viewModelAndroidUrlNotNul) : (false));
                // read viewModel.tag == null ? true : viewModel.tag.size() == 0
                memoViewVisibleViewModelTagSizeEqualsInt0 = ((viewModelTagEmpty) ? (true) : (viewModelTagSizeInt0));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    // All model-driven adapters run together here; bindAppTags and bindAppSize
                    // receive the whole model rather than a single field.
                    com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppTags(this.category, viewModel, false, true);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelIcon);
                    // A rank of 5 shows the index text "5" and passes 5 to bindRankTextColor. A
                    // null rank still sets the text "0", but isShow receives false.
                    com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.index, indexTextViewVisibleViewModelRankGreaterThanInt0);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.index, stringValueOfRankInteger);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.bindRankTextColor(this.index, viewModelRank);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.line, separateLineViewVisibleIsSdkViewModelUrlNotNul);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView5, isSdkViewModelTypeSdk);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memo, viewModelMemo);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.memo, memoViewVisibleViewModelTagSizeEqualsInt0);
                    androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.name, nameMaxlengthViewModelTypeEqualsSdk10);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppSize(this.size, viewModel);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.size, viewModelAndroidUrlNotNul);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppTagsOnly(this.tagLayout, viewModelTag);
                    com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.tagLayout, tagLayoutViewVisibleViewModelTagSizeGreaterThanInt0);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener is attached to the button only on 0x4 or a full refresh, so a new view
            // model keeps the current listener.
            this.btAndroid.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The button is refreshed on any extend-info, model or full change, using the held
            // ApkExtendInfo and the web info read above.
            com.normevo.box.data.adapter.ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, androidExtendInfoGetViewModelAndroidExtendInfo, viewModelWeb);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // mboundView3 is hidden with a constant, so only the full-refresh bit ever touches
                // it.
                com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView3, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
