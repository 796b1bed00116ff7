package com.normevo.box.data.event

/**
 * 更新任务状态
 */
class TaskEvent
