package com.normevo.box.data.bean.task

/**
 * Header row of one mission group in the task center list.
 */
data class TaskType(val title: String?, val id: Int?)
