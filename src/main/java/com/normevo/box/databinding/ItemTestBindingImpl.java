/*
 * Binds the test list row: it caches five views, tracks four dirty bits and, in executeBindings,
 * writes only the views whose inputs changed. Setting the view model or the click listener marks a
 * bit and requests a rebind. Setting the volume also registers a listener on the ObservableField,
 * so later set calls on it reach onFieldChange, mark the volume bit and start another pass. The
 * image, position and title follow the view model. The last text view takes the listener and shows
 * a label built from the volume.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTestBindingImpl extends ItemTestBinding {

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
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which the volume observable uses. bindings[3] becomes tvPosition
        // and bindings[2] becomes tvTitle, so this index order must match the mapped array.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPosition.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings (0x9, 0xa, 0xc), so a full invalidation
            // refreshes all views.
            mDirtyFlags = 0x8L;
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
        // 20: volume
        if (20 == variableId) {
            setVolume((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        // 19: viewModel
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.test.list.bean.MockPageApi) variable);
        }
        // 17: subViewClick
        else if (17 == variableId) {
            setSubViewClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // Unknown ids yield false and change nothing.
            return variableSet;
    }

    @Override
    public void setVolume(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Volume) {
        // Registers before storing. updateRegistration with slot 0 drops the listener on any
        // previous field in that slot and attaches one to Volume, so only the current field can
        // mark the volume bit.
        updateRegistration(0, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.test.list.bean.MockPageApi ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSubViewClick(@Nullable android.view.View.OnClickListener SubViewClick) {
        this.mSubViewClick = SubViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by setVolume; any other slot returns false and causes
                // no rebind.
                return onChangeVolume((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolume(androidx.databinding.ObservableField<java.lang.Integer> Volume, int fieldId) {
        switch (fieldId) {
            // 0: any property changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears under the lock, so a change during this pass sets a bit for the
            // next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> volume = mVolume;
        int viewModelPosition = 0;
        java.lang.Integer volumeGet = null;
        java.lang.String stringValueOfVolume = null;
        java.lang.String viewModelName = null;
        com.normevo.box.module.test.list.bean.MockPageApi viewModel = mViewModel;
        java.lang.String stringValueOfPosition = null;
        android.view.View.OnClickListener subViewClick = mSubViewClick;
        java.lang.String viewModelSrc = null;

        // Example: volume.set(5) raises only 0x1. Since 0x1 & 0x9 is nonzero, just the label is
        // rebuilt; 0xa and 0xc give zero, so the image, texts and listener are left alone.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null field leaves volumeGet null, and String.valueOf on a null Integer yields
                // the text null after the prefix, so the label is never empty.
                if (volume != null) {
                    // read volume.get()
                    volumeGet = volume.get();
                }


            // volume label text
            stringValueOfVolume = "音量" + java.lang.String.valueOf(volumeGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // With no view model, src and name stay null and the position stays 0, so the
                // position view shows 0.
                if (viewModel != null) {
                    // read viewModel.src
                    viewModelSrc = viewModel.getSrc();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }


                // position as text
                stringValueOfPosition = "" + viewModelPosition;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc matches either a new listener or a full invalidation.
            this.mboundView4.setOnClickListener(subViewClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // bindSrcToImage is an adapter in the app's own code; it receives null when there is
            // no view model.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.mboundView1, viewModelSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, stringValueOfPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfVolume);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volume
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): subViewClick
        flag 3 (0x8L): null
    flag mapping end*/
}
