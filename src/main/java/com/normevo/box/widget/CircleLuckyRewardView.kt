/*
 * Shows a prize wheel: a full-size wheel image stays as child 0, prize item views are laid over it
 * at 60° steps, and the whole view spins slowly without end until startLottery runs a 3-second
 * spin that lands on a chosen slot. Setting mPrizeList rebuilds the items and starts the slow
 * spin. startLottery cancels that spin, runs the fast one, then resumes the slow spin and calls
 * onFinish. mCurSlowTime is written by the slow animation's frames and read when the fast spin's
 * angle is computed.
 */
package com.normevo.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import com.normevo.box.widget.tab.CircleLuckyRewardItemView
import com.normevo.funbox.R
import kotlin.math.tan

/**
 * CircleLuckyRewardView
 * @description 圆盘抽奖控件
 */
class CircleLuckyRewardView : FrameLayout {
    private val mSlowDuration = 15000L
    private var mFastAnim: RotateAnimation? = null
    /**
     * Interpolated fraction (0 to 1) of the latest slow-spin frame; it keeps its value after the
     * slow spin is cancelled.
     */
    private var mCurSlowTime = 0f
    /**
     * Rotates the view itself around its centre, one full turn per 15000 ms, repeating without
     * end.
     */
    private val mSlowAnim = object : RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    ) {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            mCurSlowTime = interpolatedTime
        }
    }.apply {
        interpolator = LinearInterpolator()
        duration = mSlowDuration
        repeatCount = Animation.INFINITE
    }

    /**
     * A null assignment is ignored and keeps the earlier list; any other list rebuilds the item
     * views at once.
     */
    var mPrizeList: List<Pair<String?, String>>? = null
        set(value) {
            if (value == null) return
            field = value
            initRewardItemView()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Added first so the wheel image sits at index 0, which initRewardItemView relies on when
        // it removes only the views from index 1 on.
        ImageView(context)
                .apply {
                    layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                    )
                    setImageResource(R.drawable.circle_lottery_pannel)
                    addView(this)
                }
    }

    /**
     * 初始化数据
     */
    fun initRewardItemView() {
        // Sizes come from the measured size, so this needs a finished measure pass; before one,
        // both are 0 and every item is zero-sized. For a square 600 px view an item is 600 × tan
        // 30° ≈ 346 px wide and 300 px tall, the base and height of a 60° wedge with its tip at
        // the centre.
        val itemHeight = measuredWidth * tan(Math.toRadians(30.0))
        val itemWidht = measuredHeight / 2
        // The items of an earlier list go; the wheel image at index 0 stays.
        removeViews(1, childCount - 1)
        mPrizeList?.forEachIndexed { index, reward ->
            CircleLuckyRewardItemView(context)
                    .apply {
                        layoutParams = LayoutParams(
                                itemHeight.toInt(),
                                itemWidht
                        ).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        mPrize = reward

                        // The pivot is the item's bottom centre, which meets the view's centre
                        // when the item is top-centred and half the view tall, so each item turns
                        // about the hub.
                        pivotX = (itemHeight / 2).toFloat()
                        pivotY = (itemWidht).toFloat()
                        // Item 0 sits at 30°, item 1 at 90° and item 2 at 150°, so six items fill
                        // the circle.
                        rotation = 60f * index + 30f

                        this@CircleLuckyRewardView.addView(this)
                    }
        }
        // Runs after each rebuild and restarts the slow spin from 0°.
        startAnimation(mSlowAnim)
    }

    /**
     *  转到指定奖品位置
     */
    fun startLottery(mPrizePosition: Int, onFinish: () -> Unit) {
        // Cancelled first so the fast spin takes over; mCurSlowTime keeps the last frame's
        // fraction.
        mSlowAnim.cancel()
        // For prize 2 the fixed part is 330 − 120 + 1800 = 2010°, five extra turns plus the slot
        // angle, and the term built from mCurSlowTime is subtracted from it.
        var toRotateDegree = (360f - 30f) - 60f * mPrizePosition + 360f * 5 - mCurSlowTime / mSlowDuration * 360f
        // 保证转动角度足够, 不出现反向
        if (360f - 30f - 60f * mPrizePosition < mCurSlowTime / mSlowDuration * 360f) toRotateDegree += 360f

        // Starts from 0° with no fill-after, so when it ends the view returns to its unrotated
        // pose and the slow spin starts again from there.
        mFastAnim = RotateAnimation(
                0f, toRotateDegree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 3000L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                // Resumes the slow spin before the caller is told the spin has stopped.
                override fun onAnimationEnd(animation: Animation?) {
                    startAnimation(mSlowAnim)
                    onFinish()
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            startAnimation(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners are cleared before cancelling so that cancelling cannot reach onAnimationEnd,
        // which would restart the slow spin and call onFinish on a detached view.
        mSlowAnim.setAnimationListener(null)
        mSlowAnim.cancel()
        mFastAnim?.setAnimationListener(null)
        mFastAnim?.cancel()
        super.onDetachedFromWindow()
    }
}
