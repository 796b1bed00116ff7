/*
 * A drawable that paints a 16 dp by 3 dp bar horizontally centred and resting on the bottom edge
 * of its bounds, whatever their size. Its paint takes the alpha and colour filter set on the
 * drawable.
 */
package com.normevo.box.widget.itab

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.normevo.funbox.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper

/**
 * Tab indicator: a short rounded bar in the theme's primary colour, centred in its bounds.
 */
class IndicatorDrawable(context: Context) : Drawable() {
    private val mWidth = QMUIDisplayHelper.dp2px(context, 16).toFloat()
    private val mHeight = QMUIDisplayHelper.dp2px(context, 3)
    private val mRect = RectF()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = QMUIResHelper.getAttrColor(context, R.attr.colorPrimary)
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.exactCenterX()
        // Corner radius is half the bar's height, so each end is a full semicircle.
        mRect.set(cx - mWidth / 2, bounds.bottom - mHeight.toFloat(), cx + mWidth / 2, bounds.bottom.toFloat())
        canvas.drawRoundRect(mRect, mHeight / 2f, mHeight / 2f, mPaint)
    }

    /**
     * Only a height is reported; the intrinsic width keeps Drawable's default of -1, so any width
     * comes from the bounds.
     */
    override fun getIntrinsicHeight() = mHeight

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    /**
     * TRANSLUCENT because most of the bounds around the bar stay unpainted.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
