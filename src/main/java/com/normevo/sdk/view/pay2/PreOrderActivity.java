/*
 * Hosts the payment flow: it shows the pre-order dialog fragment and, when the payment reports
 * back through PayCallback, replaces it with PayResultFragment. The two start methods pass either
 * pay info or recharge info under different extra keys, and the extras are handed unchanged to
 * PreOrderFragment. The amount shown on success comes from updatePreOrder, which has to be called
 * before callBackPaySuccess for the amount to be set.
 */
package com.normevo.sdk.view.pay2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normevo.sdk.AiWanPayInfo;
import com.normevo.sdk.AiWanRechargeInfo;
import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.view.pay2.bean.PreOrder;

import java.math.BigDecimal;

public class PreOrderActivity extends BaseActivity implements PayCallback {

    public static final String TAG_PRE_ORDER = "preOrder";
    public static final String TAG_ORDER_RESULT = "orderResult";
    /**
     * Set only by updatePreOrder; until then it is null and a success result carries a null
     * amount.
     */
    public BigDecimal mUserAmount;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean callBackPayError(final int code, final String message, boolean autoDismiss) {
        // code 2: user cancelled
        if (code == 2 && !autoDismiss) {
            ToastUtils.toast(ResourceUtils.getString(this, "aw_user_cancel"));
        } else {
            // The result page is built on the UI thread because this callback may arrive from
            // another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPayResult(new PayResultFragment.PayResult(false, code, message));
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void callBackPaySuccess(final String orderNo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPayResult(new PayResultFragment.PayResult(true, orderNo, mUserAmount));
            }
        });
    }

    private void showPayResult(PayResultFragment.PayResult payResult) {
        // The pre-order dialog is removed and the result dialog shown in the same transaction, so
        // the two are swapped in one step.
        Fragment preOrderFrag = getSupportFragmentManager().findFragmentByTag(TAG_PRE_ORDER);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (preOrderFrag != null) {
            ft.remove(preOrderFrag);
        }
        PayResultFragment resultFrag = PayResultFragment.newInstance(payResult);
        resultFrag.show(ft, TAG_ORDER_RESULT);
    }

    public static void start(Context context, AiWanPayInfo payInfo) {
        Intent starter = new Intent(context, PreOrderActivity.class);
        starter.putExtra("pay_info", payInfo);
        // Starting without animation matches the zero-transition finish in onPause.
        starter.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(starter);
    }

    public static void start(Context context, AiWanRechargeInfo exchangeInfo) {
        Intent starter = new Intent(context, PreOrderActivity.class);
        starter.putExtra("exchange_info", exchangeInfo);
        starter.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        PreOrderFragment fragment = PreOrderFragment.newInstance(getIntent().getExtras());
        Fragment preOrderFrag = getSupportFragmentManager().findFragmentByTag(TAG_PRE_ORDER);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any fragment already under the pre-order tag is removed in the same transaction, so only
        // one pre-order dialog stays registered under it.
        if (preOrderFrag != null) {
            ft.remove(preOrderFrag);
        }
        fragment.show(ft, TAG_PRE_ORDER);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a finishing activity drops its exit transition; a plain pause keeps the default.
        if (isFinishing())
            overridePendingTransition(0, 0);
    }

    public void updatePreOrder(PreOrder preOrder) {
        mUserAmount = preOrder.getOrder().getUserAmount();
    }
}
