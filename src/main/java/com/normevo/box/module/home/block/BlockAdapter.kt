/*
 * Concrete block adapter whose row type is the hash code of each block's type, so blocks with
 * equal type values share one view type and one layout picked by BaseBlockAdapter.getLayoutId.
 */
package com.normevo.box.module.home.block

import com.normevo.box.data.bean.block.BaseBlock
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.ItemCallbackWithData
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

class BlockAdapter(
    diffCallback: ItemCallbackWithData<BaseBlock<*>>,
    mRootBrId: Int,
    itemClickBrId: Int = 0,
    extendBindingData: Map<Int, Any>? = null,
    itemClickListener: OnItemClickListener<BaseBlock<*>>? = null,
    onRetryClickListener: OnRetryClickListener? = null
) : BaseBlockAdapter<BaseBlock<*>>(
    diffCallback,
    mRootBrId,
    itemClickBrId,
    extendBindingData,
    itemClickListener,
    onRetryClickListener
) {

    /**
     * Same wiring as the base constructor: the fragment becomes both click and retry listener.
     */
    constructor(
        it: BaseListFragment<*, *, BaseBlock<*>>
    ) : this(
        it.diffCallback,
        19,
        12,
        null,
        it,
        it.retryClickListener
    )

    /**
     * Reached only for rows that are not the load-more row, so getItem(position) addresses a real
     * block.
     */
    override fun getItemTypeExcludeLoadMore(position: Int): Int = getItem(position).type.hashCode()
}
