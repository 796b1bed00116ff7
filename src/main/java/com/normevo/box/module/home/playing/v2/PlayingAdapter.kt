/*
 * Sorts list items into view types: block items use the hash code of their type, and all other
 * items use TYPE_PLAYING, which gets the playing item layout while other view types go to the base
 * adapter.
 */
package com.normevo.box.module.home.playing.v2

import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.module.home.block.BaseBlockAdapter
import com.normevo.funbox.R
import com.peldevia.base.arch.list.BaseListFragment

class PlayingAdapter(fragment: BaseListFragment<*, *, Any>) : BaseBlockAdapter<Any>(fragment) {
    companion object {
        var TYPE_PLAYING = 9999
    }

    override fun getItemTypeExcludeLoadMore(position: Int): Int {
        val item = getItem(position)
        return if (item is BaseBlock<*>) {
            // Blocks with equal type values get the same view type.
            item.type.hashCode()
        } else {
            TYPE_PLAYING
        }
    }


    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == TYPE_PLAYING) {
            R.layout.item_playing
        } else {
            super.getLayoutId(viewType)
        }
    }

}
