/*
 * Reserves lineWidth px on the right and bottom of every cell and fills that space with the paint
 * colour in onDraw, so neighbouring cells are split by one line.
 */
package com.normevo.box.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Grid lines of lineWidth px: each cell gets a line on its right and bottom side.
 */
class GridLineItemDecoration(private val lineWidth: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val mPaint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, lineWidth, lineWidth)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            // The right strip runs on to bottom + lineWidth, so it also fills the corner square
            // where the two strips meet.
            c.drawRect(right, child.top.toFloat(), right + lineWidth, bottom + lineWidth, mPaint)
            c.drawRect(child.left.toFloat(), bottom, right, bottom + lineWidth, mPaint)
        }
    }
}
