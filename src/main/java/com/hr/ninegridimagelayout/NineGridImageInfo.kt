package com.hr.ninegridimagelayout

/**
 * One image of the grid. width and height are the image's own pixel size, 0 when unknown;
 * type is "gif" or "jpg".
 */
class NineGridImageInfo(val url: String, val width: Int, val height: Int, val type: String)
