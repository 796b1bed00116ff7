package com.peldevia.base.arch.list

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells getOffset whether an item is the first, a middle or the last one of the list (only, when it
 * is alone). Offsets are asked for only when needOffset is true.
 */
abstract class BaseDecoration : RecyclerView.ItemDecoration() {

    @Suppress("EnumEntryName")
    enum class ITEM_TYPE { first, middle, last, only }

    open fun needOffset(): Boolean = false

    open fun getOffset(outRect: Rect, itemType: ITEM_TYPE, position: Int) {}

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!needOffset()) return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val itemType = when {
            last == 0 -> ITEM_TYPE.only
            position == 0 -> ITEM_TYPE.first
            position == last -> ITEM_TYPE.last
            else -> ITEM_TYPE.middle
        }
        getOffset(outRect, itemType, position)
    }
}
