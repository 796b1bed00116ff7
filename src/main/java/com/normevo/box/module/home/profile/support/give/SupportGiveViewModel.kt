/*
 * Pages through the thread likes returned for the "like" action, with one MainApi request per
 * loadList call and the page set to pageIndex + 1.
 */
package com.normevo.box.module.home.profile.support.give

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

/**
 * 支持的人
 */
class SupportGiveViewModel(
    args: Bundle?, private val mainApi: MainApi, application: Application
) : BaseListViewModel<Any>(application) {
    override suspend fun loadList(): List<Any> {
        return mainApi.getForumThreadLikeList(MainApi.GetForumThreadLikeListParams(action = "like", page = pageIndex + 1))
    }
}
