package com.normevo.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.PagerAdapter

import com.qmuiteam.qmui.widget.QMUIViewPager

/**
 * Banner pager: QMUIViewPager whose loop starts in the middle of the repeated pages, so the first
 * page can be swiped both ways, with auto swipe (paused while touched) and a dot indicator that
 * counts the real pages.
 */
class FixQMUIViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QMUIViewPager(context, attrs) {

    private var mIsAutoSwipe = false
    private var mIndicator: InkPageIndicator? = null
    private var mRealAdapter: PagerAdapter? = null

    private val mAutoSwipe = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) {
                if (currentItem + 1 < count) setCurrentItem(currentItem + 1, true) else setCurrentItem(0, false)
            }
            postDelayed(this, AUTO_SWIPE_INTERVAL)
        }
    }

    /**
     * Pages of the adapter given to setAdapter; the loop wrapper repeats them.
     */
    val realCount: Int
        get() = mRealAdapter?.count ?: 0

    fun setIsAutoSwipe(isAutoSwipe: Boolean) {
        mIsAutoSwipe = isAutoSwipe
        removeCallbacks(mAutoSwipe)
        if (isAutoSwipe) postDelayed(mAutoSwipe, AUTO_SWIPE_INTERVAL)
    }

    fun setIndicator(indicator: InkPageIndicator) {
        mIndicator = indicator
        indicator.setViewPager(this)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        mRealAdapter = adapter
        super.setAdapter(adapter)
        val count = this.adapter?.count ?: 0
        if (count > realCount && realCount > 0) {
            setCurrentItem(realCount * (infiniteRatio / 2), false)
        }
        mIndicator?.invalidate()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(mAutoSwipe)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setIsAutoSwipe(mIsAutoSwipe)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setIsAutoSwipe(mIsAutoSwipe)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(mAutoSwipe)
        super.onDetachedFromWindow()
    }

    companion object {
        const val AUTO_SWIPE_INTERVAL = 3000L
    }
}
