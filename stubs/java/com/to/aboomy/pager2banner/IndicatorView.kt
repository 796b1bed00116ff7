// Stand-in for pager2banner's IndicatorView (com.to.aboomy:pager2banner, not served): a row of dots, or
// dashes for style 3, one per page of the banner it is set on; the current page's is in the selector colour.
package com.to.aboomy.pager2banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class IndicatorView(context: Context) : View(context) {
    internal var viewPager2: ViewPager2? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3 * resources.displayMetrics.density
    private var style = 0
    private var color = 0x88FFFFFF.toInt()
    private var selectorColor = Color.WHITE

    fun setIndicatorStyle(style: Int) = apply { this.style = style; invalidate() }

    fun setIndicatorColor(color: Int) = apply { this.color = color; invalidate() }

    fun setIndicatorSelectorColor(selectorColor: Int) = apply { this.selectorColor = selectorColor; invalidate() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (radius * 6).toInt())

    override fun onDraw(canvas: Canvas) {
        val pager = viewPager2 ?: return
        val count = pager.adapter?.itemCount ?: 0
        // Every style but 3 is drawn as a plain round dot here, while pager2banner gives its other
        // styles shapes of their own.
        val dotWidth = if (style == INDICATOR_DASH) radius * 4 else radius * 2
        var left = (width - count * dotWidth - (count - 1) * radius * 2) / 2
        for (i in 0 until count) {
            paint.color = if (i == pager.currentItem) selectorColor else color
            canvas.drawRoundRect(left, height / 2f - radius, left + dotWidth, height / 2f + radius, radius, radius, paint)
            left += dotWidth + radius * 2
        }
    }

    private companion object {
        const val INDICATOR_DASH = 3
    }
}
