package com.normevo.box.data.event

/**
 * 更新“关注”用户列表状态
 */
class FollowUserEvent
