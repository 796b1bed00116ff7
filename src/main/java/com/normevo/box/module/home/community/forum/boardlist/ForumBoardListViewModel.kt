package com.normevo.box.module.home.community.forum.boardlist

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

class ForumBoardListViewModel(val bundle: Bundle?, val mainApi: MainApi, application: Application) :
  BaseListViewModel<com.normevo.box.data.bean.forum.ForumBoard>(application) {

  var forumId: Int? = bundle?.getInt("forum_id")

  /**
   * pageIndex counts from zero while page counts from one, so the first page is requested as page = 1.
   */
  override suspend fun loadList(): List<com.normevo.box.data.bean.forum.ForumBoard> {
    return mainApi.getForumBoardList(
      MainApi.ForumBoardListParams(
        forumId = forumId,
        page = pageIndex + 1
      )
    )
  }
}
