package com.normevo.box.data.event

/**
 * 更新“关注”的forumBoard状态
 */
class FollowForumBoardEvent(val forumBoardId: Int, val follow: Int)
