/*
 * Base list adapter for home blocks. It keeps CommonAdapter's view type for the load-more row and
 * asks subclasses for the type of every other row. getLayoutId then turns each type number into an
 * item layout, and any number it does not list gets the common block layout.
 */
package com.normevo.box.module.home.block

import androidx.databinding.ViewDataBinding

import com.normevo.funbox.R
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.ItemCallbackWithData
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

abstract class BaseBlockAdapter<T : Any>(
    diffCallback: ItemCallbackWithData<T>,
    mRootBrId: Int,
    itemClickBrId: Int = 0,
    extendBindingData: Map<Int, Any>? = null,
    itemClickListener: OnItemClickListener<T>? = null,
    onRetryClickListener: OnRetryClickListener? = null
) : CommonAdapter<T>(
    diffCallback,
    mRootBrId,
    itemClickBrId,
    extendBindingData,
    itemClickListener,
    onRetryClickListener
) {

    /**
     * Builds the adapter from a list fragment: it takes the fragment's diff callback and retry
     * listener, registers the fragment itself as item click listener, and passes fixed numbers as
     * mRootBrId and itemClickBrId.
     */
    constructor(
        it: BaseListFragment<*, *, T>
    ) : this(
        it.diffCallback,
        19,
        12,
        null,
        it,
        it.retryClickListener
    )

    override fun getItemViewType(position: Int): Int {
        val loadMoreItemType = super.getItemViewType(position)
        // 999 is the view type of the load-more item
        return if (999 != loadMoreItemType) {
            getItemTypeExcludeLoadMore(position)
        } else {
            loadMoreItemType
        }
    }

    override fun setBr(viewDataBinding: ViewDataBinding, position: Int, itemData: T) {
        super.setBr(viewDataBinding, position, itemData)
    }

    abstract fun getItemTypeExcludeLoadMore(position: Int): Int

    override fun getLayoutId(viewType: Int): Int {
        // view types are hash codes of the block type names
        return when (viewType) {
            -212793150 -> R.layout.item_block_parent_tag
            1292744111 -> R.layout.item_block_parent_image_banner

            1792180835,
            -1186837867 -> R.layout.item_block_parent_ad_third_part

            -1992885595,
            953223481,
            -284382409 -> R.layout.item_block_parent_common

            else -> R.layout.item_block_parent_common
        }
    }
}
