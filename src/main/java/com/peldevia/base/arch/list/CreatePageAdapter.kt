package com.peldevia.base.arch.list

import com.peldevia.base.arch.list.adapter.CommonAdapter

/**
 * A one-layout adapter for this fragment's list: its diff callback, itself as click listener and
 * its load-more retry. Safe in property initialisers, as it touches no view.
 */
fun <T> BaseListFragment<*, *, T>.createPageAdapter(
    holderId: Int,
    layoutRes: Int,
    clickListenerId: Int = 0,
    extraValueMap: Map<Int, Any>? = null
): CommonAdapter<T> = object : CommonAdapter<T>(
    diffCallback, holderId, clickListenerId, extraValueMap, this, retryClickListener
) {
    override fun getLayoutId(viewType: Int): Int = layoutRes
}
