/*
 * Makes a ConstraintLayout square by passing the width spec as the height spec too, so the height
 * is measured under the same constraint as the width.
 */
package com.normevo.box.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout as high as it is wide.
 */
class SquareConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
