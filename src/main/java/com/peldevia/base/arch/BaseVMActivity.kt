/*
 * Extends BaseActivity with a view model. After the base initView builds the layout, a StateView
 * is built and mPageState is observed. ERROR states become a toast plus a reset to normal, and all
 * other states go to the StateView. Event-bus registration runs after onCreate when the view model
 * asks for it.
 */
package com.peldevia.base.arch

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.peldevia.base.arch.stateview.StateView
import com.peldevia.utils.ext.toast

import timber.log.Timber

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    lateinit var mStateView: StateView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mViewModel.isNeedEventBus()) {
            mViewModel.register()
        }
    }

    override fun initView() {
        super.initView()
        // Built after super.initView, once the content view has been set.
        mStateView = getStateViewBuilder().build()
        mViewModel.mPageState.observe(this, Observer(::dispatchPageState))
    }

    abstract val mViewModel: VM

    open fun dispatchPageState(pageState: PageState?) {
        Timber.d("dispatchPageState() called with: pageState = [" + pageState + "]")
        if (pageState == null) return
        if (PageStateType.ERROR == pageState.pageStateType) {
            handleErrorPageState(pageState)
        } else {
            mStateView.handlePageState(pageState)
        }
    }

    open fun getStateViewBuilder(): StateView.Builder {
        return StateView.Builder(this, null, false, getOnRetryClickListener())
    }

    open fun getOnRetryClickListener() = View.OnClickListener { mViewModel.onClickRefresh() }

    /**
     * A null showMsg skips the toast, but the state is still reset to normal.
     */
    open fun handleErrorPageState(pageState: PageState) {
        pageState.showMsg?.run { this@BaseVMActivity.toast(this) }
        mViewModel.setStateNormal()
    }
}
