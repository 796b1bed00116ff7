/*
 * Draws horizontal connector lines at the vertical center of the view, around a 30dp gap in its
 * middle, for one position in a list of ListTaskReward items. A left line is drawn when the
 * position is above zero, and a right line when a later item exists. Each line is highlighted when
 * its item's isActive is true and gray otherwise. setData only stores its arguments and does not
 * request a redraw.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.normevo.kwhttp.data.task.ListTaskReward
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import timber.log.Timber

class SignProgressFrameLayout : FrameLayout {
    var mListTaskReward: List<ListTaskReward>? = null
    var mPaintHeightLight: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mPosition: Int = -1//当前位置
    var mPaintGray: Paint
    var mImageSize: Int

    init {
        mPaintHeightLight.color = 0xFF_F8_D8_49.toInt()//0xFF_F8_D8_49   亮色色号
        mPaintHeightLight.strokeWidth = QMUIDisplayHelper.dp2px(context, 2).toFloat()
        mPaintGray = Paint(mPaintHeightLight)
        mPaintGray.color = 0xFF_CC_CC_CC.toInt()//0xFF_CC_CC_CC  灰色色号
        mImageSize = QMUIDisplayHelper.dp2px(context, 30)
        // FrameLayout skips onDraw unless told otherwise, so without this call no lines would
        // appear.
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setData(position: Int, listTaskReward: List<ListTaskReward>?) {
        Timber.d("setData() called with: position = [$position], listTaskReward = [$listTaskReward]")
        mPosition = position
        mListTaskReward = listTaskReward
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val parent = parent as View
        // Layout is requested again until this view's width matches the parent's measured width.
        if (right - left != parent.measuredWidth) {
            requestLayout()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (measuredWidth <= 0 || mListTaskReward == null || mListTaskReward!!.size == 0) return
        var hasPrev = false
        var hasNext = false
        mListTaskReward?.run {
            hasPrev = mPosition > 0
            hasNext = mPosition < size - 1
            var prevIsSigned = false
            var nextIsSigned = false
            // The left line's colour comes from the item at this position, and the right line's
            // from the next item.
            if (hasPrev) {
                prevIsSigned = get(mPosition).isActive
            }
            if (mPosition + 1 < size) {
                nextIsSigned = get(mPosition + 1).isActive
            }
            canvas?.run {
                // For example, a 300 px wide view with a 90 px image slot draws the left line from
                // 0 to 105 and the right one from 195 to 300.
                val line1LeftToX = (measuredWidth - mImageSize) / 2
                val line2LeftFromX = measuredWidth - line1LeftToX
                val line2LeftToX = measuredWidth
                val y = (measuredHeight / 2).toFloat()
                if (hasPrev) drawLine(0f, y, line1LeftToX.toFloat(), y, if (prevIsSigned) mPaintHeightLight else mPaintGray)
                if (hasNext) drawLine(line2LeftFromX.toFloat(), y, line2LeftToX.toFloat(), y, if (nextIsSigned) mPaintHeightLight else mPaintGray)
            }

        }
    }


}
