package com.peldevia.base.arch.list.adapter

import android.view.View

/**
 * view is the clicked view inside the row, so one listener can tell the row's buttons apart by id.
 */
fun interface OnItemClickListener<T> {
    fun onItemClick(view: View, t: T, position: Int)
}
