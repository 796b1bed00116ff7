/*
 * Binds one coupon row: a Wallet fills the amount, title, type, date and description views and
 * toggles two views, while one click listener is shared by the use button and the whole row. Each
 * setter stores its value, sets a dirty bit under the lock and requests a rebind. executeBindings
 * consumes the bits and refreshes only the affected views. Inside a pass it also derives bits 0x8
 * and 0x10 on its local copy to choose how the description is built, so those two bits are never
 * stored in mDirtyFlags.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.sdk.R;

public class ItemCouponBindingImpl extends ItemCouponBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view with the layout_amount id goes into slot 9 of the bindings array, which the
        // constructor passes on as layoutAmount. Because it is found by id rather than by tag, it
        // is not among the views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_amount, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: 0 is the root LinearLayout, 3 is a text view kept only in this
        // class, 9 is the id-mapped view, and the rest go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btUse.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView3 has no field in the base class. It receives the result of the
        // couponOrderDiscount type test in executeBindings.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvDes.setTag(null);
        this.tvSheep.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, which matches both the 0x5 and the 0x6
        // masks, so the first pass sets the listeners and every text.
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
        boolean variableSet = true;
            // Ids 12 and 19 route to the two setters. Other ids return false and leave state
            // unchanged.
            if (12 == variableId) {
                setOnClickListener((android.view.View.OnClickListener) variable);
            }
            else if (19 == variableId) {
                setViewModel((com.normevo.kwhttp.data.task.Wallet) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.kwhttp.data.task.Wallet ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
            // Taking and clearing the bits in one locked step means a setter that runs mid-pass
            // sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCouponTitle = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String viewModelType = null;
        com.normevo.kwhttp.data.task.App viewModelApp = null;
        java.lang.String viewModelTitleAppTitle = null;
        com.normevo.kwhttp.data.task.Wallet viewModel = mViewModel;
        boolean viewModelTypeEqualsCouponOrderDiscountViewModelAppNull = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelTypeEqualsCouponOrderDiscount = false;
        boolean viewModelTypeNotEqualsCouponOrderDiscount = false;
        java.lang.String stringAppliedApp = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null Wallet leaves every read value null, so the app counts as missing and the
                // type comparison stays false.
                if (viewModel != null) {
                    // read viewModel.couponTitle
                    viewModelCouponTitle = viewModel.getCouponTitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.app
                    viewModelApp = viewModel.getApp();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }


                // read viewModel.app == null
                viewModelTypeEqualsCouponOrderDiscountViewModelAppNull = (viewModelApp) == (null);
            // This test always holds inside the enclosing 0x6 block, so exactly one bit is added
            // to the local flags: 0x10 when there is no app, or 0x8 when an app is present.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelTypeEqualsCouponOrderDiscountViewModelAppNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A null type gives false for the equals test and true for its negation. So
                // mboundView3 receives false and tvSheep receives true.
                if (viewModelType != null) {
                    // read viewModel.type.equals("couponOrderDiscount")
                    viewModelTypeEqualsCouponOrderDiscount = viewModelType.equals("couponOrderDiscount");
                }
                // read !viewModel.type.equals("couponOrderDiscount")
                viewModelTypeNotEqualsCouponOrderDiscount = !viewModelTypeEqualsCouponOrderDiscount;
        }
        // Example: a Wallet whose app is null sets 0x10, and the description becomes the fixed
        // text without any app title.
        if ((dirtyFlags & 0x10L) != 0) {
                // read ("所有游戏通用")
                stringAppliedApp = ("所有游戏通用");
        }
        // Example: an app whose title is null still takes this branch, and Java string
        // concatenation then yields the prefix followed by the four characters null.
        if ((dirtyFlags & 0x8L) != 0) {

                if (viewModelApp != null) {
                    // read viewModel.app.title
                    viewModelTitleAppTitle = viewModelApp.getTitle();
                }

                // read ("适用于") + (viewModel.app.title)
                stringAppliedApp = ("适用于") + (viewModelTitleAppTitle);
        }
        // Only a listener change or a full invalidate reaches this block. Setting the Wallet alone
        // leaves the listeners as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btUse.setOnClickListener(onClickListener);
            this.mboundView0.setOnClickListener(onClickListener);
        }
        // Runs when the Wallet changed or everything was invalidated. If only the listener
        // changed, the derived values above are never computed and these views keep their current
        // content.
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView3, viewModelTypeEqualsCouponOrderDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelCouponTitle);
            // The whole Wallet is passed, and it may be null here.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCouponExpireTime(this.tvDate, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, stringAppliedApp);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.tvSheep, viewModelTypeNotEqualsCouponOrderDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindCouponType(this.tvType, viewModelType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.app != null
        flag 4 (0x10L): viewModel.app == null
    flag mapping end*/
}
