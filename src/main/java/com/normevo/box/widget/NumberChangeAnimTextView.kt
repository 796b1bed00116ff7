/*
 * Animates the displayed number when the text changes from one integer to a different integer,
 * counting through the values in between over 300 ms. setText sets the final text at once and
 * starts the animator, and each frame then writes its value back through setText.
 * mSettingAnimatedText tells those writes apart from outside calls, which cancel a running
 * animation. Detaching from the window removes the listeners and cancels it.
 */
package com.normevo.box.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 *数字有加减变化时执行动画的TextView
 */
class NumberChangeAnimTextView : AppCompatTextView {
    /**
     * This is non-null while an animation heads to this value. While it is set, the animator's own
     * frame updates start no new animation.
     */
    var mNewTextNumber: Int? = null
    var mValueAnimator: ValueAnimator? = null
    private var mSettingAnimatedText = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun getValueAnimator(oldTextNumber: Int, newTextNumber: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(oldTextNumber, newTextNumber)
        animator.duration = 300
        animator.addUpdateListener {
            val values = it.animatedValue as Int
            // The flag lets setText pass this frame's value through without cancelling or
            // restarting the animation.
            mSettingAnimatedText = true
            this.text = values.toString()
            mSettingAnimatedText = false
            if (this.mNewTextNumber == values) {
                this.mNewTextNumber = null
            }
        }
        return animator
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (this.mNewTextNumber != null && !mSettingAnimatedText) {
            mValueAnimator?.cancel()
            this.mNewTextNumber = null
        }
        if (this.mNewTextNumber == null) {
            // For example, "5" replaced by "8" animates 5, 6, 7, 8. If either text is not an
            // integer, or both are the same number, no animation starts and the target is cleared.
            var oldNumber: Int? = getTextInt(this.text.toString())
            if (null != oldNumber) {
                mNewTextNumber = getTextInt(text.toString())
            }

            if (null != oldNumber && null != mNewTextNumber && oldNumber != mNewTextNumber) {
                mValueAnimator = getValueAnimator(oldNumber, mNewTextNumber!!)
                mValueAnimator?.start()
            } else {
                mNewTextNumber = null
            }
        }

        super.setText(text, type)
    }

    fun getTextInt(text: String?): Int? {
        return try {
            // A null text arrives here as the string "null", which fails to parse and gives null,
            // as an empty or decimal string does.
            text!!.toInt()
        } catch (exception: Exception) {
            null
        }
    }

    override fun onDetachedFromWindow() {
        mValueAnimator?.run {
            this.removeAllListeners()
            this.cancel()
        }
        mNewTextNumber = null
        super.onDetachedFromWindow()
    }
}
