/*
 * Holds a CommentInfo and an integer forumBoardThreadId in read-only properties.
 */
package com.normevo.box.data.event

import com.normevo.box.data.bean.content.CommentInfo

class AddCommentEvent(val forumBoardThreadId: Int, val comment: CommentInfo)
