/*
 * Binds a MarketInfo to one grid item of a search block: the icon image, a rank label with a
 * trailing dot and a text colour chosen by rank, the title, and a click listener on the whole
 * item. Each setter stores its value, sets a dirty bit under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The constructor pulls the four views out of the inflated layout and marks
 * everything dirty, so the first pass fills every view.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBlockSubitemSearchGridBindingImpl extends ItemBlockSubitemSearchGridBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings finds all four views through their binding tags.
     */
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

    public ItemBlockSubitemSearchGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the index text, 2 the icon and 3 the name, matching the casts in
        // the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemSearchGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers used to locate bound views, so the views keep no
        // leftover tag.
        this.icon.setTag(null);
        this.index.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both masks in executeBindings include, so the first pass binds the
        // image, the texts and the listener even if no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 12 is the click listener and 19 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, so callers can tell the variable does
        // not belong to this layout.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIcon = null;
        java.lang.Integer viewModelRank = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String viewModelTitle = null;
        com.normevo.box.data.bean.MarketInfo viewModel = mViewModel;
        java.lang.String viewModelRankDot = null;

        // Mask 0x6 covers the view-model bit and the invalidate-all bit. For example, setViewModel
        // alone leaves the flags at 0x2, which passes here but fails the 0x5 test below, so the
        // listener is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.rank
                    viewModelRank = viewModel.getRank();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // read (viewModel.rank) + (".")
                viewModelRankDot = (viewModelRank) + (".");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelIcon);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindRankTextColor(this.index, viewModelRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.index, viewModelRankDot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
        }
        // Mask 0x5 covers the listener bit and the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
