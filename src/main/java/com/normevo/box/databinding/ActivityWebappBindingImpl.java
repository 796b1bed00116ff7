/*
 * Concrete binding for activity_webapp that wires the close ImageView's click listener to the
 * bound WebAppActivity. setComponent and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those flags under the lock; if either bit was set, it
 * reuses or creates one OnClickListenerImpl pointing at the component and installs it, or installs
 * null when no component is bound. The WebView and progress views are only looked up and never
 * bound.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.webviewapp.WebAppActivity;
import com.normevo.funbox.R;

import me.jingbin.progress.WebProgress;

public class ActivityWebappBindingImpl extends ActivityWebappBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to their slots in the bindings array: webview to 2 and web_view_progress
        // to 3, after the root at 0 and the image at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.web_view_progress, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    public OnClickListenerImpl mComponentOnClickCloseAndroidViewViewOnClickListener;

    public ActivityWebappBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots match the four mapped views: root, image, webview and progress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityWebappBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebProgress) bindings[3]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (3 == variableId) {
            setComponent((WebAppActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable WebAppActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property ID 3 is the same ID setVariable matches, so observers of the component property
        // are told of the change.
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebAppActivity component = mComponent;
        View.OnClickListener componentOnClickCloseAndroidViewViewOnClickListener = null;

        // Both dirty bits fall under mask 0x3, so either a new component or a full invalidate
        // recomputes the listener.
        if (((dirtyFlags & 0x3L) != 0) && (component != null)) {
            // read component::onClickClose
            componentOnClickCloseAndroidViewViewOnClickListener = (((mComponentOnClickCloseAndroidViewViewOnClickListener == null) ? (mComponentOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickCloseAndroidViewViewOnClickListener).setValue(component));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(componentOnClickCloseAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        public WebAppActivity value;
        /**
         * Returns null for a null activity, so the view gets no listener instead of one that would
         * dereference null on click.
         */
        public OnClickListenerImpl setValue(WebAppActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is read at click time, so the listener calls whichever activity the latest
            // executeBindings pass stored.
            this.value.onClickClose(arg0); 
        }
    }
    // bit 0: component changed; bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
