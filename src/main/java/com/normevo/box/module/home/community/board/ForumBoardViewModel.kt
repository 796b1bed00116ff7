/*
 * Loads one forum board when the view model is created, puts an "all" tag in front of its tags,
 * and exposes the board and selected tag as LiveData. followBoard needs that load to have set
 * lForumBoard; on success it posts a follow event and runs the callback.
 */
package com.normevo.box.module.home.community.board

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.forum.ForumTag
import com.normevo.box.data.net.MainApi
import com.normevo.box.data.event.FollowForumBoardEvent
import com.normevo.box.utils.negate
import com.peldevia.base.arch.BaseViewModel

import org.greenrobot.eventbus.EventBus

class ForumBoardViewModel(
    var bundle: Bundle?,
    val mainApi: MainApi,
    application: Application,
) : BaseViewModel(application) {
    /**
     * Falls back to 0 when no bundle is given.
     */
    var mForumBoardId = bundle?.getInt("id") ?: 0
        private set

    val lForumBoard = MutableLiveData<ForumBoard>()
    val lSelectTag = MutableLiveData<ForumBoardTag>()

    //是否收起头部
    val lCollapsed = MutableLiveData(false)

    //是否允许发表帖子
    val lAllowPublishThread = MutableLiveData(false)

    init {
        executeWithPageState {
            mainApi.getForumBoard(mForumBoardId).apply {
                // 在标签列表最前面插入"全部"标签
                forumBoardTag?.add(0, ForumBoardTag(forumBoardThreadCount, ForumTag(0, 0, "全部"), 0, false))
            }
        }.onSuccess {
            lForumBoard.value = it
            // After the insert above, the first tag is the "all" tag, so it starts selected; it
            // stays null when the board has no tags.
            lSelectTag.value = it?.forumBoardTag?.takeIf {
                it.isNotEmpty()
            }?.get(0)
        }
    }

    fun followBoard(follow: Int, onSucceed: () -> Unit) {
        // Before the board has loaded, nothing is requested and onSucceed never runs.
        lForumBoard.value?.apply {
            execute {
                mainApi.followForumBoard(id, MainApi.FollowForumBoardParams(follow))
            }.onSuccess {
                lForumBoard.value?.isFollowed?.negate()
                EventBus.getDefault().post(FollowForumBoardEvent(id, follow))
                onSucceed.invoke()
            }
        }
    }
}
