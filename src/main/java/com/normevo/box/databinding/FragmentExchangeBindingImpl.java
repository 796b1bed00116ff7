/*
 * Binds the exchange fragment layout by keeping the root view and the button at slot 1, and by
 * scheduling a first rebind from the constructor. setComponent stores the fragment, marks dirty
 * bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under the lock.
 * When bit 0x1 or the full-invalidate bit 0x4 is set, it sends the button's clicks to the fragment
 * through one cached OnClickListenerImpl. The view model is only stored and sets no bit.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.sdk.R;

public class FragmentExchangeBindingImpl extends FragmentExchangeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array read by the second constructor; for
        // example, rv_menu lands at index 4, the fourth view argument passed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(com.normevo.funbox.R.id.tv_count, 3);
        sViewsWithIds.put(com.normevo.funbox.R.id.rv_menu, 4);
        sViewsWithIds.put(com.normevo.funbox.R.id.ll_decription, 5);
        sViewsWithIds.put(com.normevo.funbox.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public FragmentExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrbExchange.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones field default with 0x4 alone, which still passes the
        // 0x5 test, so the first pass attaches the listener.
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
        // Other ids return false. For ids 3 or 19, a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.profile.task.exchange.ExchangeFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.profile.task.exchange.ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.home.profile.task.exchange.ExchangeFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.home.profile.task.exchange.ExchangeViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so executeBindings never reads this value.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set by a setter during this pass
            // remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.home.profile.task.exchange.ExchangeFragment component = mComponent;
        OnClickListenerImpl componentClickListener = null;

            // 0x5 joins the component bit 0x1 with the invalidate bit 0x4. With a null component,
            // the listener stays null and the button's handler is cleared.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (component != null) {
                        // read component::handleClickEvent, reusing the cached listener
                        componentClickListener = ((mComponentHandleClickEventAndroidViewViewOnClickListener == null) ? (mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentHandleClickEventAndroidViewViewOnClickListener).setValue(component);
                    }
            }
        if ((dirtyFlags & 0x5L) != 0) {
            this.qrbExchange.setOnClickListener(componentClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.home.profile.task.exchange.ExchangeFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.home.profile.task.exchange.ExchangeFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the result go straight to
            // setOnClickListener, which removes the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the fragment from the latest setValue. The instance is reused across
            // rebinds, so clicks reach the most recently bound fragment.
            this.value.handleClickEvent(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
