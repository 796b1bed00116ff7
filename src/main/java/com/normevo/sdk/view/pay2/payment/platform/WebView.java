/*
 * Platform fragment for H5 payments: on creation it opens WebPayActivity with the payment URL and
 * order number, and turns its result for request code 1000 into success or error callbacks.
 */
package com.normevo.sdk.view.pay2.payment.platform;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.normevo.sdk.view.pay2.bean.platform.UrlPayParams;
import com.normevo.sdk.view.pay2.payment.WebPayActivity;

public class WebView extends BasePlatform {


    @Override
    public void initView(View view) {
        super.initView(view);
        if (mPayment instanceof UrlPayParams) {
            WebPayActivity.start(this, ((UrlPayParams) mPayment).getUrl(), mPayment.getOrderNo());
            // Turns off the transition animation so the handoff to the web page shows no
            // animation.
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                callBackPaySuccess(mPayment.getOrderNo());
            } else {
                // The code defaults to 1 when the extra is absent; code 2 marks cancellation or
                // bad parameters.
                callBackPayError(
                        data.getIntExtra("key_pay_result_code", 1),
                        data.getStringExtra("key_pay_result_message"), false);

            }
        }

    }

    @Override
    public String getRealPageName() {
        return "WebViewPlatform";
    }
}
