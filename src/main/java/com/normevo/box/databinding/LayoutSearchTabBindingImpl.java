/*
 * Fills a search tab from a Facet and a LiveData holding the selected item. The title and a
 * formatted search count come from the Facet, and the title colour is primary when the LiveData's
 * value is that same Facet object and secondary otherwise. Dirty bits 0x1 (selection), 0x2 (Facet)
 * and 0x4 (full refresh) are set by the setters, by the LiveData observer through onFieldChange,
 * and by invalidateAll. executeBindings takes the mask under the lock and updates only the views
 * whose inputs changed.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.data.bean.search.Facet;
import com.normevo.funbox.R;

public class LayoutSearchTabBindingImpl extends LayoutSearchTabBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutSearchTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: 0 is the root, 1 the title TextView passed up as name, 2 the count
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutSearchTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is used for the selectTag LiveData registration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x7 masks, so the first pass sets the title,
                // count and colour.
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
        // 19 is viewModel and 16 is selectTag; any other id returns false.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.search.Facet) variable);
        }
        else if (16 == variableId) {
            setSelectTag((androidx.lifecycle.MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.search.Facet ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSelectTag(@Nullable androidx.lifecycle.MutableLiveData SelectTag) {
        // Registering in slot 0 replaces any LiveData observed there, so later value changes on
        // the new LiveData reach onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData) SelectTag);
        this.mSelectTag = SelectTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectTag((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectTag(androidx.lifecycle.MutableLiveData SelectTag, int fieldId) {
        // A LiveData value change arrives as fieldId 0; returning true makes the base class
        // request a rebind.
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
        java.lang.String viewModelTitle = null;
        int viewModelGetSearchCount = 0;
        boolean viewModelIsSelected = false;
        int nameTextColor = 0;
        Facet viewModel = mViewModel;
        java.lang.Object selectTagGetValue = null;
        MutableLiveData selectTag = mSelectTag;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null Facet the title stays null and the count stays 0.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.searchCount
                        viewModelGetSearchCount = viewModel.getSearchCount();
                    }
            }

                    if (selectTag != null) {
                        // read selectTag.getValue()
                        selectTagGetValue = selectTag.getValue();
                    }

                    // read (viewModel) == (selectTag.getValue())
                    viewModelIsSelected = (viewModel) == (selectTagGetValue);
                // Records the outcome only in the local mask copy: 0x10 for selected, 0x8 for not
                // selected.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelIsSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // Both inputs feed the colour, so it is recomputed when any of the three bits
                    // is set.
                    nameTextColor = viewModelIsSelected ?
                            getColorFromResource(name, R.color.text_color_primary) :
                            getColorFromResource(name, R.color.text_color_second);
        }
        // Example: a selection change alone gives mask 0x1, and 0x1 & 0x6 = 0, so the title and
        // count are left as they are while the colour below is still updated.
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindFormatCount(this.mboundView2, viewModelGetSearchCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.name.setTextColor(nameTextColor);
        }
    }

    /* flag mapping
        flag 0 (0x1L): selectTag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): (viewModel) == (selectTag.getValue()) is false
        flag 4 (0x10L): (viewModel) == (selectTag.getValue()) is true
    flag mapping end*/
}
