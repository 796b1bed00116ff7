/*
 * Binds a CategoryInfo to a single text view inside a frame, showing the title and reflecting the
 * model's isSelected flag through text colour and the enabled state. setViewModel and the
 * isSelected observer only set bits in mDirtyFlags and request a rebind, and executeBindings
 * snapshots those bits and updates the view. Bit 0x1 stands for isSelected, 0x2 for the model and
 * 0x4 for a full refresh, while 0x8 or 0x10 record which colour case was taken.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; both views come from binding tags into a two-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for the isSelected registration.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 is enough for a full bind, because both update masks, 0x7
                // and 0x6, include it.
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
        // Only variable id 19 is accepted; other ids return false.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.CategoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.CategoryInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // A fieldId of 0 is the only change that marks isSelected dirty; any other returns false,
        // so no rebind is requested.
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
            mDirtyFlags = 0;
        }
        boolean viewModelIsSelectedGet = false;
        int mboundView1ViewModelIsSelectedGetBooleantrueR_colorWhiteR_colorText_category = 0;
        java.lang.String viewModelTitle = null;
        com.normevo.box.data.bean.CategoryInfo viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsSelectedGetBooleanfalse = false;

        // Selection-dependent values are recomputed on any of the three bits, because a new model
        // may carry a different isSelected holder.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
            // Re-registering slot 0 moves the observer to the current holder. With a null model or
            // holder the slot is cleared and the item renders as unselected.
            updateRegistration(0, viewModelIsSelected);


                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
                // Example: isSelected true gives white text and setEnabled(false); false, or a
                // missing holder, gives text_category colour and an enabled view.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsSelectedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


            // read viewModel.isSelected.get() ? @color/white : @color/text_category
            mboundView1ViewModelIsSelectedGetBooleantrueR_colorWhiteR_colorText_category = ViewDataBinding.getColorFromResource(mboundView1, ((viewModelIsSelectedGet) ? (R.color.white) : (R.color.text_category)));
            // read !viewModel.isSelected.get()
            viewModelIsSelectedGetBooleanfalse = !viewModelIsSelectedGet;
                // The title is read only when the model or everything changed, so toggling the
                // selection alone leaves the text as it is.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setEnabled(viewModelIsSelectedGetBooleanfalse);
            this.mboundView1.setTextColor(mboundView1ViewModelIsSelectedGetBooleantrueR_colorWhiteR_colorText_category);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
