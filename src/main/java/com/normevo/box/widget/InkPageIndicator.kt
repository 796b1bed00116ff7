/*
 * A view that draws one dot per page and a white rounded bar for the current page, driven by the
 * pager's scroll callbacks. setViewPager registers it as a listener. onPageScrolled stores the
 * page and offset and redraws, and onDraw turns them into the bar's two ends. For a
 * FixQMUIViewPager it counts the real pages rather than the looped ones.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlin.math.max
import kotlin.math.min

/**
 * Page dots. The selected dot flows like ink: while scrolling it first stretches towards the next
 * dot, then its back edge follows.
 */
class InkPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val mDotDiameter = QMUIDisplayHelper.dp2px(context, 6).toFloat()
    private val mGap = QMUIDisplayHelper.dp2px(context, 6).toFloat()
    private val mUnselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x80FFFFFF.toInt() }
    private val mSelectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val mInkRect = RectF()
    private var mViewPager: ViewPager? = null
    private var mPosition = 0
    private var mOffset = 0f

    private val pageCount: Int
        get() = (mViewPager as? FixQMUIViewPager)?.realCount ?: mViewPager?.adapter?.count ?: 0

    fun setViewPager(viewPager: ViewPager) {
        mViewPager?.removeOnPageChangeListener(this)
        mViewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        // A new adapter can change the dot count, so it triggers a new measure.
        viewPager.addOnAdapterChangeListener { _, _, _ -> requestLayout() }
        mPosition = viewPager.currentItem
        requestLayout()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mPosition = position
        mOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        // Dots plus the gaps between them: 5 pages of 6 dp dots and 6 dp gaps give 5×6 + 4×6 = 54
        // dp, plus padding.
        val width = paddingLeft + paddingRight + (count * mDotDiameter + max(count - 1, 0) * mGap).toInt()
        val height = paddingTop + paddingBottom + mDotDiameter.toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = pageCount
        if (count <= 1) return
        val radius = mDotDiameter / 2
        val step = mDotDiameter + mGap
        // Centres the row of dots within the padded width.
        val left = paddingLeft + (width - paddingLeft - paddingRight - (count * step - mGap)) / 2
        val cy = paddingTop + radius
        for (i in 0 until count) {
            canvas.drawCircle(left + i * step + radius, cy, radius, mUnselectedPaint)
        }
        // The modulo maps a looped pager's page back onto a dot; page 13 with 5 real pages is dot
        // 3.
        val current = mPosition % count
        val dotLeft = left + current * step
        // The last dot does not stretch past the end; the loop jumps back to the first one.
        val offset = if (current == count - 1) 0f else mOffset
        // Over the first half of a scroll the front edge moves a full step, and over the second
        // half the back edge follows. At offset 0.25 the front has moved half a step and the back
        // none; at 0.75 the front is done and the back has moved half a step.
        mInkRect.set(
            dotLeft + max(0f, offset * 2 - 1) * step,
            cy - radius,
            dotLeft + mDotDiameter + min(1f, offset * 2) * step,
            cy + radius
        )
        canvas.drawRoundRect(mInkRect, radius, radius, mSelectedPaint)
    }
}
