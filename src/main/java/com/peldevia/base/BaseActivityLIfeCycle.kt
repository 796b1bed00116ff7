/*
 * Tracks whether the app is in the foreground from activity resume and pause callbacks. A resume
 * reports foreground at once if the app was not already foreground. A pause schedules a delayed
 * check on a Handler bound to the creating thread, and a later resume cancels it.
 */
package com.peldevia.base

import android.app.Activity
import android.os.Handler

abstract class BaseActivityLIfeCycle : EmptyActivityLifecycleCallbacks() {
    private var foreground = false

    private var paused = true

    private val handler = Handler()

    private var check: Runnable? = null

    private val CHECK_DELAY = 500L

    var mCurrActivity: Activity? = null

    abstract fun onBackground(activity: Activity)

    abstract fun onForeground(activity: Activity)

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        mCurrActivity = activity
        if (!foreground) {
            onForeground(activity)
        }

        paused = false
        foreground = true

        // Cancels a pending pause check, so a quick switch between activities produces no
        // background report.
        check?.let { handler.removeCallbacks(it) }
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true

        check?.let { handler.removeCallbacks(it) }

        // Report background only if no activity has been resumed within CHECK_DELAY
        check = Runnable {
            if (foreground && paused) {
                foreground = false
                onBackground(activity)
            } else {
                onForeground(activity)
            }
        }

        handler.postDelayed(check!!, CHECK_DELAY)
    }
}
