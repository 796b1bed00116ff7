/*
 * Fragment that pays with the Alipay app, using the query string from AlipayParams, and then polls
 * the order status. onActivityCreated calls goAlipay, which checks that the app is installed, runs
 * the blocking PayTask.payV2 on a new thread and posts its result map as message 1 to MyHandler on
 * the main thread. handleAlipayResult then starts a Pull on success, reports code 2 on cancel, and
 * reports code 1 with the memo otherwise. Pull callbacks update a dotted progress message and
 * forward the final result through BasePlatform.
 */
package com.normevo.sdk.view.pay2.payment.platform;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.view.pay2.bean.AliPayResult;
import com.normevo.sdk.view.pay2.bean.platform.AlipayParams;
import com.normevo.sdk.view.pay2.pull.Pull;
import com.normevo.sdk.view.pay2.pull.PullCallback;
import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

public class Alipay extends BasePlatform implements PullCallback {
    /**
     * Bound to the main looper when the fragment is created, so messages sent from the pay thread
     * are handled on the main thread.
     */
    public MyHandler mMyHandler = new MyHandler(this);

    /**
     * 使用静态内部类防止handler内存泄露
     */
    public static final class MyHandler extends Handler {
        public WeakReference<Alipay> mWeakReference;

        private MyHandler(Alipay activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        /**
         * Message 1 carries the payV2 result map, which may be null; it is dropped once onDestroy
         * has cleared the weak reference.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    Alipay aliPayActivity = mWeakReference.get();
                    if (aliPayActivity != null) {
                        aliPayActivity.handleAlipayResult(result);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPayment instanceof AlipayParams) {
            goAlipay(((AlipayParams) mPayment).getQuery());
        }
    }

    @Override
    public void onSuccess(int orderStatus) {
        hideProgress();
        callBackPaySuccess(mPayment.getOrderNo());
    }

    @Override
    public void onPull(int i) {
        // i counts down, so the message shows 5 - i dots: i=3 gives "..", i=0 gives five, and i=5
        // gives 0, which getPoint raises to one dot.
        showProgress(String.format(Locale.US, "支付结果获取中%s", getPoint(5 - i)), false);
    }

    public String getPoint(int num) {
        StringBuilder str = new StringBuilder();
        // Zero or negative counts still yield a single dot.
        num = Math.max(num, 1);
        for (int i = 0; i < num; i++) {
            str.append(".");
        }
        return str.toString();
    }

    @Override
    public void onFail(String err) {
        hideProgress();
        callBackPayError(1, err, true);
    }

    private void handleAlipayResult(Map<String, String> value) {
        AliPayResult result = null;
        // A null map leaves result null and is reported as error code 1.
        if (value != null) {
            result = new AliPayResult(value);
        }
        if (result == null) {
            callBackPayError(1, "支付结果为空", true);
            return;
        }
        if (result.isSuccess()) {
            //支付成功后调用后台的api查询充值状态
            showProgress("支付结果获取中...", false);
            // The order number from the payment params is what Pull polls with; success and
            // failure return through onSuccess and onFail.
            String orderJSON = mPayment.getOrderNo();
            mPull = new Pull();
            mPull.start(orderJSON, this);

        } else if (result.isCancel()) {
            callBackPayError(2, "用户取消", false);
        } else {//错误
            callBackPayError(1, result.getMemo(), true);
        }
    }

    public Pull mPull;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling when the fragment is destroyed, and drops payment results that arrive later.
        mMyHandler.mWeakReference.clear();
        if (mPull != null) {
            mPull.cancel();
        }
    }

    private void goAlipay(final String query) {
        final boolean isInstall = SdkUtils.isInstall(this.getContext(), "com.eg.android.AlipayGphone");
        // The install check is enforced only on API 27 and above; on older versions the pay task
        // runs regardless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !isInstall) {
            callBackPayError(2, "没有安装支付宝", true);
            ToastUtils.toast("请安装支付宝");
        } else {
            Thread payThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                    // thread and returns its map through the handler.
                    Map<String, String> result = alipay.payV2(query, true);
                    Message msg = mMyHandler.obtainMessage(1, result);
                    msg.sendToTarget();
                }
            });
            payThread.start();
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public String getRealPageName() {
        return "Alipay";
    }
}
