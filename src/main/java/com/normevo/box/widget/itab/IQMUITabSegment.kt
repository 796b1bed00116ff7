package com.normevo.box.widget.itab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

/**
 * QMUITabSegment whose indicator is any drawable and whose mode is set as a ScrollMode.
 */
class IQMUITabSegment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QMUITabSegment(context, attrs) {

    enum class ScrollMode(val mode: Int) {
        Scroll(QMUIBasicTabSegment.MODE_SCROLLABLE),
        Fixed(QMUIBasicTabSegment.MODE_FIXED)
    }

    /**
     * Drawn under the selected tab, as wide as its text; its intrinsic height is the indicator's.
     */
    var indicatorDrawable: Drawable? = null
        set(value) {
            field = value
            if (value != null) setIndicator(QMUITabIndicator(value, false, true))
        }

    var scrollMode: ScrollMode = ScrollMode.Fixed
        set(value) {
            field = value
            mode = value.mode
        }
}
