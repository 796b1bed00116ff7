/*
 * An item decoration that reserves room for a divider in getItemOffsets and paints it in onDraw,
 * using the same first/last rules in both so the lines land in the reserved gaps. Each item gets a
 * divider after it unless it is the last and the last line is off; the first item also gets one
 * before it when asked. The setters only change fields, which are read at the next layout or draw.
 */
package com.normevo.box.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * A divider between items like DividerItemDecoration, which can also draw a line before the first
 * and after the last item, and indent the lines of a vertical list from the left. The default
 * drawable is the theme's listDivider.
 */
class IndexDividerItemDecoration(context: Context?, private val orientation: Int) : RecyclerView.ItemDecoration() {
    /**
     * Reads the theme's listDivider once and recycles the typed array. With a null context or no
     * such drawable, the decoration adds no space and draws nothing.
     */
    private var mDivider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.run {
        val drawable = getDrawable(0)
        recycle()
        drawable
    }
    private var mNeedFirstLine = false
    private var mNeedLastLine = false
    private var mMarginLeft = 0
    private val mBounds = Rect()

    fun setNeedFirstLine(needFirstLine: Boolean) {
        mNeedFirstLine = needFirstLine
    }

    fun setNeedLastLine(needLastLine: Boolean) {
        mNeedLastLine = needLastLine
    }

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    fun setMarginLeft(marginLeft: Int) {
        mMarginLeft = marginLeft
    }

    /**
     * Thickness is measured across the list direction: the drawable's height in a vertical list,
     * its width in a horizontal one.
     */
    private fun size(divider: Drawable) =
        if (orientation == RecyclerView.VERTICAL) divider.intrinsicHeight else divider.intrinsicWidth

    private fun drawDivider(c: Canvas, divider: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0 && mNeedFirstLine) size(divider) else 0
        // Every item but the last gets room after it. With 5 items, positions 0 to 3 always do,
        // and position 4 only when mNeedLastLine is set.
        val after = if (position < state.itemCount - 1 || mNeedLastLine) size(divider) else 0
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        val size = size(divider)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // These bounds include decorations and margins, so the reserved gaps sit at their
            // outer edges, which is where the lines are drawn.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val drawFirst = position == 0 && mNeedFirstLine
            val drawLast = position < state.itemCount - 1 || mNeedLastLine
            if (orientation == RecyclerView.VERTICAL) {
                val left = parent.paddingLeft + mMarginLeft
                val right = parent.width - parent.paddingRight
                // Adding the translation keeps the lines moving with their items during item
                // animations.
                val top = mBounds.top + child.translationY.roundToInt()
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                if (drawFirst) drawDivider(c, divider, left, top, right, top + size)
                if (drawLast) drawDivider(c, divider, left, bottom - size, right, bottom)
            } else {
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                val left = mBounds.left + child.translationX.roundToInt()
                val right = mBounds.right + child.translationX.roundToInt()
                if (drawFirst) drawDivider(c, divider, left, top, left + size, bottom)
                if (drawLast) drawDivider(c, divider, right - size, top, right, bottom)
            }
        }
    }
}
