package com.normevo.box.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.normevo.box.R

import timber.log.Timber

/**
 * 固定宽或高的ImageView，根据DrawableSize 按比例缩放
 */


class FixedOneSizeImageView : AppCompatImageView {

    /**
     * 固定的宽度
     */
    var mFixedWidth: Int = 0
        set(value) {
            // Values of zero or below are ignored, so a fixed size can be replaced but never
            // cleared. Re-setting the current drawable recomputes the layout params and lays out again.
            if (value > 0) {
                field = value
                setImageDrawable(drawable)
            }
        }

    /**
     * 固定的高度
     */
    var mFixedHeight: Int = 0
        set(value) {
            if (value > 0) {
                field = value
                setImageDrawable(drawable)
            }
        }

    /**
     * When both sizes are positive, the width wins in setImageDrawable.
     */
    constructor(context: Context, fixedWidth: Int = 0, fixedHeight: Int = 0) : this(context) {
        mFixedWidth = fixedWidth
        mFixedHeight = fixedHeight
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FixedOneSizeImageView)
        // Index 1 of the styleable is read as the width and index 0 as the height.
        mFixedWidth = array.getDimensionPixelSize(1, 0)
        mFixedHeight = array.getDimensionPixelSize(0, 0)
        array.recycle()
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun setImageDrawable(drawable: Drawable?) {

        if (null != drawable && null != layoutParams) {
            Timber.d("setImageDrawable,width-height:${drawable.intrinsicWidth}-${drawable.intrinsicHeight}")
            // Width takes priority and the height follows the drawable's ratio. For example, a
            // fixed width of 300 with a 200x100 drawable gives a height of 150; integer division
            // truncates. Without layoutParams yet, the size waits for the next drawable.
            if (mFixedWidth > 0) {
                layoutParams.width = mFixedWidth
                layoutParams.height = mFixedWidth * drawable.intrinsicHeight / drawable.intrinsicWidth
            } else if (mFixedHeight > 0) {
                layoutParams.height = mFixedHeight
                layoutParams.width = mFixedHeight * drawable.intrinsicWidth / drawable.intrinsicHeight
            }
            // The same drawable set again requests no layout by itself.
            requestLayout()
        }
        super.setImageDrawable(drawable)
    }
}
