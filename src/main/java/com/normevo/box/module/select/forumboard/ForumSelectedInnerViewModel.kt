/*
 * Serves a board list from its constructor Bundle instead of the network. On refresh it posts
 * SelectForumBoard, which makes ForumSelectedViewModel fetch every forum again.
 */
package com.normevo.box.module.select.forumboard

import android.app.Application
import android.os.Bundle
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.event.SelectForumBoard
import com.peldevia.base.arch.list.BaseListViewModel
import org.greenrobot.eventbus.EventBus

class ForumSelectedInnerViewModel(val bundle: Bundle, application: Application) :
    BaseListViewModel<ForumBoard>(application) {


    override suspend fun loadList(): List<ForumBoard> {
        // A missing key gives an empty list.
        return bundle.getParcelableArrayList<ForumBoard>("forum_list") ?: listOf()
    }


    override fun onRefresh() {
        super.onRefresh()
        EventBus.getDefault().post(SelectForumBoard())
    }

}
