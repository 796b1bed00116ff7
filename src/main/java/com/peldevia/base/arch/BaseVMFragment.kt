/*
 * Gives fragments the same view-model page-state handling as BaseVMActivity. ERROR states become a
 * toast plus setStateNormal, and all other states go to mStateView. The StateView is built in
 * onActivityCreated, which also passes the FINISH_WITHOUT_ANIM argument to a host BaseActivity,
 * and event-bus registration happens in onFragmentCreated.
 */
package com.peldevia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.peldevia.base.arch.stateview.StateView
import com.peldevia.utils.ext.toast

import timber.log.Timber

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    lateinit var mStateView: StateView

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        val result = super.initView(inflater, container)
        // Observes with the view lifecycle as owner, so the observer is removed when the view
        // is destroyed.
        mViewModel.mPageState.observe(viewLifecycleOwner, Observer(::dispatchPageState))
        return result
    }

    abstract val mViewModel: VM

    /**
     * mStateView is built here, after onCreateView and onViewCreated. A missing argument counts as
     * false, and setFinishWithoutAnim only ever turns the flag on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mStateView = getStateViewBuilder().build()
        val activity = activity
        if (activity is BaseActivity<*>) {
            activity.setFinishWithoutAnim(arguments?.getBoolean(BaseActivity.FINISH_WITHOUT_ANIM) ?: false)
        }
        super.onActivityCreated(savedInstanceState)
    }

    open fun getStateViewBuilder(): StateView.Builder {
        return StateView.Builder(this, null, false, getOnRetryClickListener())
    }

    open fun getOnRetryClickListener() = View.OnClickListener { mViewModel.onClickRefresh() }

    @CallSuper
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        if (mViewModel.isNeedEventBus()) {
            mViewModel.register()
        }
    }

    open fun dispatchPageState(pageState: PageState?) {
        Timber.d("[" + pageState + "]")
        if (pageState == null) return
        if (PageStateType.ERROR == pageState.pageStateType) {
            handleErrorPageState(pageState)
        } else {
            mStateView.handlePageState(pageState)
        }
    }

    /**
     * A null showMsg skips the toast, but setStateNormal still runs.
     */
    open fun handleErrorPageState(pageState: PageState) {
        pageState.showMsg?.run { this@BaseVMFragment.toast(this) }
        mViewModel.setStateNormal()
    }
}
