/*
 * Predicate that is true only for the thread whose id equals the add-comment event's
 * forumBoardThreadId.
 */
package com.normevo.box.module.thread.list

import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.event.AddCommentEvent

class AddCommentThreadFilter(val addCommentEvent: AddCommentEvent): (ForumBoardThread) -> Boolean{
    override fun invoke(thread: ForumBoardThread): Boolean {
        return thread.id == addCommentEvent.forumBoardThreadId
    }
}
