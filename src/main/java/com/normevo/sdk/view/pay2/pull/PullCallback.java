package com.normevo.sdk.view.pay2.pull;

/**
 * Progress and outcome of polling an order's status through Pull.
 */
public interface PullCallback {

    /** A request is about to be sent; remaining is the number of retries left. */
    void onPull(int remaining);

    /** The server reported the order done (status > 0). */
    void onSuccess(int orderStatus);

    void onFail(String err);
}
