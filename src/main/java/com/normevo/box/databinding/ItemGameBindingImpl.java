/*
 * Binds one MarketInfo entry to the item_game views and keeps the download button in step with the
 * entry's observable extend info. Setters and observable callbacks only OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits in
 * one step, then refreshes just the views whose inputs changed. Bit 0x1 marks the extendInfo
 * field, 0x2 its current value, 0x4 the click listener, 0x8 the view model and 0x10 a full
 * invalidation. Masks such as 0x14, 0x18 and 0x1b include 0x10, so a full invalidation refreshes
 * everything.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.data.adapter.ApkButtonBindingAdapterKt;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.MarketTag;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

public class ItemGameBindingImpl extends ItemGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // secondLineBarrier is mapped by id into slot 12 of the 13-slot bindings array; the other
        // views fill slots 0 to 11.
        sViewsWithIds.put(R.id.secondLineBarrier, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final ImageView mboundView5;

    public ItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count because executeBindings registers observers in slots 0
        // and 1. Indices follow the slots fixed by mapBindings: for example, slot 6 is btAndroid,
        // slot 4 is name and slot 11 is memo.
        super(bindingComponent, root, 2, (DownloadProgressView) bindings[6], (TextView) bindings[7],
                (QMUIRadiusImageView) bindings[2], (TextView) bindings[1], (View) bindings[8], (TextView) bindings[11],
                (TextView) bindings[4], (Barrier) bindings[12], (TextView) bindings[9], (LinearLayout) bindings[10]);
        // Each mapped view's tag is cleared once the view has been placed in bindings.
        this.btAndroid.setTag(null);
        this.category.setTag(null);
        this.icon.setTag(null);
        this.index.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.memo.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        this.tagLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: 0x10 alone is enough, because every
            // mask tested in executeBindings except the extend-info bits includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 and 19 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (19 == variableId) {
            setViewModel((MarketInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Bit 0x4 re-runs only the setOnClickListener step in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 re-reads every view-model property and re-runs all view-model bindings,
            // including the download button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the extendInfo
        // ObservableField and 1 is the ApkExtendInfo it currently holds. A true return reports
        // that the bindings are stale.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAndroidExtendInfo((ObservableField<ApkExtendInfo>) object, fieldId);
            case 1:
                return onChangeViewModelAndroidExtendInfoGet((ApkExtendInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAndroidExtendInfo(ObservableField<ApkExtendInfo> ViewModelAndroidExtendInfo, int fieldId) {
        // fieldId 0 means the whole object changed; any narrower property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfoGet(ApkExtendInfo ViewModelAndroidExtendInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a change arriving while bindings run sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        MarketInfo viewModel = mViewModel;
        List<MarketTag> viewModelTag = null;
        String viewModelTitle = null;
        Integer viewModelRank = null;
        String viewModelMemo = null;
        String viewModelIcon = null;
        String viewModelRankStringValueOf = null;
        WebInfo viewModelWeb = null;
        ApkExtendInfo viewModelAndroidExtendInfoGet = null;
        int viewModelTagSize = 0;
        boolean viewModelTagIsNull = false;
        boolean viewModelTypeEqualsSdk = false;
        boolean viewModelTagSizeAboveZero = false;
        boolean viewModelCategoryNotEmpty = false;
        boolean viewModelAndroidUrlNotNull = false;
        boolean viewModelRankAboveZero = false;
        int nameMaxLength = 0;

        // 0x1b: extend info, view model or full rebind changed
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x18: view model or full rebind changed
            if ((dirtyFlags & 0x18L) != 0) {
                List<CategoryInfo> viewModelCategory = null;
                String viewModelType = null;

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
                viewModelTagIsNull = viewModelTag == null;

                // read viewModel.rank.intValue()
                int viewModelRankInt = ViewDataBinding.safeUnbox(viewModelRank);
                // Tells a null tag list from an empty one. A null list sets derived bit 0x400, and
                // a non-null list sets 0x200, which the memo visibility below reads.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelTagIsNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.category.size()
                int viewModelCategorySize = viewModelCategory != null ? viewModelCategory.size() : 0;
                if (viewModelType != null) {
                    // read viewModel.type.equals("sdk")
                    viewModelTypeEqualsSdk = viewModelType.equals("sdk");
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= viewModelTypeEqualsSdk ? 0x100L : 0x80L;
                }
                viewModelTagSizeAboveZero = viewModelTagSize > 0;
                // safeUnbox turns a null rank into 0, so a missing rank hides index and its text
                // becomes "0"; a rank of 3 shows "3".
                viewModelRankAboveZero = viewModelRankInt > 0;
                // read String.valueOf(viewModel.rank)
                viewModelRankStringValueOf = String.valueOf(viewModelRankInt);
                viewModelCategoryNotEmpty = viewModelCategorySize != 0;
                // Names are capped at 10 characters for type "sdk" and 15 otherwise; a null type
                // counts as not sdk.
                nameMaxLength = viewModelTypeEqualsSdk ? 10 : 15;
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= viewModelCategoryNotEmpty ? 0x40L : 0x20L;
                }
            }

            // The web and android reads sit outside the 0x18 block, so an extend-info change alone
            // (bit 0x1 or 0x2) still refreshes the download button's inputs.
            AndroidInfo viewModelAndroid = null;
            if (viewModel != null) {
                // read viewModel.web
                viewModelWeb = viewModel.getWeb();
                // read viewModel.android
                viewModelAndroid = viewModel.getAndroid();
            }

            ObservableField<ApkExtendInfo> viewModelAndroidExtendInfo = null;
            if (viewModelAndroid != null) {
                // read viewModel.android.extendInfo
                viewModelAndroidExtendInfo = viewModelAndroid.getExtendInfo();
            }
            // Slot 0 follows whichever extendInfo field the current view model holds, so changes
            // to that field reach onFieldChange case 0.
            updateRegistration(0, viewModelAndroidExtendInfo);

            if (viewModelAndroidExtendInfo != null) {
                // read viewModel.android.extendInfo.get()
                viewModelAndroidExtendInfoGet = viewModelAndroidExtendInfo.get();
            }
            // Slot 1 follows the value held by the field, so a change reported by that
            // ApkExtendInfo itself sets bit 0x2.
            updateRegistration(1, viewModelAndroidExtendInfoGet);

            // The url check runs only on view-model or full rebinds, since the size and line views
            // that use it are refreshed only then.
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.android.url != null
                viewModelAndroidUrlNotNull = (viewModelAndroid != null ? viewModelAndroid.getUrl() : null) != null;
            }
        }

        long viewModelChanged = dirtyFlags & 0x18L;
        // Operator precedence makes this (changed && category not empty) ? url present : false.
        // For example, two categories and a non-null android url show the line, while an empty or
        // null category hides it.
        boolean showLine = viewModelChanged != 0 && viewModelCategoryNotEmpty ? viewModelAndroidUrlNotNull : false;
        // the memo is shown when there are no tags
        boolean showMemo = (dirtyFlags & 0x200L) != 0 && viewModelTagSize == 0;
        // The memo shows when the tag list is null or empty. A null list sets it true here, an
        // empty list passes the 0x200 test above with size 0, and three tags leave it false.
        // Without a view-model change it is false, but memo is not rebound then.
        if (viewModelChanged != 0) {
            if (viewModelTagIsNull) {
                showMemo = true;
            }
        } else {
            showMemo = false;
        }

        // Runs on a new listener (0x4) or a full invalidation (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            this.btAndroid.setOnClickListener(onClickListener);
        }
        // Any of bits 0x1, 0x2, 0x8 or 0x10 rebinds the download button with the latest extend
        // info and web info, either of which may be null.
        if ((dirtyFlags & 0x1bL) != 0) {
            ApkButtonBindingAdapterKt.bindApkButton(this.btAndroid, viewModelAndroidExtendInfoGet, viewModelWeb);
        }
        if (viewModelChanged != 0) {
            // bindAppTags and bindAppSize get the whole view model, possibly null. The other
            // adapters get the values read above, which stay null, 0 or false when the view model
            // is null.
            MainBindingAdapterKt.bindAppTags(this.category, viewModel, false, true);
            MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelIcon);
            MainBindingAdapterKt.isShow(this.index, viewModelRankAboveZero);
            TextViewBindingAdapter.setText(this.index, viewModelRankStringValueOf);
            MainBindingAdapterKt.bindRankTextColor(this.index, viewModelRank);
            MainBindingAdapterKt.isShow(this.line, showLine);
            MainBindingAdapterKt.isShow(this.mboundView5, viewModelTypeEqualsSdk);
            TextViewBindingAdapter.setText(this.memo, viewModelMemo);
            MainBindingAdapterKt.isShow(this.memo, showMemo);
            TextViewBindingAdapter.setMaxLength(this.name, nameMaxLength);
            TextViewBindingAdapter.setText(this.name, viewModelTitle);
            MainBindingAdapterKt.bindAppSize(this.size, viewModel);
            MainBindingAdapterKt.isShow(this.size, viewModelAndroidUrlNotNull);
            MainBindingAdapterKt.bindAppTagsOnly(this.tagLayout, viewModelTag);
            MainBindingAdapterKt.isShow(this.tagLayout, viewModelTagSizeAboveZero);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // mboundView3 is always hidden with a constant, so it only needs setting on a full
            // invalidation.
            MainBindingAdapterKt.isShow(this.mboundView3, false);
        }
    }
}
