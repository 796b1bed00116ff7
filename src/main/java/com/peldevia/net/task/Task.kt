package com.peldevia.net.task

import com.normevo.kwhttp.data.task.MissionTask

/**
 * One group of the task center with its missions.
 */
data class Task(
    val id: Int?,
    val title: String?,
    val mission: List<MissionTask>
)
