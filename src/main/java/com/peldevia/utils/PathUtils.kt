package com.peldevia.utils

import android.content.Context
import android.os.Environment

import java.io.File

object PathUtils {

    /**
     * The folder dirName (null: the base folder itself) under the base folder of type: 2 the app's
     * download files (files/download, which the FileProvider shares), 3 the external cache, 5 the
     * internal cache. Null for another type or a missing external cache. create makes the folder.
     */
    fun buildPath(type: Int, dirName: String?, create: Boolean, ctx: Context): String? {
        val base = when (type) {
            2 -> File(ctx.filesDir, "download")
            3 -> ctx.externalCacheDir
            5 -> ctx.cacheDir
            else -> null
        } ?: return null
        val dir = if (dirName == null) base else File(base, dirName)
        if (create) dir.mkdirs()
        return dir.absolutePath
    }

    fun isExternalStorageMounted(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
