/*
 * Concrete binding for a selectable app tile. It maps four views, shows a MarketInfo's icon and
 * title, and reflects the entry's checked ObservableBoolean in the state icon and a colour filter
 * on the cover. Only checked is watched: executeBindings registers it as local field 0. Toggling
 * it reaches onFieldChange, which sets bit 0x1 and returns true so the base class requests a
 * rebind. Bits are 0x1 for checked, 0x2 for the MarketInfo and 0x4 for full invalidation. Icon and
 * title refresh on 0x6; the checked-driven views refresh on 0x7.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemSplashAppBindingImpl extends ItemSplashAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemSplashAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four views at indexes 0 to 3. There are no included layouts and
        // no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSplashAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the checked observable.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.cover.setTag(null);
        this.ivState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x7 masks, so every view is refreshed on the
                // next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 19 is the viewModel. Other ids return false.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.MarketInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the entry bit. The checked bit is not needed, because 0x2 is already
            // inside the 0x7 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // Only field id 0, the whole-value notification an ObservableBoolean sends, marks checked
        // as changed. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a toggle that arrives mid-pass triggers
            // another rebind.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        java.lang.String viewModelIcon = null;
        boolean viewModelCheckedGet = false;
        com.normevo.box.data.bean.MarketInfo viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        android.graphics.drawable.Drawable ivStateAndroidDrawableIcAppCheckedIvStateAndroidDrawableIcAppUnchecked = null;

        // A change to checked, a new entry or an invalidation all re-read checked, because a new
        // entry can bring a different observable.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                // Moves the listener in slot 0 to the current checked observable and drops any
                // earlier one, so a replaced entry no longer triggers rebinds. Null simply
                // unregisters.
                updateRegistration(0, viewModelChecked);


                // A null entry or a null checked counts as unchecked.
                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read viewModel.checked.get() ? @drawable/ic_app_checked : @drawable/ic_app_unchecked
            ivStateAndroidDrawableIcAppCheckedIvStateAndroidDrawableIcAppUnchecked = viewModelCheckedGet ? (getDrawableFromResource(ivState, R.drawable.ic_app_checked)) : (getDrawableFromResource(ivState, R.drawable.ic_app_unchecked));
        }
        // Icon and title are read only when the entry changes or everything is invalidated.
        // Toggling checked does not reload the cover image.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.cover, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both the cover's colour filter and the state icon follow checked: ic_app_checked
            // when true, ic_app_unchecked when false.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSelectColorFilter(this.cover, viewModelCheckedGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivState, ivStateAndroidDrawableIcAppCheckedIvStateAndroidDrawableIcAppUnchecked);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.checked.get() ? @drawable/ic_app_checked : @drawable/ic_app_unchecked
        flag 4 (0x10L): viewModel.checked.get() ? @drawable/ic_app_checked : @drawable/ic_app_unchecked
    flag mapping end*/
}
