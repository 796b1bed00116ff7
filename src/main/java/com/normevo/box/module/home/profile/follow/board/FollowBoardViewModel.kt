/*
 * Pages through the followed boards of the forum named by the "forum_id" argument.
 */
package com.normevo.box.module.home.profile.follow.board

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

class FollowBoardViewModel (
    args: Bundle?, private val mainApi: MainApi, application: Application
) : BaseListViewModel<Any>(application) {
    /**
     * This is null only when args is null, because getInt on a Bundle without the key returns 0.
     */
    private val mForumId: Int? = args?.getInt("forum_id")

    override suspend fun loadList(): List<Any> {
        return mainApi.getForumBoardList(MainApi.ForumBoardListParams(forumId = mForumId, isFollowed = true, page = pageIndex + 1))
    }
}
