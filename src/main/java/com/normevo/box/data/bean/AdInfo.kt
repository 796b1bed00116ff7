/*
 * Holds one advertisement record; every field except id may be null.
 */
package com.normevo.box.data.bean

data class AdInfo(
    val banner: String?,
    val createAt: String?,
    val id: Int,
    val title: String?,
    val type: String?,
    val uri: String?
)
