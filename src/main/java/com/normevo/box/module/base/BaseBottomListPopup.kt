/*
 * A bottom-sheet popup that shows the fixed list `dataList` in a RecyclerView. Subclasses supply
 * the item layout, and can also supply a layout manager and a click handler. The adapter is built
 * with the instance. It is attached and fed `dataList` only in `initPopupContent`, where the
 * RecyclerView is looked up in the popup's layout.
 */
package com.normevo.box.module.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.funbox.R
import com.lxj.xpopup.core.BottomPopupView
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener

/**
 * Describe : 在底部弹出带列表的Popup
 */
abstract class BaseBottomListPopup<T>(context: Context, val dataList: List<T>) :
    BottomPopupView(context) {

    /**
     * Set only in `initPopupContent`, so reading it before then throws an uninitialized-property
     * exception.
     */
    lateinit var mRecyclerView: RecyclerView
    val mAdapter =
        object : CommonAdapter<T>(getSimpleDiffCallback(), 19,
            12,
            subItemClickListener =  object : OnItemClickListener<T> {
                override fun onItemClick(view: View, itemData: T, position: Int) {
                    // Clicks reported through the adapter's sub-item listener are forwarded to
                    // this hook, which does nothing unless a subclass overrides it.
                    onBottomItemClick(view, itemData, position)
                }
            }) {
            override fun getLayoutId(viewType: Int): Int {
                return getItemLayoutId(viewType)
            }
        }

    abstract fun getItemLayoutId(viewType: Int): Int
    open fun onBottomItemClick(view: View, itemData: T, position: Int) {}

    override fun initPopupContent() {
        super.initPopupContent()
        // Relies on the layout from `getImplLayoutId` containing a view with id `recyclerView`.
        mRecyclerView = bottomPopupContainer.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = getLayoutManager()
        mRecyclerView.adapter = mAdapter
        mAdapter.submitList(dataList)
    }

    /**
     * Defaults to a vertical linear list, and a subclass can override this to return a grid or
     * another manager.
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_base_bottom_list
    }
}
