/*
 * Shows the update notes with a confirm button and a close icon, and hides the close icon for
 * forced updates. Both controls dismiss the dialog and then notify the listener. Because
 * cancelling is disabled, these controls are the only way for the listener to hear about the
 * user's choice.
 */
package com.normevo.box.module.update

import android.content.Context
import android.os.Bundle
import android.view.View

import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.databinding.DialogUpdateBinding
import com.normevo.sdk.R

/**
 * 更新弹窗
 *
 */

class UpdateDialog
    (
    context: Context,
    private val mUpdateBean: UpdateBean,
    private val mDialogClickListener: DialogClickListener
) : BaseDialog<DialogUpdateBinding>(context), View.OnClickListener {

    interface DialogClickListener {
        fun onConfirm()
        fun onCancel()
    }

    // Forces the user to choose via the buttons rather than back or outside taps.
    override fun enableCancel(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only an explicit true hides the close icon; a null force leaves it visible.
        if (mUpdateBean.force == true) {
            mViewBinding.ivClose.visibility = View.GONE
        }
        mViewBinding.tvContent.text = mUpdateBean.appVersion.memo

        mViewBinding.ivClose.setOnClickListener(this)
        mViewBinding.btSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The view ids come from the SDK's R class, so they must match the ids in the
            // binding's layout.
            R.id.bt_submit -> {
                dismiss()
                mDialogClickListener.onConfirm()
            }

            R.id.iv_close -> {
                dismiss()
                mDialogClickListener.onCancel()
            }

            else -> {}
        }
    }
}
