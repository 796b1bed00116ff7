/*
 * Keeps two labels of the lottery layout in step with a LutteryViewModel: cost shows the model's
 * cost text, and the TextView in slot 1 shows the remaining count between a fixed prefix and
 * suffix. Changes arrive through setViewModel or through the two LiveData values, which are
 * watched in local slots 0 and 1. Each source ORs its own bit into mDirtyFlags, and the rebind
 * that follows runs executeBindings. That method takes and clears the flags, re-reads only what
 * the set bits need, and writes only the labels whose inputs changed.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.module.ad.luttery.LutteryViewModel;
import com.normevo.box.widget.CircleLuckyPanelView;
import com.normevo.funbox.R;

public class FragmentCircleLotteryBindingImpl extends FragmentCircleLotteryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(com.normevo.sdk.R.id.back, 4);
        // Slots 0 to 2 hold the root and the two bound TextViews, which mapBindings finds by their
        // tags. Only the three views with ids are listed here, at slots 3 to 5.
        sViewsWithIds.put(R.id.lucky, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public FragmentCircleLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentCircleLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots used by
        // updateLiveDataRegistration and matched in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (CircleLuckyPanelView) bindings[5]
            );
        this.cost.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks everything stale: 0x8 & 0xd and 0x8 & 0xe are both non-zero, so the
                // next pass reads both LiveData values and rewrites both labels.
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
        // 19 is the id of the viewModel variable
        if (19 == variableId) {
            setViewModel((LutteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LutteryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model re-reads both LiveData values and
            // re-registers them against the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLRestTimes((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLCostTxt((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLRestTimes(MutableLiveData<Integer> ViewModelLRestTimes, int fieldId) {
        // A LiveData change reports fieldId 0. Returning true lets the runtime request a rebind,
        // and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLCostTxt(MutableLiveData<String> ViewModelLCostTxt, int fieldId) {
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
            // Copying and then zeroing under the lock means a change that arrives mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelLRestTimesGetValue = null;
        String stringValueOfViewModelLRestTimesGetValue = null;
        String javaLangStringRestInfo = null;
        String viewModelLCostTxtGetValue = null;
        LutteryViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelLRestTimes = null;
        LiveData<String> viewModelLCostTxt = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: a remaining-count change, a new model or a full
            // invalidation. A cost change alone (0x2) skips this.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.lRestTimes
                    viewModelLRestTimes = viewModel.getLRestTimes();
                }
                // Re-registering each pass moves the observer to the current LiveData. Passing
                // null when there is no model drops the old observation.
                updateLiveDataRegistration(0, viewModelLRestTimes);


                // If this is null or holds no value, String.valueOf receives a null Integer and
                // yields the text null, still placed between the prefix and suffix.
                if (viewModelLRestTimes != null) {
                    // read viewModel.lRestTimes.getValue()
                    viewModelLRestTimesGetValue = viewModelLRestTimes.getValue();
                }


                // read String.valueOf(viewModel.lRestTimes.getValue())
                stringValueOfViewModelLRestTimesGetValue = String.valueOf(viewModelLRestTimesGetValue);


                // read ("剩余次数：") + (String.valueOf(viewModel.lRestTimes.getValue()))
                javaLangStringRestInfo = ("剩余次数：") + (stringValueOfViewModelLRestTimesGetValue);


                // read (("剩余次数：") + (String.valueOf(viewModel.lRestTimes.getValue()))) + ("次")
                javaLangStringRestInfo = (javaLangStringRestInfo) + ("次");
            }
        }
        // 0xe is 0x2 | 0x4 | 0x8. For example, a remaining-count change alone sets 0x1, and 0x1 &
        // 0xe is 0, so this branch is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.lCostTxt
                    viewModelLCostTxt = viewModel.getLCostTxt();
                }
                updateLiveDataRegistration(1, viewModelLCostTxt);


                if (viewModelLCostTxt != null) {
                    // read viewModel.lCostTxt.getValue()
                    viewModelLCostTxtGetValue = viewModelLCostTxt.getValue();
                }
        }
        // Each label is written under the same mask that computed its value, so it is never set
        // from a variable left at its null default.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.cost, viewModelLCostTxtGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringRestInfo);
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
