/*
 * Implements the luttery layout binding. Views are collected once by mapBindings, then
 * setViewModel and two LiveData observers set bits in mDirtyFlags. executeBindings later reads and
 * clears those bits and refreshes only the affected texts. The cost view shows the view model's
 * cost string, and the round button at slot 1 shows the remaining count wrapped in a fixed prefix
 * and suffix. Flag reads and writes happen under the instance lock, while the view updates run
 * outside it.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class FragmentLutteryBindingImpl extends FragmentLutteryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are mapped to slots 3 to 5 of the bindings array;
        // slots 0 to 2 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(com.normevo.sdk.R.id.back, 4);
        sViewsWithIds.put(R.id.lucky, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView1;

    public FragmentLutteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 must cover the highest slot index read in the next constructor,
        // which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentLutteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots, matching registration ids 0 and 1 in
        // executeBindings and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.normevo.box.widget.LuckyPanelView) bindings[5]
            );
        this.cost.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Construction ends with every binding marked dirty, so the first executeBindings pass
        // fills both texts even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone suffices because every mask tested in
                // executeBindings (0xf, 0xd, 0xe) includes it.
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
        // Only variable id 19 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (19 == variableId) {
            setViewModel((com.normevo.box.module.ad.luttery.LutteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.normevo.box.module.ad.luttery.LutteryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 makes executeBindings re-read both LiveData fields from the new model and
        // re-register their observers.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLRestTimes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLCostTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLRestTimes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLRestTimes, int fieldId) {
        // Only a fieldId of 0 sets the rest-times bit and reports a change; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLCostTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLCostTxt, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so changes that arrive while the views
        // update set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLRestTimesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLRestTimes = null;
        java.lang.String StringValueOfViewModelLRestTimesGetValue = null;
        java.lang.String viewModelLCostTxtGetValue = null;
        com.normevo.box.module.ad.luttery.LutteryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLCostTxt = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd covers a rest-times change, a new view model or a full invalidation.
                // Example: a value of 3 yields the prefix, then 3, then the suffix. A null view
                // model or null value puts the text null between them, because String.valueOf
                // prints null for a null Integer.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lRestTimes
                            viewModelLRestTimes = viewModel.getLRestTimes();
                        }
                        // Registering slot 0 routes later lRestTimes changes to onFieldChange case
                        // 0, even when the view model supplied no LiveData.
                        updateLiveDataRegistration(0, viewModelLRestTimes);

                        // read viewModel.lRestTimes.getValue()
                        viewModelLRestTimesGetValue = (viewModelLRestTimes != null) ? viewModelLRestTimes.getValue() : null;


                        // read String.valueOf(viewModel.lRestTimes.getValue())
                        StringValueOfViewModelLRestTimesGetValue = java.lang.String.valueOf(viewModelLRestTimesGetValue);


                        // read ("剩余抽奖次数：") + (String.valueOf(viewModel.lRestTimes.getValue()))
                        StringValueOfViewModelLRestTimesGetValue = ("剩余抽奖次数：") + (StringValueOfViewModelLRestTimesGetValue);


                        // read ("剩余抽奖次数：") + (String.valueOf(viewModel.lRestTimes.getValue())) + ("次")
                        StringValueOfViewModelLRestTimesGetValue = StringValueOfViewModelLRestTimesGetValue + ("次");
                }
                // Mask 0xe covers a cost-text change, a new view model or a full invalidation; a
                // null LiveData or value passes null on to setText.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lCostTxt
                            viewModelLCostTxt = viewModel.getLCostTxt();
                        }
                        updateLiveDataRegistration(1, viewModelLCostTxt);

                        // read viewModel.lCostTxt.getValue()
                        viewModelLCostTxtGetValue = (viewModelLCostTxt != null) ? viewModelLCostTxt.getValue() : null;
                }
        }
        // Example: only lCostTxt changed, so the flags are 0x2. Then 0x2 & 0xe is nonzero and 0x2
        // & 0xd is zero, so only the cost view is touched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, viewModelLCostTxtGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, StringValueOfViewModelLRestTimesGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lRestTimes
        flag 1 (0x2L): viewModel.lCostTxt
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
