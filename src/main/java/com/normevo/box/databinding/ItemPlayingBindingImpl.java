/*
 * Binds a swipeable list row whose root is a SwipeHorizontalMenuLayout holding two included
 * layouts, a content view and a right-hand menu. Setters record changes as bits in mDirtyFlags
 * under this object's lock, then request a rebind. executeBindings takes and clears those bits,
 * resets the swipe menu, pushes the view model and click listener into both includes, and runs the
 * includes' own bindings last. Invalidation, pending-work checks and the lifecycle owner are
 * forwarded to both includes so the row and its children stay in step.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemPlayingBindingImpl extends ItemPlayingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root sits at 0, and the two includes found under it go to slots
        // 1 and 2, in the same order as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_playing_content", "item_playing_menu"},
            new int[] {1, 2},
            new int[] {R.layout.item_playing_content,
                R.layout.item_playing_menu});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.tubb.smrv.SwipeHorizontalMenuLayout mboundView0;

    public ItemPlayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.normevo.box.databinding.ItemPlayingContentBinding) bindings[1]
            , (com.normevo.box.databinding.ItemPlayingMenuBinding) bindings[2]
            );
        this.mboundView0 = (com.tubb.smrv.SwipeHorizontalMenuLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags the root with this binding, so a later
        // bind on the same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the 0x10 bit set, and every mask in executeBindings includes it, so the
        // first pass applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already satisfies both masks 0x18
                // and 0x14, so older bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        smContentView.invalidateAll();
        smMenuViewRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this row or either include has any; the row's own bits are
            // read under the lock, the includes' after it is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smContentView.hasPendingBindings()) {
            return true;
        }
        if (smMenuViewRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 maps to the click listener and 19 to the view model; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.MyGame) variable);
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
            // Bit 0x4 is the listener's flag and is picked up through mask 0x14 in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.MyGame ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model; mask 0x18 picks it up, so a new game resets the menu
            // and is pushed into both includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        smContentView.setLifecycleOwner(lifecycleOwner);
        smMenuViewRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSmContentView((com.normevo.box.databinding.ItemPlayingContentBinding) object, fieldId);
            case 1 :
                return onChangeSmMenuViewRight((com.normevo.box.databinding.ItemPlayingMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmContentView(com.normevo.box.databinding.ItemPlayingContentBinding SmContentView, int fieldId) {
        // Only field id 0 counts as a change; the true result reports that this binding is
        // affected.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmMenuViewRight(com.normevo.box.databinding.ItemPlayingMenuBinding SmMenuViewRight, int fieldId) {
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
            // Bits are read and cleared in one locked step, so a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.MyGame viewModel = mViewModel;
        // 0x18 is viewModel (0x8) or full invalidation (0x10). Example: after only setViewModel
        // the flags are 0x8, so 0x8 & 0x18 is nonzero and this block runs, while 0x8 & 0x14 is
        // zero and the listeners are left as they were.
        if ((dirtyFlags & 0x18L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindResetMenu(this.mboundView0, viewModel);
            this.smContentView.setViewModel(viewModel);
            this.smMenuViewRight.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.smContentView.setOnClickListener(onClickListener);
            this.smMenuViewRight.setOnClickListener(onClickListener);
        }
        // The includes bind after receiving the values above, so they render this pass's game and
        // listener in the same frame rather than on a later pass.
        executeBindingsOn(smContentView);
        executeBindingsOn(smMenuViewRight);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smContentView
        flag 1 (0x2L): smMenuViewRight
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
