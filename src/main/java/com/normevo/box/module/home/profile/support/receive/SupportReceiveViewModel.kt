/*
 * Pages through the thread likes returned for the "likeBy" action; items stay untyped (Any), and
 * each loadList call fetches page pageIndex + 1.
 */
package com.normevo.box.module.home.profile.support.receive

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

/**
 * 支持的人
 */
class SupportReceiveViewModel(
    args: Bundle?, private val mainApi: MainApi, application: Application
) : BaseListViewModel<Any>(application) {
    override suspend fun loadList(): List<Any> {
        return mainApi.getForumThreadLikeList(MainApi.GetForumThreadLikeListParams(action = "likeBy", page = pageIndex + 1))
    }
}
