package com.peldevia.base.arch.list.loadmore

/**
 * State of the load-more footer. STATE_NORMAL hides it.
 */
enum class LoadMoreState { STATE_NORMAL, STATE_LOADING, STATE_END, STATE_ERROR }

/**
 * NONE: the list is never paged. MORE: scrolling near the end loads the next page.
 */
enum class LoadMoreType { NONE, MORE }

/**
 * Called when the footer's error text is clicked.
 */
fun interface OnRetryClickListener {
    fun onRetryClick()
}
