/*
 * Pages through one user's forum comments, optionally filtered by an action string, using values
 * read once from the creation bundle.
 */
package com.normevo.box.module.person.comment

import android.app.Application
import android.os.Bundle
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

class PersonCommentListViewModel(private val bundle: Bundle?, private val mainApi: MainApi, application: Application) :
    BaseListViewModel<com.normevo.box.data.bean.content.CommentInfo>(application) {

    /**
     * Null when there is no bundle; a bundle without the key gives 0.
     */
    private val userId = bundle?.getLong("user_id")

    private val action = bundle?.getString("comment_action")

    /**
     * The request page is pageIndex plus one, so pageIndex 0 asks for page 1.
     */
    override suspend fun loadList() =
        mainApi.getForumThreadCommentList(MainApi.ForumThreadCommentListParams(userId, action = action, page = pageIndex + 1))
}
