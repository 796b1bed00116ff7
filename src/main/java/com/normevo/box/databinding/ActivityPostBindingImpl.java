/*
 * Tracks pending changes in a dirty-flag word that binds the activity_post layout to its
 * variables. setComponent and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears the bits under the object lock, then updates the views outside it. The only
 * view update routes clicks on btImg and btVideo to the component's onClickView through one reused
 * OnClickListenerImpl, and setVariable maps numeric variable ids onto the two typed setters.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.funbox.R;

public class ActivityPostBindingImpl extends ActivityPostBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 3 to 6 of the seven-slot bindings array; slots 0 to 2 come
        // from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.lay_toolsBar, 6);
    }
    // listeners
    public OnClickListenerImpl mComponentOnClickViewAndroidViewViewOnClickListener;

    public ActivityPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the binding tags that mapBindings read from the three tagged views.
        this.appContent.setTag(null);
        this.btImg.setTag(null);
        this.btVideo.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pass applies the click bindings even before
        // any variable is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setComponent, the same id that setComponent passes to
        // notifyPropertyChanged, and 19 routes to setViewModel; any other id returns false to
        // report that the variable was not handled.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.post.PostActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.post.PostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.post.PostActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x1 marks the component as changed; executeBindings tests the mask 0x5, which
            // covers this bit and the 0x4 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.post.PostViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock means a change made while bindings run sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl componentOnClickViewAndroidViewViewOnClickListener = null;
        com.normevo.box.module.post.PostActivity component = mComponent;

        if ((dirtyFlags & 0x5L) != 0) {



                // Example: after setComponent(activity) the flags are 0x1, and 0x1 & 0x5 is
                // nonzero. The cached listener is created once, pointed at activity and set on
                // both buttons. With a null component the listener stays null and both buttons
                // lose their click handler.
                if (component != null) {
                    // read component.onClickView(viewAndroidViewView)
                    componentOnClickViewAndroidViewViewOnClickListener = (((mComponentOnClickViewAndroidViewViewOnClickListener == null) ? (mComponentOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickViewAndroidViewViewOnClickListener).setValue(component));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btImg.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btVideo.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.post.PostActivity value;
        public OnClickListenerImpl setValue(com.normevo.box.module.post.PostActivity value) {
            this.value = value;
            // Returning null for a null value makes the caller clear the view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, btImg or btVideo, through to the component.
            this.value.onClickView(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
