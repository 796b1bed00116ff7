package com.peldevia.net.upload

/**
 * Named like the MIME major type, so FileType.valueOf("image") works.
 */
@Suppress("EnumEntryName")
enum class FileType { image, video }
