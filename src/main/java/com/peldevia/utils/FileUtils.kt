package com.peldevia.utils

import java.io.File
import java.util.Locale

object FileUtils {

    /**
     * Bytes of the file, or of everything under the folder; 0 for a null or missing path.
     */
    fun getFileSize(path: String?): Long = path?.let { File(it).walkTopDown().filter { f -> f.isFile }.sumOf { f -> f.length() } } ?: 0L

    /**
     * With one decimal and the largest unit below 1024, e.g. 0.0B, 1.5KB, 20.0MB.
     */
    fun formatDiskSize(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit])
    }

    /**
     * Deletes everything inside dir and keeps dir.
     */
    fun clearDirAllFile(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")
}
