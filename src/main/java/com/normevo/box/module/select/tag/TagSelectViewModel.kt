/*
 * Loads one page of tags for the board whose id is in the fragment arguments and offers only the
 * tags not marked as admin tags.
 */
package com.normevo.box.module.select.tag

import android.app.Application
import android.os.Bundle
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

class TagSelectViewModel(
    private val bundle: Bundle, private val api: MainApi, application: Application
) : BaseListViewModel<ForumBoardTag>(application) {
    override suspend fun loadList(): List<ForumBoardTag> {
        val data = api.getBorardTags(
            MainApi.TagParams(
                bundle.getInt("id"), pageIndex + 1
            )
        )
        // only tags explicitly marked as non-admin are offered
        return data.filter { !(it.isAdmin ?: true) }
    }
}
