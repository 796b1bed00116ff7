/*
 * Binds one app search result row: it copies fields of an AppSearchResultDataItem's entity into
 * the icon, name, memo, tag, category and size views, decides which of them are visible, and
 * drives the download button from the entity's Android extend info. Setters and observer callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits and touches just the views whose inputs changed. The extend-info ObservableField and its
 * current value are watched as local fields 0 and 1, so a change to either refreshes only the
 * button, without redoing the text and visibility work.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemSearchResultAppBindingImpl extends ItemSearchResultAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id rather than by binding tag are listed here with their slot in the
        // bindings array; the barrier goes into slot 11, the last of the 12 slots that mapBindings
        // fills.
        sViewsWithIds.put(R.id.secondLineBarrier, 11);
    }
    /**
     * These are the root layout and two image views that have a binding slot but no named field in
     * the base class; the two images are only ever hidden, on a full rebind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView4;

    /**
     * Maps the inflated hierarchy under root into a 12-slot array, with index 0 holding the root
     * layout, then hands the array to the constructor below.
     */
    public ItemSearchResultAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemSearchResultAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching observer slot 0 (the extendInfo
        // ObservableField) and slot 1 (its value) used by updateRegistration in executeBindings;
        // each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (com.normevo.box.widget.DownloadProgressView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Mapping is finished, so the binding-tag markers on the mapped views are cleared.
        this.btAndroid.setTag(null);
        this.category.setTag(null);
        this.icon.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.memo.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        this.tagLayout.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // full pass; the field initializer has already run by this point, so its all-ones value is
        // overwritten with 0x10.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing it in; each guard around a view update in
     * executeBindings (0x14, 0x1b, 0x18, 0x10) includes that bit, so the next pass rewrites every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, whether it came from a setter, from an observer callback
     * or from invalidateAll, until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 12 goes to the click listener and 19 to the view model.
     * Any other id is ignored and false is returned, so the caller can tell this layout has no
     * such variable; a value of the wrong type makes the cast throw.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.search.AppSearchResultDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets 0x4, which only the guard around btAndroid.setOnClickListener
     * tests, so replacing the listener rebinds no other view.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets 0x8, which falls inside the 0x1b and 0x18 guards, so a new model rereads the whole
     * entity and rewrites every data-driven view. With a null model every read stays null: texts
     * are set to null, and of the data-driven visibilities only memo stays shown.
     */
    public void setViewModel(@Nullable com.normevo.box.data.bean.search.AppSearchResultDataItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Callbacks arrive tagged with the slot id that was given to updateRegistration: 0 for the
     * ObservableField, 1 for its current ApkExtendInfo. Returning true makes the base class
     * schedule a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntityAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelEntityAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change report with field id 0 marks 0x1; any other field id returns false, so no
     * rebind follows.
     */
    private boolean onChangeViewModelEntityAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelEntityAndroidExtendInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule applies to the ApkExtendInfo value itself, which marks 0x2. Both 0x1 and 0x2
     * appear only in the 0x1b guard, so they refresh the download button and leave the text and
     * visibility bindings untouched.
     */
    private boolean onChangeViewModelEntityAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelEntityAndroidExtendInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives while views are being
     * updated sets fresh bits and is applied on the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works with one listener and one
        // view model even if a setter runs meanwhile.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.search.AppSearchResultDataItem viewModel = mViewModel;
        com.normevo.box.data.bean.MarketInfo viewModelEntity = null;
        java.lang.String viewModelEntityMemo = null;
        java.util.List<com.normevo.box.data.bean.MarketTag> viewModelEntityTag = null;
        java.util.List<com.normevo.box.data.bean.CategoryInfo> viewModelEntityCategory = null;
        java.lang.String viewModelEntityTitle = null;
        java.lang.String viewModelEntityIcon = null;
        boolean viewModelEntityTagJavaLangObjectNull = false;
        int viewModelEntityTagSize = 0;
        int viewModelEntityCategorySize = 0;
        boolean viewModelEntityTagSizeInt0 = false;
        boolean viewModelEntityCategorySizeInt0 = false;
        com.normevo.box.data.bean.WebInfo viewModelEntityWeb = null;
        com.normevo.box.data.bean.AndroidInfo viewModelEntityAndroid = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelEntityAndroidExtendInfo = null;
        com.peldevia.apk.ApkExtendInfo viewModelEntityAndroidExtendInfoGet = null;
        java.lang.String viewModelEntityAndroidUrl = null;
        boolean viewModelEntityAndroidUrlJavaLangObjectNull = false;
        boolean viewModelEntityTagSizeInt01 = false;
        boolean viewModelEntityTagJavaLangObjectNullBooleanTrueViewModelEntityTagSizeInt0 = false;
        boolean viewModelEntityCategorySizeInt0ViewModelEntityAndroidUrlJavaLangObjectNullBooleanFalse = false;

        // Entered for any change that can affect the button or the row data; the entity is read
        // first because both the 0x18 work and the extend-info registrations below depend on it.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.getEntity();
                }

                // Text, tag and category reads happen only for a new view model or a full rebind,
                // never for an extend-info change alone.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModelEntity != null) {
                            // read viewModel.entity.memo
                            viewModelEntityMemo = viewModelEntity.getMemo();
                            // read viewModel.entity.tag
                            viewModelEntityTag = viewModelEntity.getTag();
                            // read viewModel.entity.category
                            viewModelEntityCategory = viewModelEntity.getCategory();
                            // read viewModel.entity.title
                            viewModelEntityTitle = viewModelEntity.getTitle();
                            // read viewModel.entity.icon
                            viewModelEntityIcon = viewModelEntity.getIcon();
                        }

                        // read viewModel.entity.tag == null
                        viewModelEntityTagJavaLangObjectNull = viewModelEntityTag == null;
                        // Bits 0x40 and 0x20 exist only inside this pass and record whether the
                        // tag list is null; 0x20 then lets the size-equals-zero test run only for
                        // a non-null list.
                        if((dirtyFlags & 0x18L) != 0) {
                            if(viewModelEntityTagJavaLangObjectNull) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        if (viewModelEntityTag != null) {
                            // read viewModel.entity.tag.size()
                            viewModelEntityTagSize = viewModelEntityTag.size();
                        }
                        if (viewModelEntityCategory != null) {
                            // read viewModel.entity.category.size()
                            viewModelEntityCategorySize = viewModelEntityCategory.size();
                        }

                        // read viewModel.entity.tag.size() > 0
                        viewModelEntityTagSizeInt0 = viewModelEntityTagSize > 0;
                        // read viewModel.entity.category.size() != 0
                        viewModelEntityCategorySizeInt0 = viewModelEntityCategorySize != 0;
                        // Bits 0x100 and 0x80 likewise record whether the category list is
                        // non-empty; a null category list has size 0, so it counts as empty.
                        if((dirtyFlags & 0x18L) != 0) {
                            if(viewModelEntityCategorySizeInt0) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                }

                // web and android are read on every 0x1b pass, because the button needs web and
                // the observer registrations need android.
                if (viewModelEntity != null) {
                    // read viewModel.entity.web
                    viewModelEntityWeb = viewModelEntity.getWeb();
                    // read viewModel.entity.android
                    viewModelEntityAndroid = viewModelEntity.getAndroid();
                }
                if (viewModelEntityAndroid != null) {
                    // read viewModel.entity.android.extendInfo
                    viewModelEntityAndroidExtendInfo = viewModelEntityAndroid.getExtendInfo();
                }
                // Re-registering slot 0 on each pass moves the observer to the current
                // ObservableField; when the entity has no Android info, null is passed and slot 0
                // watches nothing.
                updateRegistration(0, viewModelEntityAndroidExtendInfo);

                if (viewModelEntityAndroidExtendInfo != null) {
                    // read viewModel.entity.android.extendInfo.get()
                    viewModelEntityAndroidExtendInfoGet = viewModelEntityAndroidExtendInfo.get();
                }
                // Slot 1 watches whatever value the field holds right now, so both a replaced
                // value (slot 0 fires) and a change reported by the value itself (slot 1 fires)
                // lead back to this pass.
                updateRegistration(1, viewModelEntityAndroidExtendInfoGet);

                // The Android url matters only for visibility: size shows when the url is
                // non-null, and line shows when it is non-null and there is at least one category.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModelEntityAndroid != null) {
                            // read viewModel.entity.android.url
                            viewModelEntityAndroidUrl = viewModelEntityAndroid.getUrl();
                        }
                        // read viewModel.entity.android.url != null
                        viewModelEntityAndroidUrlJavaLangObjectNull = viewModelEntityAndroidUrl != null;
                }
        }
        // Reached only when the tag list is non-null, because 0x20 was set above only in that
        // case.
        if ((dirtyFlags & 0x20L) != 0) {
                // read viewModel.entity.tag.size() == 0
                viewModelEntityTagSizeInt01 = viewModelEntityTagSize == 0;
        }
        // memo shows when there are no tags: a null list yields true directly, otherwise an empty
        // list does. Three tags give false, hiding memo, while tagLayout (which needs size > 0) is
        // shown. For line, two categories and a null url give false; with no categories the url is
        // not consulted at all.
        if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.entity.tag == null ? true : viewModel.entity.tag.size() == 0
                viewModelEntityTagJavaLangObjectNullBooleanTrueViewModelEntityTagSizeInt0 = ((viewModelEntityTagJavaLangObjectNull) ? (true) : (viewModelEntityTagSizeInt01));
                // read viewModel.entity.category.size() != 0 ? viewModel.entity.android.url != null : false
                viewModelEntityCategorySizeInt0ViewModelEntityAndroidUrlJavaLangObjectNullBooleanFalse = ((viewModelEntityCategorySizeInt0) ? (viewModelEntityAndroidUrlJavaLangObjectNull) : (false));
        }
        // Runs for a new listener or a full rebind; a null listener is passed on as it is.
        if ((dirtyFlags & 0x14L) != 0) {
            this.btAndroid.setOnClickListener(onClickListener);
        }
        // The button is rebound on extend-info changes as well as on a new model, using the extend
        // info and web info read in this pass, either of which may be null.
        if ((dirtyFlags & 0x1bL) != 0) {
            com.normevo.box.data.adapter.ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, viewModelEntityAndroidExtendInfoGet, viewModelEntityWeb);
        }
        // All content and visibility bindings share the 0x18 guard. The category and size adapters
        // receive the whole entity, while tagLayout receives just the tag list.
        if ((dirtyFlags & 0x18L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppTags(this.category, viewModelEntity, false, true);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelEntityIcon);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.line, viewModelEntityCategorySizeInt0ViewModelEntityAndroidUrlJavaLangObjectNullBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memo, viewModelEntityMemo);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.memo, viewModelEntityTagJavaLangObjectNullBooleanTrueViewModelEntityTagSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelEntityTitle);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppSize(this.size, viewModelEntity);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.size, viewModelEntityAndroidUrlJavaLangObjectNull);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAppTagsOnly(this.tagLayout, viewModelEntityTag);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.tagLayout, viewModelEntityTagSizeInt0);
        }
        // A constant false is passed only on a full rebind, so both image views stay hidden; no
        // variable affects them.
        if ((dirtyFlags & 0x10L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView2, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView4, false);
        }
    }
    // dirty flags: 0x1 extendInfo field, 0x2 extendInfo value, 0x4 onClickListener, 0x8 viewModel, 0x10 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
