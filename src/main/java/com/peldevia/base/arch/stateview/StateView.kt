package com.peldevia.base.arch.stateview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.peldevia.base.R
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType

/**
 * Shows the loading, empty or error layout over container, filling it; NORMAL removes it. The
 * error layout's button calls onRetryClickListener. showMsg, when given, replaces the layout's text.
 */
class StateView private constructor(
    private val container: ViewGroup,
    private val onRetryClickListener: View.OnClickListener?,
    private val loadingLayoutResId: Int
) {
    private var shown: View? = null

    fun handlePageState(pageState: PageState) {
        shown?.let { container.removeView(it) }
        shown = null
        val layout = when (pageState.pageStateType) {
            PageStateType.NORMAL -> return
            PageStateType.LOADING -> loadingLayoutResId
            PageStateType.EMPTY -> R.layout.base_state_empty
            PageStateType.ERROR -> R.layout.base_state_error
        }
        val view = LayoutInflater.from(container.context).inflate(layout, container, false)
        // Catches touches, so the content underneath is not used while a state shows.
        view.isClickable = true
        pageState.showMsg?.let { view.findViewById<TextView?>(R.id.base_state_text)?.text = it }
        view.findViewById<View?>(R.id.base_state_retry)?.setOnClickListener(onRetryClickListener)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shown = view
    }

    /**
     * target is the Activity or Fragment (its view must exist) whose page the states cover.
     * contentView, when given, is covered instead. Under a toolbar from BaseActivity/BaseFragment
     * only the content below the toolbar is covered, unless coverToolbar is true.
     */
    class Builder(
        private val target: Any,
        private val contentView: View? = null,
        private val coverToolbar: Boolean = false,
        private val onRetryClickListener: View.OnClickListener? = null,
        private val loadingLayoutResId: Int = R.layout.base_state_loading
    ) {
        fun build(): StateView {
            val root: View = contentView ?: when (target) {
                is Activity -> target.findViewById(android.R.id.content)
                is Fragment -> target.requireView()
                else -> throw IllegalArgumentException("StateView target must be an Activity or a Fragment: $target")
            }
            val belowToolbar = if (contentView == null && !coverToolbar) root.findViewById<ViewGroup?>(R.id.appContent) else null
            // A root that lays its children out one after another, or holds only one, can't take an
            // overlay, so its parent does.
            val stacking = (root as? ViewGroup)?.takeIf {
                it !is LinearLayout && it !is ScrollView && it !is HorizontalScrollView && it !is NestedScrollView
            }
            val container = belowToolbar ?: stacking ?: root.parent as ViewGroup
            return StateView(container, onRetryClickListener, loadingLayoutResId)
        }
    }
}
