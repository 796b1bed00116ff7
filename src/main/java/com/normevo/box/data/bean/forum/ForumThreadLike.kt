/*
 * A plain data record tying a like value to a thread and two optional users; it is not Parcelable.
 */
package com.normevo.box.data.bean.forum

import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.sdk.data.AwUserInfo

data class ForumThreadLike(
        val id: Long,
        val user: AwUserInfo?,
        val likedUser: AwUserInfo?,
        val forumBoardThread: ForumBoardThread?,
        val like: Int
)
