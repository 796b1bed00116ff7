package com.peldevia.net

/**
 * Gets the response envelopes that need app-wide handling: failures and those carrying an alert.
 */
interface CommonNetworkEvent {
    fun handleCommonNetEvent(commonResponse: CommonResponse)

    fun isSuccess(status: Int): Boolean
}
