package com.normevo.sdk.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives a web page's ProgressBar: the bar glides to each new progress value instead of jumping,
 * and hides itself once 100 has been reached.
 */
public class SlowlyProgressBar {
    public static final int DURATION = 300; // ms per step

    public ProgressBar mProgressBar;
    public ValueAnimator mAnimator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
        mProgressBar.setMax(100);
    }

    /** A page started loading: show the bar from 0. */
    public void onProgressStart() {
        cancel();
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void onProgressChange(int newProgress) {
        cancel();
        int from = mProgressBar.getProgress();
        // Progress only moves forward, e.g. after a redirect reports a smaller value.
        if (newProgress <= from && newProgress < 100) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mAnimator = ValueAnimator.ofInt(from, newProgress);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            mProgressBar.setProgress(value);
            if (value >= 100) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mAnimator.start();
    }

    public void destroy() {
        cancel();
    }

    private void cancel() {
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
