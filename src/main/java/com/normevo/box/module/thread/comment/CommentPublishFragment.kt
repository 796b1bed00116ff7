/*
 * Shows a comment-writing screen whose data binding is tied to CommentPublishViewModel, which Koin
 * builds from the fragment's arguments. start puts the target id into the launch data before the
 * fragment opens. On creation the fragment resizes the window for the soft keyboard and opens the
 * keyboard. It also adds a toolbar publish button that rejects text shorter than ten characters,
 * and otherwise submits through the view model, closing the screen once the submit succeeds.
 */
package com.normevo.box.module.thread.comment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.normevo.box.databinding.FragmentPublishCommentBinding
import com.qmuiteam.qmui.kotlin.matchParent
import com.qmuiteam.qmui.kotlin.wrapContent
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.util.IntentStarter
import com.normevo.sdk.tools.DeviceUtils as DeviceUtil
import com.peldevia.utils.ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class CommentPublishFragment: BaseVMFragment<FragmentPublishCommentBinding, CommentPublishViewModel>() {

    companion object {
        /**
         * any is the launch source handed to IntentStarter; the id travels under the "id" key.
         */
        fun start(any: Any, id: Int) = IntentStarter.create(any).apply {
            withData("id", id)
        }.startFragment(CommentPublishFragment::class.java)
    }

    /**
     * Koin resolves the view model lazily on first access and passes the fragment's arguments
     * Bundle, possibly null, as its parameter.
     */
    private val viewModelDelegate by viewModel<CommentPublishViewModel> { parametersOf(arguments) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        DeviceUtil.showKeyBoard(view)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mToolBar?.apply {
            setTitle("发布评论")
            setTitleGravity(Gravity.CENTER)
            val rightView = TextView(context)
            rightView.text = "发布"
            rightView.setTextColor(Color.WHITE)
            rightView.textSize = 14F
            val padding = QMUIDisplayHelper.dp2px(rightView.context, 20)
            rightView.setPadding(padding, padding, padding, padding)
            rightView.layoutParams = ViewGroup.LayoutParams(wrapContent, matchParent)
            rightView.setOnClickListener {
                // A null comment is treated as empty, so it fails the length check. For example, 9
                // characters shows the toast, while 10 calls submitComment.
                val comment = mViewModel.oComment.get() ?: ""
                if (comment.length < 10) {
                    toast("最少10个字")
                } else {
                    mViewModel.submitComment (
                        onSucceed = {
                            toast("评论成功")
                            onToolbarBackPress()
                        }
                    )
                }
            }
            // generateViewId gives the button a fresh id so it does not collide with ids already
            // in the view hierarchy.
            addRightView(rightView, View.generateViewId())
        }
        mViewBinding.ed.setOnKeyListener { v, keyCode, event ->
            Timber.d("setOnKeyListener() called with: v = [$v], keyCode = [$keyCode], event = [$event]")
            // Returning false leaves the key event unconsumed, so the EditText still handles the
            // key after it is logged.
            false
        }
    }

    override fun getStatName(): String {
        return "CommentPublishFragment"
    }

    override val mViewModel: CommentPublishViewModel get() {
        return viewModelDelegate
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
