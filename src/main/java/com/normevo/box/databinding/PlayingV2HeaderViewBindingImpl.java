/*
 * Binds the playing-screen header layout to a fragment that handles clicks and to a view model
 * exposing three LiveData values: user info, a block flag and today's reward. Setting either
 * variable, or a change in one of the LiveData, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views whose masks intersect them. Bit 0x20 stands for a full refresh and is set by
 * invalidateAll, which the constructor calls, so the first pass fills every view. The three
 * LiveData are observed through local field slots 0 to 2, which match the cases in onFieldChange.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class PlayingV2HeaderViewBindingImpl extends PlayingV2HeaderViewBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that need only an id lookup to slots 8 to 18 of the
        // bindings array. Slots 0 to 7 are found by mapBindings through binding tags instead, and
        // those views have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 8);
        sViewsWithIds.put(R.id.tvExchange1, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.tvCash1, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tvToday1, 13);
        sViewsWithIds.put(R.id.tvToday3, 14);
        sViewsWithIds.put(R.id.qrllContainer, 15);
        sViewsWithIds.put(R.id.textSwitcher, 16);
        sViewsWithIds.put(R.id.gridRecyclerView, 17);
        sViewsWithIds.put(R.id.title, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view whose visibility is driven by the firstItemIsBlock value.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public PlayingV2HeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, indexes 0 through 18, covering both the tagged views and the id
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public PlayingV2HeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, one per LiveData slot registered in
        // executeBindings. The slot indexes cast here must stay in step with the id map and the
        // layout's tags.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[15]
            , (android.widget.TextSwitcher) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCash2.setTag(null);
        this.tvCash3.setTag(null);
        this.tvExchange2.setTag(null);
        this.tvExchange3.setTag(null);
        this.tvToday2.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit and schedules the first pass; this overwrites the field
        // initializer's all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits set by LiveData changes, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 19 are the ones the setters pass to notifyPropertyChanged. An object of the
        // wrong type for either id throws ClassCastException, and any other id returns false so
        // the caller knows it was not handled.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.playing.v2.PlayingFragmentV2) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.playing.v2.PlayingViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.home.playing.v2.PlayingFragmentV2 Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x8 falls only inside the listener mask 0x28, so a new component rewires clicks
            // without re-reading the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.home.playing.v2.PlayingViewModelV2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of 0x31, 0x32 and 0x34, so a new view model re-reads and
            // re-registers all three LiveData on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. Returning true
        // asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLUserInfo((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstItemIsBlock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTodayReward((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLUserInfo(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelLUserInfo, int fieldId) {
        // Only fieldId 0, the value LiveData observers report, sets bit 0x1. That bit limits the
        // next pass to the avatar, cash and coin views.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstItemIsBlock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstItemIsBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 refreshes only the visibility of mboundView7.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayReward(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTodayReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 refreshes only the tvToday2 text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during the
            // pass sets bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.home.playing.v2.PlayingFragmentV2 component = mComponent;
        androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> viewModelLUserInfo = null;
        com.normevo.sdk.data.AwUserInfo viewModelLUserInfoGetValue = null;
        java.lang.Integer viewModelTodayRewardGetValue = null;
        com.normevo.box.module.home.playing.v2.PlayingViewModelV2 viewModel = mViewModel;
        java.lang.String stringValueOfViewModelTodayRewardGetValue = null;
        java.lang.Boolean viewModelFirstItemIsBlockGetValue = null;
        android.view.View.OnClickListener componentHandleClickEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTodayReward = null;
        java.lang.String viewModelLUserInfoGetValueGetAvatar = null;
        boolean safeUnboxViewModelFirstItemIsBlockGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFirstItemIsBlock = null;

        // 0x28 means the component changed or a full refresh is due. When component is null the
        // listener stays null, and the calls below clear the click handlers on both views.
        if ((dirtyFlags & 0x28L) != 0) {



                if (component != null) {
                    // read component::handleClickEvent
                    componentHandleClickEventAndroidViewViewOnClickListener = (((mComponentHandleClickEventAndroidViewViewOnClickListener == null) ? (mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentHandleClickEventAndroidViewViewOnClickListener).setValue(component));
                }
        }
        // 0x37 covers every LiveData bit plus the viewModel and full-refresh bits. For example,
        // after setViewModel only 0x10 is set: 0x10 & 0x31, 0x10 & 0x32 and 0x10 & 0x34 are all
        // nonzero, so all three blocks run, while 0x10 & 0x28 is zero and the listeners are left
        // alone.
        if ((dirtyFlags & 0x37L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.lUserInfo
                            viewModelLUserInfo = viewModel.getLUserInfo();
                        }
                        // Runs even when viewModel is null, so that slot 0 stops observing the old
                        // LiveData. It then observes the new one, so later value changes reach
                        // onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelLUserInfo);


                        if (viewModelLUserInfo != null) {
                            // read viewModel.lUserInfo.getValue()
                            viewModelLUserInfoGetValue = viewModelLUserInfo.getValue();
                        }

                        // A null user info leaves the avatar null, and the null user info itself
                        // is still passed to the cash and coin adapters.
                        if (viewModelLUserInfoGetValue != null) {
                            // read viewModel.lUserInfo.getValue().getAvatar()
                            viewModelLUserInfoGetValueGetAvatar = viewModelLUserInfoGetValue.getAvatar();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.firstItemIsBlock
                            viewModelFirstItemIsBlock = viewModel.getFirstItemIsBlock();
                        }
                        // Registers slot 1 the same way, so block-flag changes arrive as
                        // onFieldChange case 1.
                        updateLiveDataRegistration(1, viewModelFirstItemIsBlock);


                        if (viewModelFirstItemIsBlock != null) {
                            // read viewModel.firstItemIsBlock.getValue()
                            viewModelFirstItemIsBlockGetValue = viewModelFirstItemIsBlock.getValue();
                        }

                        // unbox viewModel.firstItemIsBlock.getValue(), null reads as false
                        safeUnboxViewModelFirstItemIsBlockGetValue = ViewDataBinding.safeUnbox(viewModelFirstItemIsBlockGetValue);
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.todayReward
                            viewModelTodayReward = viewModel.getTodayReward();
                        }
                        // Registers slot 2 the same way, so reward changes arrive as onFieldChange
                        // case 2.
                        updateLiveDataRegistration(2, viewModelTodayReward);


                        // The text is built by string concatenation, so a reward of 5 becomes "5".
                        if (viewModelTodayReward != null) {
                            // read viewModel.todayReward.getValue()
                            viewModelTodayRewardGetValue = viewModelTodayReward.getValue();
                        }

                        // read (viewModel.todayReward.getValue())+("")
                        stringValueOfViewModelTodayRewardGetValue = ("") + (viewModelTodayRewardGetValue);
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the values read under mask 0x31, so the avatar, cash and coin views are updated
            // together from a single read of user info.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindAvatar(this.ivCover, viewModelLUserInfoGetValueGetAvatar, true);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCashCount(this.tvCash2, viewModelLUserInfoGetValue);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCoinCount(this.tvExchange2, viewModelLUserInfoGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView7, safeUnboxViewModelFirstItemIsBlockGetValue);
        }
        // The same listener instance serves both views, so handleClickEvent has to tell them apart
        // by the view it receives.
        if ((dirtyFlags & 0x28L) != 0) {

            this.tvCash3.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvExchange3.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids redundant redraws on full refreshes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToday2, stringValueOfViewModelTodayRewardGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment that receives the clicks; it is replaced on each rebind that touches mask 0x28.
         */
        public com.normevo.box.module.home.playing.v2.PlayingFragmentV2 value;
        public OnClickListenerImpl setValue(com.normevo.box.module.home.playing.v2.PlayingFragmentV2 value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the fragment unchanged.
            this.value.handleClickEvent(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lUserInfo
        flag 1 (0x2L): viewModel.firstItemIsBlock
        flag 2 (0x4L): viewModel.todayReward
        flag 3 (0x8L): component
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
