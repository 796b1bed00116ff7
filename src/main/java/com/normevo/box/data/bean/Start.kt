/*
 * Groups an optional user, update and configuration into one start result.
 */
package com.normevo.box.data.bean

import com.normevo.sdk.data.AwUserInfo

data class Start(
    val user: AwUserInfo?,
    val update: UpdateBean?,
    val configuration: StartConf?
)
