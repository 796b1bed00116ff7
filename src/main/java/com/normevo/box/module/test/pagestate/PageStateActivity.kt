/*
 * Binds PageStateViewModel to the page-state layout with this activity as lifecycle owner and
 * component, and passes error page states to mStateView.
 */
package com.normevo.box.module.test.pagestate

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.normevo.box.databinding.ActivityPageStateBinding
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.arch.PageState

class PageStateActivity : BaseVMActivity<ActivityPageStateBinding, PageStateViewModel>() {
    /**
     * ViewModelProvider scopes the view model to this activity, and lazy creates it only on first
     * access.
     */
    override val mViewModel: PageStateViewModel by lazy {
        ViewModelProvider(this).get(PageStateViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.apply {
            lifecycleOwner = this@PageStateActivity
            viewModel = mViewModel
            component = this@PageStateActivity
        }
    }

    override fun handleErrorPageState(pageState: PageState) {
        // The page state goes straight to mStateView, which handles how it is shown.
        mStateView.handlePageState(pageState)
    }
}
