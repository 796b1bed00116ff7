// Stand-in for SwipeHorizontalMenuLayout (com.tubb.smrv:swipemenu-recyclerview, not served): shows its
// first child (the content) across its width and its second child (the end menu) just past the right
// edge. A sideways drag scrolls the menu into view; on release it settles open or closed.
package com.tubb.smrv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import kotlin.math.abs

class SwipeHorizontalMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private val menuWidth get() = getChildAt(1).width

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val content = getChildAt(0)
        val menu = getChildAt(1)
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        menu.layout(content.measuredWidth, 0, content.measuredWidth + menu.measuredWidth, menu.measuredHeight)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            lastX = ev.x
            scroller.forceFinished(true)
        }
        val dx = abs(ev.x - downX)
        val dragging = ev.actionMasked == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > abs(ev.y - downY)
        if (dragging) parent.requestDisallowInterceptTouchEvent(true)
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Only drags toward the end menu, kept between closed and fully open. The library also
            // has a start menu, opened by dragging the other way, which this stub lacks.
            MotionEvent.ACTION_MOVE -> scrollTo((scrollX + lastX - ev.x).toInt().coerceIn(0, menuWidth), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle(if (scrollX > menuWidth / 2) menuWidth else 0)
        }
        lastX = ev.x
        return true
    }

    private fun settle(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    fun closeEndMenuWithoutAnimation() {
        scroller.forceFinished(true)
        scrollTo(0, 0)
    }
}
