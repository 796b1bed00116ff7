/*
 * Shows the outcome of a payment inside the hosting activity: a success icon with the paid amount,
 * or a failure icon with the error message. The result arrives as a Parcelable in the fragment
 * arguments, built by newInstance and read back in initView. Closing, by the button or the back
 * key, reports the outcome to the SDK-wide pay listener, sets the activity result, finishes the
 * activity and then clears that listener.
 */
package com.normevo.sdk.view.pay2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.AmountUtils;
import com.normevo.sdk.tools.ResourceUtils;

import java.math.BigDecimal;

public class PayResultFragment extends BaseDialogFragment {
    public ImageView mIvLogo;//logo图片
    public TextView mTvDes;//支付结果描述
    public TextView mTvAmount;//支付金额
    public TextView mBtConfirm;//确认按钮

    public PayResult mPayResult;//支付结果


    /**
     * Carries one payment outcome. The failure constructor leaves paidAmount and orderNo null, and
     * the success constructor leaves errorCode at 0 and errorMsg null.
     */
    public static class PayResult implements Parcelable {
        public boolean success;//支付是否成功
        public int errorCode;//错误码
        public String errorMsg;//失败信息
        public BigDecimal paidAmount;//支付金额
        public String orderNo;

        public PayResult(boolean success, int errorCode, String errorMsg) {
            this.success = success;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public PayResult(boolean success, String orderNo, BigDecimal paidAmount) {
            this.success = success;
            this.paidAmount = paidAmount;
            this.orderNo = orderNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order (success, code, message, amount, order number);
            // the Parcel constructor must read them in exactly this order or the values shift.
            dest.writeByte(this.success ? (byte) 1 : (byte) 0);
            dest.writeInt(this.errorCode);
            dest.writeString(this.errorMsg);
            // BigDecimal has no dedicated Parcel method, so it travels as a Serializable and is
            // cast back on read.
            dest.writeSerializable(this.paidAmount);
            dest.writeString(this.orderNo);
        }

        public PayResult(Parcel in) {
            // The boolean was stored as a byte, 1 for true and 0 for false, so any nonzero byte
            // reads as success.
            this.success = in.readByte() != 0;
            this.errorCode = in.readInt();
            this.errorMsg = in.readString();
            this.paidAmount = (BigDecimal) in.readSerializable();
            this.orderNo = in.readString();
        }

        public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
            @Override
            public PayResult createFromParcel(Parcel source) {
                return new PayResult(source);
            }

            @Override
            public PayResult[] newArray(int size) {
                return new PayResult[size];
            }
        };
    }

    public static PayResultFragment newInstance(PayResult payResult) {
        PayResultFragment fragment = new PayResultFragment();
        Bundle bundle = new Bundle();
        // The key "payresult" must match the one read in initView.
        bundle.putParcelable("payresult", payResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_pay_result");
    }

    @Override
    public void initView(View fragmentView) {
        mTvDes = (TextView) findViewByStr(fragmentView, "tv_des");
        mTvAmount = (TextView) findViewByStr(fragmentView, "tv_amount");
        mBtConfirm = (TextView) findViewByStr(fragmentView, "bt_close");
        mIvLogo = (ImageView) findViewByStr(fragmentView, "iv_icon");
        // mPayResult is filled here, and onActivityCreated and onClickClose both read it, so it
        // has to be set before they run.
        mPayResult = getArguments().getParcelable("payresult");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mPayResult.success) {
            mIvLogo.setImageDrawable(ResourceUtils.getDrawable(getContext(),"aw_pay_success"));
            mTvDes.setText("支付成功");
            mTvAmount.setVisibility(View.VISIBLE);
            // Only the success branch shows the amount; for example, a result built with
            // paidAmount 6.00 is formatted by AmountUtils with its second argument true.
            mTvAmount.setText(AmountUtils.formatMinuteMaybeInteger(mPayResult.paidAmount, true));
        } else {
            mIvLogo.setImageDrawable(ResourceUtils.getDrawable(getContext(),"aw_pay_fail"));
            // The failure text is a fixed title, a line break, and the error message, or nothing
            // after the break when the message is null or empty.
            mTvDes.setText("支付失败\n" + (!TextUtils.isEmpty(mPayResult.errorMsg) ? mPayResult.errorMsg : ""));
            mTvAmount.setVisibility(View.GONE);
        }

        mBtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickClose();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back goes through the same close path as the confirm button; returning true reports the
        // key as handled.
        onClickClose();
        return true;
    }


    private void onClickClose() {
        if (mPayResult.success) {
            // Either branch notifies the SDK pay listener only when one is registered, passing the
            // order number on success or the error code and message on failure.
            if (SDKData.getPayListener() != null) {
                SDKData.getPayListener().onPaySuccess(mPayResult.orderNo);
            }
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            if (SDKData.getPayListener() != null) {
                SDKData.getPayListener().onPayFail(mPayResult.errorCode, mPayResult.errorMsg);
            }
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        getActivity().finish();
        // The listener is cleared after it has been notified, so a later payment needs its own
        // listener registered.
        SDKData.setPayListener(null);
    }

    @Override
    public String getRealPageName() {
        return null;
    }
}
