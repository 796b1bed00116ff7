/*
 * Draws thin horizontal dividers under RecyclerView rows, only between two adjacent rows of the
 * playing view type. A Builder collects color, thickness and margins, and the decoration copies
 * them once into its fields and paint. getItemOffsets reserves a strip of lineHeight pixels below
 * each qualifying row, and onDraw fills that strip; both ask isAddItemDecoration, so reserved
 * space and painted rows agree.
 */
package com.normevo.box.module.home.playing.v2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PlayingItemDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

    class Builder {
        var color = 0xFFEEEEEE.toInt()
        var lineHeight: Int = 1
        var leftMargin: Int = 0
        var rightMargin: Int = 0

        /**
         * Sets the divider thickness, stored as lineHeight; each setter returns the builder so
         * calls chain before build().
         */
        fun lineWidth(lineWidth: Int) = this.apply {
            lineHeight = lineWidth
        }

        fun leftMargin(leftMargin: Int) = this.apply {
            this.leftMargin = leftMargin
        }


        fun build() = PlayingItemDecoration(this)
    }

    val builder: Builder

    val mPaint = Paint()
    val color: Int
    val lineHeight: Int
    val leftMargin: Int
    val rightMargin: Int

    init {
        // Values are read once here, so changing the builder after build() does not affect this
        // decoration.
        this.builder = builder
        color = builder.color
        lineHeight = builder.lineHeight
        leftMargin = builder.leftMargin
        rightMargin = builder.rightMargin
        mPaint.color = color
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // A position of -1 means the view has no adapter position, so no space is reserved.
        if (itemPosition == -1) return
        val adapter = parent.adapter ?: return
        if (isAddItemDecoration(adapter, itemPosition)) {
            outRect.bottom = lineHeight
        }
    }

    // A divider is only placed between two consecutive playing items.
    fun isAddItemDecoration(
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int
    ): Boolean {
        if (adapter.getItemViewType(adapterPosition) != PlayingAdapter.TYPE_PLAYING) {
            return false
        }
        val nextPosition = adapterPosition + 1

        // The last item never gets a divider: with 5 items, position 4 gives nextPosition 5, equal
        // to itemCount.
        if (nextPosition >= adapter.itemCount) return false
        return adapter.getItemViewType(nextPosition) == PlayingAdapter.TYPE_PLAYING
    }


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val viewAdapterPosition = parent.getChildAdapterPosition(view)
            if (viewAdapterPosition == -1) continue
            val adapter = parent.adapter ?: break
            if (isAddItemDecoration(adapter, viewAdapterPosition)) {
                // The rectangle fills the bottom offset just below the child; e.g. bottom 200,
                // lineHeight 1, left 0, right 1080, leftMargin 16 and rightMargin 0 give 16,200 to
                // 1080,201.
                val top: Float = view.bottom.toFloat()
                val bottom: Float = view.bottom + lineHeight.toFloat()
                val left: Float = view.left + leftMargin.toFloat()
                val right: Float = view.right - rightMargin.toFloat()
                c.drawRect(left, top, right, bottom, mPaint)
            }
        }
    }
}
