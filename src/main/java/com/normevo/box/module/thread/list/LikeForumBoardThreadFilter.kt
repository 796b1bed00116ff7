/*
 * Predicate that is true only for the thread whose id equals the like event's forumBoardThreadId,
 * usable wherever a (ForumBoardThread) -> Boolean is expected.
 */
package com.normevo.box.module.thread.list

import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.event.LikeForumBoardThreadEvent

class LikeForumBoardThreadFilter(val likeForumBoardThreadEvent: LikeForumBoardThreadEvent): (ForumBoardThread) -> Boolean{
    override fun invoke(thread: ForumBoardThread): Boolean {
        return thread.id == likeForumBoardThreadEvent.forumBoardThreadId
    }
}
