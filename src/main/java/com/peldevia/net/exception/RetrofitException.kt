/*
 * Carries an error kind and an optional response; its message and cause come from the wrapped
 * exception, or are null.
 */
package com.peldevia.net.exception

import com.peldevia.net.CommonResponse

class RetrofitException(
    val errorKind: ErrorKind,
    val commonResponse: CommonResponse? = null,
    val runtimeException: RuntimeException? = null
) : RuntimeException(runtimeException?.message, runtimeException)
