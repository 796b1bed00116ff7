/*
 * Gives dialogs a shared theme, window setup and view-binding inflation. onCreate configures the
 * window before calling super.onCreate, then inflates VB through invokeInflate and sets its root
 * as the content. For that reason, subclasses may only touch mViewBinding after calling
 * super.onCreate. Every touch event is passed to AwSDKExtend before normal dispatch.
 */
package com.normevo.box.module.update

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.normevo.funbox.R
import com.normevo.sdk.extend.AwSDKExtend
import com.peldevia.base.util.invokeInflate

/**
 * 对话框的基本课基类
 */
abstract class BaseDialog<VB : ViewBinding> : Dialog {

    constructor(context: Context) : super(context, R.style.Theme_Light_NoTitle_Dialog) {}

    lateinit var mViewBinding: VB

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        setUpDialog()
        super.onCreate(savedInstanceState)
        mViewBinding = invokeInflate(this, layoutInflater) as VB
        setContentView(mViewBinding.root)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        AwSDKExtend.onNewTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun setUpDialog() {
        window?.apply {
            // Window settings are applied only when the window has a WindowManager.
            windowManager?.let {
                // Writes back whatever getLayoutParams returns, which here is the same attributes
                // object.
                attributes.apply { getLayoutParams(this).also { attributes = this } }
                // softInputMode is always ADJUST_RESIZE, which is positive, so this branch always
                // runs.
                if (softInputMode > 0) {
                    setSoftInputMode(softInputMode)
                }
                if (!enableCancel()) {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
            }
        }


    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Returning false blocks dismissal by the back key and by touches outside the dialog.
     */
    abstract fun enableCancel(): Boolean

    fun getLayoutParams(layoutParams: WindowManager.LayoutParams): WindowManager.LayoutParams {
        return layoutParams
    }

    val softInputMode: Int
        get() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

}
