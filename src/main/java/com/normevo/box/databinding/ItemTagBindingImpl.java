/*
 * Binds a ForumBoardTag into the item_tag views: a title shown with a "#" prefix, a thread count
 * after a fixed text prefix, and a selection icon. The icon's visibility follows the model's
 * ObservableBoolean. Three dirty bits drive the refresh: 0x1 when that observable fires, 0x2 when
 * a new model is set, and 0x4 for a full invalidation. executeBindings rereads the selection and
 * re-registers its listener on any bit, but rebuilds the two texts only when the model or
 * everything changed, so toggling selection touches just the icon.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemTagBindingImpl extends ItemTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll is the only view located by id, at slot 4; the root and the three bound views are
        // found by tag.
        sViewsWithIds.put(R.id.ll, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title text 1, count text 2, select icon 3, ll 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0 for the selected observable, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-stale bit; it satisfies both the 0x7 and 0x6 masks, so every view
                // is refreshed.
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
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.forum.ForumBoardTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.forum.ForumBoardTag ViewModel) {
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
            // Slot 0 is the selected observable registered during executeBindings; no other slot
            // is registered here, so other ids return false.
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // Only field id 0 marks the selection dirty and returns true to request a rebind; any
        // other id is ignored.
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
        com.normevo.box.data.bean.forum.ForumBoardTag viewModel = mViewModel;
        int viewModelForumBoardThreadCount = 0;
        int viewVISIBLEViewGONE = 0;
        java.lang.String viewModelForumBoardThreadCountText = null;
        java.lang.String viewModelTagTitle = null;
        java.lang.String viewModelTagTitleText = null;
        com.normevo.box.data.bean.forum.ForumTag viewModelTag = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Texts depend only on the model itself, so a selection-only change (0x1) skips this
            // block. For example, tag title "abc" and count 3 give "#abc" and the fixed prefix
            // followed by "3".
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
                // read ("讨论") + (viewModel.forumBoardThreadCount)
                viewModelForumBoardThreadCountText = "讨论" + viewModelForumBoardThreadCount;
                // read ("#") + (viewModelTagTitle)
                viewModelTagTitleText = "#" + viewModelTagTitle;
            }

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Runs on every pass with any bit set, so a replaced model moves the listener from
                // the old observable to the new one; a null observable clears slot 0.
                updateRegistration(0, viewModelSelected);

                // A null observable leaves the flag false, so the icon ends up GONE.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.selected.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((viewModelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is applied for any bit, including 0x1 alone from a selection toggle.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivSelect.setVisibility(viewVISIBLEViewGONE);
        }
        // Texts are written only under the same mask they were computed under; otherwise those
        // locals are still null and must not reach the views.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTagTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelForumBoardThreadCountText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selected.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.selected.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
