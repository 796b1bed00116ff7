/*
 * Places an optional header inside `toolbarLayout` of an AppBarLayout above the list, using
 * synthetic view references from `fragment_base_list_with_header2`. A header is added and the
 * offset listener registered only after `super.onFragmentCreated` has run.
 */
package com.normevo.box.module.base.headerlist

import android.os.Bundle
import android.view.View
import com.normevo.box.databinding.FragmentBaseListWithHeader2Binding
import com.google.android.material.appbar.AppBarLayout
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.BaseListViewModel
import kotlinx.android.synthetic.main.fragment_base_list_with_header2.*

/**
 * Describe : 顶部有Header，底部有列表的Fragment
 * 借助AppBarLayout展示header，RecyclerView填充底部列表
 */
abstract class BaseListWithHeaderFragment2<VM : BaseListViewModel<T>, T> :
    BaseListFragment<FragmentBaseListWithHeader2Binding, VM, T>() {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        val headerView = getHeaderView()
        headerView?.let {
            // When `getHeaderView` returns null, no header is added.
            toolbarLayout.addView(it)
        }

        //添加AppBarLayout偏移监听， 用于控制下拉刷新
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // The offset is 0 when the bar is fully expanded and negative once it collapses.
                // For example, scrolling the header up 40 px gives -40, which turns
                // pull-to-refresh off until the bar expands again.
                refreshLayoutView.isEnabled = i >= 0
            }
        })
    }

    abstract fun getHeaderView(): View?

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
