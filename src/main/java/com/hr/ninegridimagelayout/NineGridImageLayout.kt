/*
 * Shows a list of NineGridImageInfo as a grid of image views. setAdapter rebuilds the children and
 * starts their loads, onMeasure sizes them, and onLayout places them row by row. Both passes read
 * columns, which setAdapter sets. A single child also reads adapter!!.data[0] for its aspect
 * ratio.
 */
package com.hr.ninegridimagelayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays out up to nine images: one image alone at two thirds of the width (height from its
 * aspect ratio), four images in two columns, otherwise three columns of square cells.
 */
class NineGridImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * 4dp converted to whole pixels, used as the gap between both columns and rows.
     */
    private val spacing = (4 * resources.displayMetrics.density).toInt()
    private var adapter: GlideNineImageAdapter? = null
    private var columns = 3

    fun setAdapter(adapter: GlideNineImageAdapter) {
        this.adapter = adapter
        removeAllViews()
        val images = adapter.data.take(MAX_COUNT)
        // Exactly four images get two columns, giving a 2×2 block; every other count wraps at
        // three.
        columns = if (images.size == 4) 2 else 3
        images.forEach { info ->
            val imageView = adapter.createImageView()
            addView(imageView)
            adapter.displayImage(imageView, info)
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val available = width - paddingLeft - paddingRight
        var height = paddingTop + paddingBottom
        if (childCount == 1) {
            val info = adapter!!.data[0]
            val w = available * 2 / 3
            // Height follows the image's ratio, multiplied in Long so large pixel sizes can't
            // overflow, then clamped. With w 600, a 1000×3000 image gives 1800, cut to 800. An
            // unknown size gives a square.
            val h = if (info.width > 0 && info.height > 0) {
                (w.toLong() * info.height / info.width).toInt().coerceIn(w / 2, w * 4 / 3)
            } else w
            getChildAt(0).measure(exactly(w), exactly(h))
            height += h
        } else if (childCount > 1) {
            // Cells are always a third of the inner width minus two gaps, even with two columns,
            // so a four-image grid fills about two thirds of the width.
            val cell = (available - spacing * 2) / 3
            for (i in 0 until childCount) getChildAt(i).measure(exactly(cell), exactly(cell))
            val rows = (childCount + columns - 1) / columns
            height += rows * cell + (rows - 1) * spacing
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = paddingLeft + (i % columns) * (child.measuredWidth + spacing)
            val top = paddingTop + (i / columns) * (child.measuredHeight + spacing)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    companion object {
        const val MAX_COUNT = 9
    }
}
