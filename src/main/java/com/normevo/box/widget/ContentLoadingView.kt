/*
 * Draws a skeleton placeholder for loading content. It fills the background, then stacks groups of
 * one fixed-width title bar followed by mGroupContentCount content bars, repeated until the view's
 * height is filled. Each content bar's width moves back and forth between mContentMinWidth and the
 * right limit at its own random speed. anim steps these widths every 17 ms, reposts itself and
 * invalidates. onDraw creates the width state for a row the first time it reaches it, so anim only
 * moves rows already drawn. The view claims all touches.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.normevo.box.R.styleable
import kotlin.random.Random

/**
 * ContentLoadingView
 * @description 加载中的布局
 */
class ContentLoadingView : View {

    /**
     * Defaults in pixels; each can be replaced by the matching XML attribute.
     */
    private var mTitleHeight = 80
    private var mTitleWidth = 280
    private var mContentHeight = 60
    private var mContentMinWidth = 180
    private var mContentSpace = 30
    private var mGroupContentCount = 3
    private var mGroupContentSpace = 90
    private var mBgColor = Color.parseColor("#ffffff")
    private var mTitleColor = Color.parseColor("#fafafa")
    private var mContentColor = Color.parseColor("#fafafa")
    private val mTitlePaint = Paint()
    private val mContentPaint = Paint()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(attrs, styleable.ContentLoadingView).apply {
            mTitleHeight =
                getDimensionPixelSize(styleable.ContentLoadingView_cl_title_height, mTitleHeight)
            mTitleWidth =
                getDimensionPixelSize(styleable.ContentLoadingView_cl_title_width, mTitleWidth)
            mContentHeight = getDimensionPixelSize(
                styleable.ContentLoadingView_cl_content_height,
                mContentHeight
            )
            mContentMinWidth = getDimensionPixelSize(
                styleable.ContentLoadingView_cl_content_min_width,
                mContentMinWidth
            )
            mContentSpace = getDimensionPixelSize(
                styleable.ContentLoadingView_cl_content_space,
                mContentSpace
            )
            mGroupContentSpace = getDimensionPixelSize(
                styleable.ContentLoadingView_cl_group_content_space,
                mGroupContentSpace
            )
            mGroupContentCount = getInt(
                styleable.ContentLoadingView_cl_group_content_count,
                mGroupContentCount
            )
            mBgColor = getColor(styleable.ContentLoadingView_cl_bg_color, mBgColor)
            mTitleColor = getColor(styleable.ContentLoadingView_cl_title_color, mTitleColor)
            mContentColor = getColor(styleable.ContentLoadingView_cl_content_color, mContentColor)
            // mPadding is one value, used for the left edge, the right limit of the bars and the
            // top offset.
            mPadding = getDimensionPixelSize(styleable.ContentLoadingView_cl_padding, mPadding)
            recycle()
        }
        mTitlePaint.apply {
            color = mTitleColor
            isAntiAlias = true
        }
        mContentPaint.apply {
            color = mContentColor
            isAntiAlias = true
        }

        // Starts the 17 ms step loop from the constructor.
        anim()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun anim() {
        // Each step adds a row's speed to its width. Reaching the right limit pins the width there
        // and gives a new negative speed; reaching the minimum pins it there and gives a new
        // positive one.
        postDelayed({
            mContentWidthList.forEach { contentWidth ->
                val value = contentWidth.first + contentWidth.second
                if (value >= measuredWidth - mPadding) {
                    contentWidth.first = measuredWidth - mPadding
                    contentWidth.second = -getRandomSpeed()
                } else if (value <= mContentMinWidth) {
                    contentWidth.first = mContentMinWidth
                    contentWidth.second = getRandomSpeed()
                } else {
                    contentWidth.first = value
                }
            }
            // invalidate redraws with the new widths and anim queues the next step, about 60 steps
            // a second.
            invalidate()
            anim()
        }, 17)
    }

    /**
     * 获取随机速度
     */
    private fun getRandomSpeed(): Int {
        // The bar's travel range is split by integer division. With measuredWidth 1000, mPadding
        // 40 and minimum 180 the range is 780, so the speed is 13 to 25 px per step and a bar
        // crosses the range in about 31 to 60 steps, roughly 0.5 to 1 s. Random.nextInt needs the
        // second bound above the first.
        return Random.nextInt(
            (measuredWidth - mPadding - mContentMinWidth) / 58,
            (measuredWidth - mPadding - mContentMinWidth) / 29
        ) // 约 0.5 - 1秒走完最大长度
    }

    /**
     * Holds one entry per content row, first being the current width and second the signed speed.
     * Entries stay across draws, so rows carry on with their motion.
     */
    private val mContentWidthList = arrayListOf<MutablePair<Int, Int>>() // 因为 mContentWidth 需要配合 speed 做动画, 故变成可变更的Pair
    private var mPadding = 0 // 适用于paddingHorizontal, paddingVertical
    override fun onDraw(canvas: Canvas?) {
        // Rows start below the top padding and are added while the next top is still above the
        // bottom, so the last row may reach past it.
        var lastHeight = mPadding + 0
        var lastType = 0 // 0标题, 1内容
        var contentIndex = 0 // 对应第几行, 每 mGroupContentCount 行后显示标题
        canvas?.drawColor(mBgColor)
        while (lastHeight < measuredHeight) {
            when (lastType) {
                0 -> {
                    canvas?.drawRect(
                        mPadding.toFloat(), lastHeight.toFloat(),
                        (mPadding + mTitleWidth).toFloat(), (lastHeight + mTitleHeight).toFloat(),
                        mTitlePaint
                    )
                    lastType = 1
                    lastHeight += mTitleHeight + mContentSpace
                }
                1 -> {
                    // A row seen for the first time starts at the minimum width with a random
                    // growing speed.
                    if (contentIndex == mContentWidthList.size) {
                        mContentWidthList.add(
                            MutablePair(
                                mContentMinWidth,
                                getRandomSpeed()
                            )
                        )
                    }
                    if (contentIndex < mContentWidthList.size) {
                        canvas?.drawRect(
                            mPadding.toFloat(),
                            lastHeight.toFloat(),
                            mPadding + mContentWidthList[contentIndex++].first.toFloat(),
                            (lastHeight + mContentHeight).toFloat(),
                            mContentPaint
                        )
                        // With the default sizes and padding 0 the title covers 0 to 80 and
                        // content rows start at 110, 200 and 290. The next title then starts at
                        // 290 + 60 + 90 = 440.
                        if (contentIndex % mGroupContentCount == 0) {
                            lastType = 0
                            lastHeight += mContentHeight + mGroupContentSpace
                        } else {
                            lastHeight += mContentHeight + mContentSpace
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike Pair its fields are var, so anim changes widths and speeds in place.
     */
    data class MutablePair<O, T>(var first: O, var second: T)

    /**
     * Returning true claims every touch sequence, so taps do not pass through to views behind the
     * placeholder.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
