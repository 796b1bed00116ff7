/*
 * ScrollView that runs a registered callback whenever the scroll position moves more than 100 px
 * from a baseline, which is reset on each touch-down and on each firing.
 */
package com.normevo.box.module.thread.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import timber.log.Timber
import kotlin.math.abs

/**
 * 滚动距离超过阈值时触发回调
 */
class ListenRecyclerViewScrollVideoScrollView: ScrollView {

    /**
     * Stays null until listenScrollBigChanged is called, and a later call replaces the earlier
     * callback.
     */
    private var mScrollCallback: (() -> Any?)? = null
    private var mStartScrollY = 0
    private val mBigScrollGap = 100

    constructor(context: Context)
            : super(context)
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if(ev?.action == MotionEvent.ACTION_DOWN){
            mStartScrollY = scrollY
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        Timber.d("onScrollChanged, t: $t, oldt: $oldt, startY: $mStartScrollY")
        // Strictly greater than the gap: from baseline 0, reaching 101 fires and moves the
        // baseline to 101, so the next firing needs more than 201.
        if(abs(t - mStartScrollY) > mBigScrollGap){
            mStartScrollY = t
            mScrollCallback?.invoke()
        }
    }

    fun listenScrollBigChanged(callback: () -> Any?) {
        mScrollCallback = callback
    }
}
