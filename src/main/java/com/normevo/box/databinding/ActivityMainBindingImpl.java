/*
 * Connects the activity_main layout to a MainViewModel. The only value bound is the message
 * LiveData, shown in tvTest. The other views are only mapped so callers can reach them through the
 * fields. setViewModel and the message observer set bits in mDirtyFlags and ask for a rebind.
 * executeBindings clears those bits, reregisters the observer and copies the current message into
 * tvTest. The component is only stored and never read during binding.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.test.activity.MainActivity;
import com.normevo.box.module.test.activity.MainViewModel;
import com.normevo.funbox.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because activity_main includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts each button that has an id but no expression into its own slot, from 2 to 24. Slot
        // 0 is the root and slot 1 is tvTest, the one view with a binding.
        sViewsWithIds.put(R.id.bt_test, 2);
        sViewsWithIds.put(R.id.bt_network_result_null, 3);
        sViewsWithIds.put(R.id.bt_network_start, 4);
        sViewsWithIds.put(R.id.bt_list, 5);
        sViewsWithIds.put(R.id.bt_post, 6);
        sViewsWithIds.put(R.id.bt_upload, 7);
        sViewsWithIds.put(R.id.bt_upload_uri, 8);
        sViewsWithIds.put(R.id.bt_download_with_package_name, 9);
        sViewsWithIds.put(R.id.bt_download_without_package_name, 10);
        sViewsWithIds.put(R.id.bt_403, 11);
        sViewsWithIds.put(R.id.bt_401, 12);
        sViewsWithIds.put(R.id.bt_400, 13);
        sViewsWithIds.put(R.id.bt_h5, 14);
        sViewsWithIds.put(R.id.bt_page_state, 15);
        sViewsWithIds.put(R.id.bt_launch_fragment, 16);
        sViewsWithIds.put(R.id.enterHome, 17);
        sViewsWithIds.put(R.id.enterLogin, 18);
        sViewsWithIds.put(R.id.task_center, 19);
        sViewsWithIds.put(R.id.select_forum_borad, 20);
        sViewsWithIds.put(R.id.select_tag, 21);
        sViewsWithIds.put(R.id.select_icon, 22);
        sViewsWithIds.put(R.id.btn_toast, 23);
        sViewsWithIds.put(R.id.remind_to_do_task, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: slot 0 for the root, then slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves a single observer slot, 0, for viewModel.message. The casts follow the
        // parameter order of the superclass constructor, so slot 13 becomes bt400 and slot 1
        // becomes tvTest.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and tvTest get their tags cleared here, since they are the views taken out
        // of the layout's binding tags.
        this.mboundView0.setTag(null);
        this.tvTest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is part of the only mask executeBindings
                // checks.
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
        // Id 3 sets the component and id 19 the view model. Other ids return false. A value of the
        // wrong type throws ClassCastException.
        if (3 == variableId) {
            setComponent((MainActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable MainActivity Component) {
        // Sets no flag and sends no notification. executeBindings never reads the component, so
        // changing it leaves the views as they are.
        this.mComponent = Component;
    }
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Flag 0x4 is part of mask 0xd, so the next pass reregisters the message observer and
        // rereads the text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // A fieldId of 0 means the message value changed. The 0x1 bit it sets is part of mask 0xd.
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
        // The copy-and-clear happens under the lock, so a message that arrives mid-pass sets new
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGetValue = null;
        MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;

        // 0xd is 0x1 (message), 0x4 (view model) or 0x8 (full rebind). With a null view model the
        // LiveData stays null, the observer is removed and the message passed on is null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }

            // Moves the slot 0 observer to the current view model's message LiveData, so updates
            // from an earlier view model stop.
            updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        // Uses the same mask as the read above, so tvTest gets new text exactly when the message
        // was reread.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTest, viewModelMessageGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
