/*
 * List adapter that draws task reward rows with the item_sign layout. Each row is bound from the
 * reward list of the shared MissionTask, not from the item the adapter hands it.
 */
package com.normevo.box.data.adapter

import androidx.databinding.ViewDataBinding

import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.ListTaskReward
import com.normevo.kwhttp.data.task.MissionTask
import com.peldevia.base.arch.list.ItemCallbackWithData
import com.peldevia.base.arch.list.adapter.CommonAdapter

class HeaderMissionTaskAdapter(
    val viewModel: MissionTask,
    data: ItemCallbackWithData<ListTaskReward>,
    type: Int
) : CommonAdapter<ListTaskReward>(data, type) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_sign
    }

    override fun setBr(
        viewDataBinding: ViewDataBinding,
        position: Int,
        itemData: ListTaskReward
    ) {
        // No variables are bound while listTaskReward is null; otherwise every row gets the same
        // whole list plus its own position, and itemData is never read.
        viewModel.listTaskReward?.let {
            viewDataBinding.setVariable(10, it)
            viewDataBinding.setVariable(15, position)
        }
    }
}
