package com.peldevia.net.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import java.io.File

/**
 * The server's id of an uploaded file and its address.
 */
data class UploadResult(val id: Long, val uri: String)

/**
 * The display name and size in bytes of the file at uri, or null when it can't be read.
 */
fun info(uri: Uri, context: Context): Pair<String, Long>? {
    if (uri.scheme == "file") {
        val file = File(uri.path ?: return null)
        return if (file.exists()) file.name to file.length() else null
    }
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
        if (it.moveToFirst()) return it.getString(0) to it.getLong(1)
    }
    return null
}
