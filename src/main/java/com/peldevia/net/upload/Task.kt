package com.peldevia.net.upload

import android.net.Uri

import okhttp3.Call

/**
 * One upload of the file at uri. A Fragment task sends the file in parts, for big videos.
 */
class Task(val uri: Uri, val fileType: FileType, val taskType: TaskType = TaskType.Single) {

    enum class TaskType { Single, Fragment }

    /** The request in flight, so stopTask can cancel it. */
    @Volatile
    internal var call: Call? = null

    @Volatile
    internal var stopped = false

    override fun toString(): String = "Task($uri, $fileType, $taskType)"
}
