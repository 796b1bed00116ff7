/*
 * Builds a QMUI continuous nested scroll layout in code, with a header view on top and a list
 * below, so the two scroll as one. `initNestScrollLayout` runs before `super.onFragmentCreated`,
 * so the header and list are in place before the base list setup runs. If the fragment has no
 * context, or the binding root has no `nestedScrollLayout` view, setup stops early. In that case
 * the lateinit header and list fields stay unset.
 */
package com.normevo.box.module.base.headerlist

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.normevo.funbox.R
import com.qmuiteam.qmui.kotlin.matchParent
import com.qmuiteam.qmui.kotlin.wrapContent
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopLinearLayout
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.BaseListViewModel

/**
 * Describe : 顶部有Header，底部有列表的Fragment
 */
abstract class BaseListWithHeaderFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>() {

    lateinit var mBottomRecyclerView: QMUIContinuousNestedBottomRecyclerView
    lateinit var mHeaderView: View
    /**
     * Stays null when the binding root holds no view with id `nestedScrollLayout`.
     */
    var mNestedScrollLayout: QMUIContinuousNestedScrollLayout? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initNestScrollLayout()
        super.onFragmentCreated(view, savedInstanceState)
    }

    fun initNestScrollLayout() {
        // Returns when the fragment is not attached, which also keeps the later `context!!` from
        // failing.
        context?: return
        mNestedScrollLayout = mViewBinding.root.findViewById(R.id.nestedScrollLayout)
        // This local copy gives a non-null reference for the calls below.
        val nestedScrollLayout = mNestedScrollLayout?: return
        mHeaderView = getHeaderView()

        mBottomRecyclerView = QMUIContinuousNestedBottomRecyclerView(context!!).apply {
            // Takes the shared `recyclerView` id, so lookups by that id reach this list.
            id = R.id.recyclerView
        }
        val topAreaParams = CoordinatorLayout.LayoutParams(
            matchParent, wrapContent
        ).apply {
            // The header spans the full width and is as tall as its content.
            behavior = QMUIContinuousNestedTopAreaBehavior(context)
        }
        nestedScrollLayout.setTopAreaView(mHeaderView, topAreaParams)

        val bottomAreaParams = CoordinatorLayout.LayoutParams(
            matchParent, matchParent
        ).apply {
            // The list area fills the whole scroll layout.
            behavior = QMUIContinuousNestedBottomAreaBehavior()
        }
        nestedScrollLayout.setBottomAreaView(mBottomRecyclerView, bottomAreaParams)
    }

    open fun getHeaderView(): View {
        // The default header is an empty QMUI top linear layout, and subclasses override this to
        // give it content.
        return QMUIContinuousNestedTopLinearLayout(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
