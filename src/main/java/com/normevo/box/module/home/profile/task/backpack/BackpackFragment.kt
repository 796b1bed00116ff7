/*
 * Shows the backpack items from BackpackViewModel in a two-column grid with line decorations,
 * under a centred title and with load-more turned off. Once the view exists, onFragmentCreated
 * binds the view model to the layout, starts the fetch and adds the decoration. The overrides
 * supply the adapter, layout manager and load-more type that the base list fragment asks for.
 */
package com.normevo.box.module.home.profile.task.backpack

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.normevo.box.data.bean.task.Backpack
import com.normevo.box.databinding.FragmentBackpackBinding
import com.normevo.box.widget.GridLineItemDecoration
import com.normevo.funbox.R
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.createPageAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.base.util.IntentStarter

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kotlin.LazyThreadSafetyMode

/**
 * 背包
 */
class BackpackFragment: BaseListFragment<FragmentBackpackBinding, BackpackViewModel, Backpack>() {

    //region 初始化
    companion object {
        fun start(any: Any?) {
            IntentStarter.create(any).startFragment(BackpackFragment::class.java)
        }
    }

    override val mAdapter =
        createPageAdapter<Backpack>(holderId = 19, layoutRes = R.layout.item_backpack)

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this property must only be read from one thread,
     * as lifecycle callbacks are.
     */
    override val mViewModel: BackpackViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<BackpackViewModel>() }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.apply {
            viewModel = mViewModel
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = this@BackpackFragment
        }

        mToolBar?.apply {
            setTitle("我的背包")
            setTitleGravity(Gravity.CENTER)
        }

        mViewModel.onFetchData()
        mRecyclerView.addItemDecoration(
            GridLineItemDecoration(
                1,
                0xffdddddd.toInt()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    //region Business

    override fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(requireActivity(), 2)
    }

    /**
     * Load-more stays off because BackpackViewModel fetches the full list without a page number.
     */
    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    override fun onItemClick(view: View, t: Backpack, position: Int) {

    }
    //endregion

    override fun getStatName(): String {
        return "BackpackFragment"
    }
}
