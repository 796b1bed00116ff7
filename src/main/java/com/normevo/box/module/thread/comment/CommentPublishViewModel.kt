/*
 * Sends the text in oComment as a comment on the thread whose id came from the bundle. The base
 * execute chain shows a loading state, then either announces the result on EventBus and calls
 * back, or shows a toast on failure. mIsSubmiting blocks new submits until the finally step clears
 * it.
 */
package com.normevo.box.module.thread.comment

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.event.AddCommentEvent
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.PageStateType
import com.peldevia.utils.ext.toast
import org.greenrobot.eventbus.EventBus

class CommentPublishViewModel(val bundle: Bundle?, val mainApi: MainApi, application: Application) :
    BaseViewModel(application) {

    /**
     * Bundle.getInt gives 0 for a missing key, so this is null only when no bundle was passed, and
     * then submitComment does nothing.
     */
    var mThreadId: Int? = bundle?.getInt("id")

    var mIsSubmiting = false

    val oComment: ObservableField<String> = ObservableField()

    fun submitComment(onSucceed: () -> Unit) {
        if (!mIsSubmiting) {
            mThreadId?.let {
                execute {
                    mIsSubmiting = true
                    mainApi.addForumThreadComment(
                        MainApi.AddForumThreadCommentParams(
                            it,
                            listOf(TextContent(oComment.get().toString()))
                        )
                    )
                }.onStart {
                    mPageState.value = PageState(PageStateType.LOADING)
                }.onSuccess {
                    // Listeners receive the thread id with the response, and onSucceed runs only
                    // after the event is posted.
                    EventBus.getDefault().post(AddCommentEvent(mThreadId!!, it!!))
                    onSucceed()
                }.onError {
                    getApplication<Application>().toast("评论失败，请稍后再试")
                }.onFinally {
                    // Runs after both success and failure, so the page leaves the loading state
                    // and the next submit is allowed.
                    mPageState.value = PageState(PageStateType.NORMAL)
                    mIsSubmiting = false
                }
            }
        }

    }
}
