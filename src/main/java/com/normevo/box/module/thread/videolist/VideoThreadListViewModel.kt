/*
 * Loads one page of forum threads for the video thread list, using user, forum, tag, board,
 * board-tag, tag-title and followed filters read once from the Bundle given at construction.
 * loadList builds the request, runs arrangeTypeContent and then mergeForumThreadList on the
 * result, and returns that same list.
 */
package com.normevo.box.module.thread.videolist

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.utils.arrangeTypeContent
import com.normevo.box.utils.mergeForumThreadList
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListViewModel

import org.koin.java.KoinJavaComponent

class VideoThreadListViewModel(var bundle: Bundle?, private val mainApi: MainApi, app: Application) : BaseListViewModel<Any?>(app) {
    /**
     * Bundle.getLong returns 0 for a missing key, so takeIf turns both an absent and a zero value
     * into null, and the Int ids below work the same way.
     */
    private val mUserId: Long? = bundle?.getLong("user_id")?.takeIf { it != 0L }
    private val mForumId: Int? = bundle?.getInt("forum_id")?.takeIf { it != 0 }
    private val mForumTagId: Int? = bundle?.getInt("tag_id")?.takeIf { it != 0 }
    private val mForumBoardId: Int? = bundle?.getInt("board_id")?.takeIf { it != 0 }
    private val mForumBoardTagId: Int? = bundle?.getInt("board_tag_id")?.takeIf { it != 0 }
    private var mForumThreadTagTitle: String? = bundle?.getString("forum_thread_tag_title")
    private val mFollowThreadFollowed: String? = bundle?.getString("forum_thread_followed")

    override suspend fun loadList(): List<Any?> {
        // The ApkEngine is resolved from Koin on every call, not kept in a field.
        val engine = KoinJavaComponent.inject(ApkEngine::class.java).value
        // The page sent is pageIndex + 1, so pageIndex 0 asks for page 1.
        val result =
            mainApi.getForumThreadList(MainApi.ForumThreadListParams(
                userId = mUserId,
                forumId = mForumId,
                forumTagId = mForumTagId,
                forumBoardId = mForumBoardId,
                forumBoardTagId = mForumBoardTagId,
                tagTitle = mForumThreadTagTitle,
                followed = mFollowThreadFollowed,
                page = pageIndex + 1))
        // Both helpers get the same result list, arrange first and merge second, and that list is
        // returned after both have run.
        arrangeTypeContent(result)
        mergeForumThreadList(engine, result)
        return result
    }
}
