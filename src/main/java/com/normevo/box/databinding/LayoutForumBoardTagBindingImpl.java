/*
 * Binds one ForumBoardTag to a small tag layout. The tag title goes into the `name` TextView, and
 * the board's thread count goes through bindFormatCount into a second TextView. The title is
 * colored text_color_primary when the bound item is the very object held by the selection
 * LiveData, and text_color_third otherwise. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose inputs changed.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.funbox.R;

public class LayoutForumBoardTagBindingImpl extends LayoutForumBoardTagBinding {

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
    /**
     * mboundView2 receives the formatted thread count; index 1 is handed to the superclass instead
     * of being kept here.
     */
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutForumBoardTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array indexed 0 to 2, and the other constructor
        // reads exactly those indexes. Both static tables are null, so no included layouts or
        // extra id views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutForumBoardTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; only slot 0, the selection LiveData, is used.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills title, count and color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; it lies inside both the 0x6 and 0x7 masks, so every
                // view is rewritten on the next pass.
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
        // 19 routes to the bound tag and 16 to the selection LiveData; any other id returns false
        // so the caller knows the value was not taken here.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.forum.ForumBoardTag) variable);
        }
        else if (16 == variableId) {
            setSelectTag((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoardTag>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.normevo.box.data.bean.forum.ForumBoardTag ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so a new tag rewrites title, count and color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSelectTag(@Nullable androidx.lifecycle.MutableLiveData SelectTag) {
        // Registers the new LiveData in slot 0 before storing it, so its value changes come back
        // through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, SelectTag);
        this.mSelectTag = SelectTag;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x7, so a new selection source recolors the title but
            // leaves the text and count alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectTag((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoardTag>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectTag(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoardTag> SelectTag, int fieldId) {
        // fieldId 0 is the whole-value change; marking bit 0x1 and returning true schedules a
        // recolor.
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
        int viewModelForumBoardThreadCount = 0;
        java.lang.String viewModelTagTitle = null;
        int colorSelect = 0;
        boolean viewModelIsSelectTagValue = false;
        com.normevo.box.data.bean.forum.ForumBoardTag viewModel = mViewModel;
        java.lang.Object selectTagValue = null;
        androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoardTag> selectTag = mSelectTag;
        com.normevo.box.data.bean.forum.ForumTag viewModelTag = null;

        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving while views are
            // being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // On a selection-only change these reads are skipped and the locals keep their
            // defaults, which is harmless because the 0x6 write block below is skipped too.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tag
                    viewModelTag = viewModel.getTag();
                    // read viewModel.forumBoardThreadCount
                    viewModelForumBoardThreadCount = viewModel.getForumBoardThreadCount();
                }


                if (viewModelTag != null) {
                    // read viewModel.tag.title
                    viewModelTagTitle = viewModelTag.getTitle();
                }
            }
                if (selectTag != null) {
                    // read selectTag.value
                    selectTagValue = selectTag.getValue();
                }


                // read viewModel==selectTag.value
                viewModelIsSelectTagValue = (viewModel==selectTagValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSelectTagValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel==selectTag.value ? @color/text_color_primary : @color/text_color_third
                colorSelect = viewModelIsSelectTagValue ? getColorFromResource(name, R.color.text_color_primary) : getColorFromResource(name, R.color.text_color_third);
        }
        // Example: only the selection changed, so dirtyFlags is 0x1. Since 0x1 & 0x6 is 0 the text
        // is left alone, while 0x1 & 0x7 is nonzero so only the color is set.
        if ((dirtyFlags & 0x6L) != 0) {

            MainBindingAdapterKt.bindFormatCount(this.mboundView2, viewModelForumBoardThreadCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTagTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.name.setTextColor(colorSelect);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectTag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel!=selectTag.value
        flag 4 (0x10L): viewModel==selectTag.value
    flag mapping end*/
}
