/*
 * Concrete binding for one sign-in cell. It maps six views and turns a ListTaskReward, a position
 * and the reward list into an icon, a text colour, a label and an extra-reward text. Each setter
 * sets its own bit in mDirtyFlags (position 0x1, list 0x2, cell 0x4) and requests a rebind;
 * invalidateAll sets 0x8. executeBindings takes and clears the mask. It refreshes the cell-derived
 * views when 0x4 or 0x8 is set, and the progress frame when 0x1, 0x2 or 0x8 is set. Nothing is
 * observed, so changes inside these objects show only after a setter or invalidateAll runs.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;

public class ItemSignBindingImpl extends ItemSignBinding  {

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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the six views at indexes 0 to 5. There are no included layouts and
        // no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in field order: index 2 is the arrow, 3 the progress frame and 1 the
        // extra-reward button.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.normevo.box.widget.SignProgressFrameLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            );
        this.arrow.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvExtraReward.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xb and 0xc masks, so a full invalidation refreshes
                // both groups of views.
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
        // Ids 15, 10 and 19 select position, list and viewModel. An unknown id returns false and
        // changes nothing.
        if (15 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setList((java.util.List<com.normevo.kwhttp.data.task.ListTaskReward>) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.kwhttp.data.task.ListTaskReward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Each setter takes the same lock as executeBindings, so a bit set during a rebind is
            // kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setList(@Nullable java.util.List<com.normevo.kwhttp.data.task.ListTaskReward> List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.kwhttp.data.task.ListTaskReward ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear together; anything set after this point schedules a new rebind.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.util.List<com.normevo.kwhttp.data.task.ListTaskReward> list = mList;
        boolean viewModelIsActive = false;
        com.normevo.kwhttp.data.task.ListTaskReward viewModel = mViewModel;
        java.util.List<com.normevo.kwhttp.data.task.NextTaskReward> viewModelTaskReward = null;
        int viewModelIndex = 0;
        java.lang.String viewModelIndexValueOfViewModelIndex = null;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        int TextViewAndroidTextColorAndroidColorSign_selected_colorTextViewAndroidTextColorAndroidColorText_color_third = 0;
        java.lang.String viewModelTaskRewardFromListViewModelTaskReward0LoopAmountValueOfViewModelTaskRewardFromListViewModelTaskReward0LoopAmount = null;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableIcSignMboundView4AndroidDrawableIcJifenJinbiQiandao = null;
        int arrowVisibility = 0;
        int viewModelTaskRewardFromListViewModelTaskReward0LoopAmount = 0;
        java.lang.String viewModelTaskRewardFromListViewModelTaskReward0WalletTitle = null;
        com.normevo.kwhttp.data.task.NextTaskReward viewModelTaskRewardFromListViewModelTaskReward0 = null;
        com.normevo.kwhttp.data.task.Wallet viewModelTaskRewardFromListViewModelTaskReward0Wallet = null;

        // 0xb covers position, list and invalidation. safeUnbox turns a null position into 0.
        if ((dirtyFlags & 0xbL) != 0) {



                // read ViewDataBinding.safeUnbox(position)
                androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);
        }
        // 0xc covers a new cell entry or invalidation. List or position changes alone skip all of
        // this work.
        if ((dirtyFlags & 0xcL) != 0) {


                // With no cell entry, active stays false, index stays 0 and the reward list stays
                // null. The cell then shows the inactive colour and icon and the label "+0".
                if (viewModel != null) {
                    // read viewModel.isActive()
                    viewModelIsActive = viewModel.isActive();
                    // read viewModel.taskReward
                    viewModelTaskReward = viewModel.getTaskReward();
                    // read viewModel.index
                    viewModelIndex = viewModel.getIndex();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsActive) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read viewModel.isActive() ? @color/sign_selected_color : @color/text_color_third
            TextViewAndroidTextColorAndroidColorSign_selected_colorTextViewAndroidTextColorAndroidColorText_color_third = viewModelIsActive ? (getColorFromResource(mboundView5, R.color.sign_selected_color)) : (getColorFromResource(mboundView5, R.color.text_color_third));
            // read viewModel.isActive() ? @drawable/ic_sign : @drawable/ic_jifen_jinbi_qiandao
            mboundView4AndroidDrawableIcSignMboundView4AndroidDrawableIcJifenJinbiQiandao = viewModelIsActive ? (getDrawableFromResource(mboundView4, R.drawable.ic_sign)) : (getDrawableFromResource(mboundView4, R.drawable.ic_jifen_jinbi_qiandao));


                // read "+" + (viewModel.index)
                viewModelIndexValueOfViewModelIndex = "+" + (viewModelIndex);


                // read viewModel.taskReward[0]
                viewModelTaskRewardFromListViewModelTaskReward0 = (viewModelTaskReward != null) ? (com.normevo.kwhttp.data.task.NextTaskReward) getFromList(viewModelTaskReward, 0) : null;
            // Only the first reward is read. When it is absent, loopAmount stays 0 and the wallet
            // stays null.
            if(viewModelTaskRewardFromListViewModelTaskReward0 != null) {
                // read viewModel.taskReward[0].wallet
                viewModelTaskRewardFromListViewModelTaskReward0Wallet = viewModelTaskRewardFromListViewModelTaskReward0.getWallet();
                // read viewModel.taskReward[0].loopAmount
                viewModelTaskRewardFromListViewModelTaskReward0LoopAmount = viewModelTaskRewardFromListViewModelTaskReward0.getLoopAmount();
            }


                // read viewModel.taskReward[0].wallet != null ? viewModel.taskReward[0].wallet.title : null
                viewModelTaskRewardFromListViewModelTaskReward0WalletTitle = viewModelTaskRewardFromListViewModelTaskReward0Wallet != null ? viewModelTaskRewardFromListViewModelTaskReward0Wallet.getTitle() : null;


                // read "+" + (viewModel.taskReward[0].loopAmount) + (viewModel.taskReward[0].wallet.title)
                viewModelTaskRewardFromListViewModelTaskReward0LoopAmountValueOfViewModelTaskRewardFromListViewModelTaskReward0LoopAmount = ("+" + viewModelTaskRewardFromListViewModelTaskReward0LoopAmount) + viewModelTaskRewardFromListViewModelTaskReward0WalletTitle;

            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelTaskRewardFromListViewModelTaskReward0LoopAmount == 0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read viewModel.taskReward[0].loopAmount == 0 ? View.INVISIBLE : View.VISIBLE
            arrowVisibility = ((viewModelTaskRewardFromListViewModelTaskReward0LoopAmount == 0) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The arrow and the extra-reward button share one visibility. It is INVISIBLE, so they
            // keep their space, when the first reward's loopAmount is 0 or there is no reward, and
            // VISIBLE otherwise.
            this.arrow.setVisibility(arrowVisibility);
            // Active cells get ic_sign; inactive ones get ic_jifen_jinbi_qiandao.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AndroidDrawableIcSignMboundView4AndroidDrawableIcJifenJinbiQiandao);
            // The label is "+" followed by the index, so index 3 shows "+3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelIndexValueOfViewModelIndex);
            // The colour is sign_selected_color when active and text_color_third otherwise,
            // resolved against this text view's context.
            this.mboundView5.setTextColor(TextViewAndroidTextColorAndroidColorSign_selected_colorTextViewAndroidTextColorAndroidColorText_color_third);
            // The text is "+", then loopAmount, then the wallet title. For example, amount 5 with
            // title T gives "+5T".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraReward, viewModelTaskRewardFromListViewModelTaskReward0LoopAmountValueOfViewModelTaskRewardFromListViewModelTaskReward0LoopAmount);
            this.tvExtraReward.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // bindSignLayout receives the whole list and the unboxed position (0 when null). It
            // runs on position, list or full invalidation, but not when only the cell entry
            // changes.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSignLayout(this.image, list, androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): list
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !viewModel.active
        flag 5 (0x20L): viewModel.active
        flag 6 (0x40L): viewModel.taskReward[0].loopAmount != 0
        flag 7 (0x80L): viewModel.taskReward[0].loopAmount == 0
        flag 8 (0x100L): !viewModel.active
        flag 9 (0x200L): viewModel.active
    flag mapping end*/
}
