/*
 * Immutable data holder for a response's result, status code, message and optional alert.
 */
package com.peldevia.net

import com.peldevia.net.task.BoxAlert

data class CommonResponse(
    val result: Any?,
    val status: Int,
    val msg: String?,
    val conversation: Any? = null,
    val alert: BoxAlert? = null
)
