package com.peldevia.base.arch.list

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the same when their JudgeItemContentAreSame keys are equal (other items: when equal),
 * and their contents are the same when they are equal.
 */
open class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
        if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
            oldItem.getKey() == newItem.getKey()
        } else {
            oldItem == newItem
        }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
