/*
 * Draws a cover bitmap over its centered children and lets a finger stroke holes in it. Strokes
 * are collected in mPath and painted into the offscreen mDstBitmap on each draw. That bitmap is
 * combined with the cover in XOR mode, so stroked areas turn transparent and show the children
 * beneath. When a lifted stroke's path bounds exceed half the view's area, the callback runs and
 * the cover is no longer drawn. Touch has effect only after enable(true), and the offscreen bitmap
 * exists only once the view is measured.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.view.children

import com.normevo.box.R

import kotlin.math.abs

class ShaveView : ViewGroup {
    private var mDrawCanvas: Canvas? = null
    /**
     * Minimum movement in pixels along either axis before a move adds a segment, so smaller jitter
     * is ignored.
     */
    private val mPathTolerance = 10

    /**是否已刮开过**/
    var mIsShaved: Boolean = false
    var mPath = Path()
    val mPathRectF = RectF()
    var mDownX = 0f
    var mDownY = 0f

    val mSrcRect = Rect()
    var mDstBitmap: Bitmap? = null
    val mPaint = Paint()
    private val mPorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
    private var mSrcBitmap: Bitmap? = null
    var mEnable: Boolean = false
    private var mShavedCallback: (() -> Unit)? = null

    fun enable(enable: Boolean) {
        mEnable = enable
    }

    fun setShavedCallback(shavedCallback: (() -> Unit)?) {
        mShavedCallback = shavedCallback
    }

    /**
     * Needs a measured size, because createBitmap throws for a width or height of zero. A fresh
     * offscreen bitmap drops the earlier strokes.
     */
    fun reset(){
        mIsShaved = false
        mPath.reset()

        mDstBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        mDrawCanvas = Canvas(mDstBitmap ?: throw NullPointerException())
        postInvalidate()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShaveView)
        // Only a BitmapDrawable is kept. Any other drawable, or none at all, leaves this null, and
        // onMeasure then makes a plain gray cover.
        mSrcBitmap = (typedArray.getDrawable(0) as? BitmapDrawable)?.bitmap
        typedArray.recycle()
        mPaint.isAntiAlias = true
        mPaint.color = Color.RED
        mPaint.style = Paint.Style.STROKE
        mPaint.isDither = true
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeWidth = 45f
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if (mIsShaved) return
        canvas?.run {
            // The layer starts transparent, so the XOR below combines the stroke bitmap only with
            // the cover and not with the children already drawn. Restoring the layer composites
            // the result over them.
            val saveCount = this.saveLayer(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), null,
                    Canvas.MATRIX_SAVE_FLAG or
                            Canvas.CLIP_SAVE_FLAG or
                            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG or
                            Canvas.FULL_COLOR_LAYER_SAVE_FLAG or
                            Canvas.CLIP_TO_LAYER_SAVE_FLAG)

            // A null source rectangle scales the whole cover into mSrcRect, which onMeasure sets
            // to the view's size.
            drawBitmap(mSrcBitmap ?: throw NullPointerException(), null, mSrcRect, mPaint)
            mDrawCanvas!!.drawPath(mPath, mPaint)
            mPaint.xfermode = mPorterDuffXfermode
            drawBitmap(mDstBitmap ?: throw NullPointerException(), 0f, 0f, mPaint)
            mPaint.xfermode = null
            restoreToCount(saveCount)
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!mEnable) {
            return super.onTouchEvent(event)
        }
        if (null == event) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPath.moveTo(event.x, event.y)
                mDownX = event.x
                mDownY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, after a down at (100,100), a move to (105,108) is ignored. A move
                // to (100,112) adds a curve controlled by (100,100) that ends at the midpoint
                // (100,106).
                if (abs(mDownX - event.x) >= mPathTolerance || abs(mDownY - event.y) >= mPathTolerance) {
                    mPath.quadTo(mDownX, mDownY, (event.x + mDownX) / 2, (event.y + mDownY) / 2)
                    mDownX = event.x
                    mDownY = event.y
                    invalidate()
                }
            }
            else -> {
                // Any action other than down or move, such as up or cancel, checks coverage. The
                // box spans all strokes together. In a 400x300 view the limit is 60000, so a path
                // box of 300x250 = 75000 marks the view shaved.
                mPath.computeBounds(mPathRectF, true)
                if (mPathRectF.width() * mPathRectF.height() > measuredHeight * measuredWidth / 2) {
                    mShavedCallback?.invoke()
                    mIsShaved = true
                    invalidate()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        mSrcRect.set(0, 0, measuredWidth, measuredHeight)
        if (measuredWidth <= 0 || measuredHeight <= 0) return
        if (mSrcBitmap == null) {
            mSrcBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            mSrcBitmap?.run {
                eraseColor(Color.GRAY)
            }
        }
        if (mDstBitmap == null) {
            mDstBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            mDrawCanvas = Canvas(mDstBitmap ?: throw NullPointerException())
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEach {
            val childLeft = (measuredWidth - it.measuredWidth) / 2
            val childTop = (measuredHeight - it.measuredHeight) / 2
            it.layout(childLeft, childTop, childLeft + it.measuredWidth, childTop + it.measuredHeight)
        }
    }
}
