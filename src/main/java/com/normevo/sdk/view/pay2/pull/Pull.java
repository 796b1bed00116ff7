/*
 * Polls an order's status until the server reports a positive value or the retries run out. start
 * clears the finish flag and calls pull. Each pull reports the remaining count to the callback and
 * queries the status. A failure or a non-positive result schedules the next pull one DELAY later
 * on the main-thread handler, with the count lowered by one. cancel sets the flag and uses the
 * same order number to drop pending retries from the handler and to cancel the HTTP requests.
 */
package com.normevo.sdk.view.pay2.pull;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;

public class Pull {
    /**
     * Starting from 5, the counts run 5,4,3,2,1,0: that is six queries with five one-second waits
     * between them. After the query at 0 fails, onFail is called.
     */
    public static final int RETRY_MAX_TIMES = 5;//轮询总时长 5 * 1000

    public static final int DELAY = 1000; //轮询的间隔时间

    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * isProcess reports true while this is false, which includes before start is called. It
     * becomes true on success, on timeout or on cancel.
     */
    public boolean finish = false;

    public String mOrderNo;

    public void start(String orderNo, PullCallback callback) {
        finish = false;
        mOrderNo = orderNo;
        pull(orderNo, RETRY_MAX_TIMES, callback);
    }

    public void cancel() {
        finish = true;
        mHandler.removeCallbacksAndMessages(mOrderNo);
        AwHttpClient.newInstance().cancelAll(mOrderNo);
    }

    public boolean isProcess() {
        return finish == false;
    }

    private void pull(final String orderNo, int retryMaxCount, final PullCallback callback) {
        final int retryMaxCount1 = retryMaxCount;
        callback.onPull(retryMaxCount1);
        HappyHttp.getInstance().create(MainApi.class).queryOrderStatus(orderNo).observe(orderNo, new BaseCallback<Integer>() {
            @Override
            public void onFailure(AwRequestException e) {
                super.onFailure(e);
                retryIfCan();
            }

            @Override
            public void onSuccess(Integer integer) {
                // Only a positive status ends polling successfully; zero or negative values are
                // treated like a failed request and retried.
                if (integer > 0) {
                    finish = true;
                    callback.onSuccess(integer);

                } else {
                    retryIfCan();
                }
            }

            private void retryIfCan() {
                if (retryMaxCount1 == 0) {//超时了
                    finish = true;
                    callback.onFail(" 获取结果超时");
                } else {
                    delayRun();
                }
            }

            private void delayRun() {
                final int newMaxCount = retryMaxCount1 - 1;
                // orderNo is the handler token, which lets cancel's
                // removeCallbacksAndMessages(mOrderNo) remove a retry that is still pending; the
                // time is on the uptime clock that postAtTime expects.
                mHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPull(newMaxCount);
                        pull(orderNo, newMaxCount, callback);
                    }
                }, orderNo, SystemClock.uptimeMillis() + DELAY);
            }
        });
    }

}
