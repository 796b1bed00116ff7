/*
 * Body sent with a post: board, optional thread, title, tag ids and an ordered list of named
 * content entries.
 */
package com.normevo.box.data.bean.post

/**
 * 通过接口插入的帖子内容，只有name和data，类似于
 * [
 *   {
 *     "name": "image",
 *     "data": {
 *       "id": 332,
 *       "memo": ""
 *     }
 *   }
 * ]
 */
data class RealContent(
    val forumBoardId: Long,
    val forumBoardThreadId: Long?,
    val content: List<Content>?,
    val tag: List<Long>?,
    val title: String?
) {
    /**
     * data is typed Any?, so it can carry a Data, a VideoData or another shape.
     */
    data class Content(
        val name: String?,
        val data: Any?
    )

    data class Data(
        val id: Long,
        val memo: String?
    )

    /**
     * Pairs the item's own id and memo with an optional nested image Data.
     */
    data class VideoData(
        val id: Long,
        val image: Data?,
        val memo: String?
    )
}
