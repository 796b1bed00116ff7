/*
 * Base for data-bound dialog fragments that inflates a binding of type VB, may show a banner ad in
 * a container the subclass supplies, and reports page start and end statistics. onCreateDialog
 * builds a TouchDialog with a transparent window and cancel behaviour set by the subclass.
 * onCreateView then inflates mViewBinding, starts the banner only when ads are enabled and a
 * container exists, and calls initView last. onResume and onPause bracket the visible period with
 * StatHelper calls under getStatName, and the shared banner helper is destroyed on dismiss and on
 * view teardown.
 */
package com.normevo.box.module

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.utils.StatHelper
import com.normevo.sdk.extend.AwSDKExtend
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.ifmvo.togetherad.core.listener.BannerListener
import com.peldevia.base.util.invokeInflate

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment() {

    lateinit var mViewBinding: VB
    private val mAdHelperBanner = AdHelperBanner()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TouchDialog(requireContext(), theme).also {
            it.window!!.apply {
                setBackgroundDrawable(null)
                decorView.background = null
            }
            with(it) {
                setCancelable(cancelable())
                setCanceledOnTouchOutside(canceledOnTouchOutside())
                // Key events (e.g. back) are consumed unless outside-touch cancelling is allowed
                setOnKeyListener { _, _, _ -> !canceledOnTouchOutside() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before initView so subclasses can use the binding there; reading this lateinit
        // field earlier throws.
        mViewBinding = invokeInflate<VB>(this, inflater, container)

        if (UserManager.mAdIsOpen && getAdContainer() != null) {
            initBannerAd()
        }

        initView()
        return mViewBinding.root
    }

    /**
     * Both default to false, so by default neither outside touches nor the back key close the
     * dialog.
     */
    open fun cancelable(): Boolean = false

    open fun canceledOnTouchOutside(): Boolean = false

    abstract fun initView()

    abstract fun getAdContainer(): ViewGroup?

    abstract fun getStatName(): String?

    fun initBannerAd() {
        activity?.run {
            // A fixed 280 by 140 size is requested for the "banner2_1" slot; the container's !!
            // holds only because onCreateView checks it first.
            val widthHeight = mapOf("width" to 280, "height" to 140)
            mAdHelperBanner.show(
                this, "banner2_1", widthHeight, getAdContainer()!!, object : BannerListener {
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        getStatName()?.let {
            StatHelper.pageStart(context!!, it)
        }
    }

    override fun onPause() {
        getStatName()?.let {
            StatHelper.pageEnd(context!!, it)
        }
        // pageEnd runs before super.onPause, mirroring pageStart after super.onResume.
        super.onPause()
    }

    override fun dismiss() {
        mAdHelperBanner.destroy()
        super.dismiss()
    }

    override fun onDestroyView() {
        // Releases the banner on every path that tears down the dialog's views.
        mAdHelperBanner.destroy()
        super.onDestroyView()
    }

    class TouchDialog(context: Context, theme: Int) : Dialog(context, theme) {

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            // Every touch reaches AwSDKExtend before normal dispatch, and the dialog's own
            // handling is unchanged.
            AwSDKExtend.onNewTouchEvent(ev)
            return super.dispatchTouchEvent(ev)
        }
    }
}
