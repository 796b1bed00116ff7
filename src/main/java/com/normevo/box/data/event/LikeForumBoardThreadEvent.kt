/*
 * Holds an integer forumBoardThreadId and an integer like value, both read-only.
 */
package com.normevo.box.data.event

class LikeForumBoardThreadEvent(val forumBoardThreadId: Int, val like: Int)
