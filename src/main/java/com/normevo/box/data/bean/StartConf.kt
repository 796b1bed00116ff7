/*
 * Start configuration, where isOpenAppCenter defaults to true when it is not supplied.
 */
package com.normevo.box.data.bean

data class StartConf(
    val isOpenAppCenter: Boolean? = true
)
