/*
 * Helper functions that reshape data beans in place. One inserts a default chip into category
 * trees, one splits a thread's mixed content into typed lists, and one copies an SDK package
 * record into an update record.
 */
package com.normevo.box.utils

import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.ImageContent
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.bean.content.VideoContent
import com.normevo.sdk.data.ApkBean

/**
 * Puts a selected "全部" chip (id 0) in front of the sub-categories of each navigation group.
 */
fun MutableList<CategoryInfo>.addDefaultCategory() {
    forEach { category ->
        category.children?.forEach {
            val chips = it.children
            // The id check keeps repeat calls from adding a second 全部 chip. Groups that are lists,
            // are not navs, or have no chips are left alone.
            if (it.isList == false && it.isNav == true && !chips.isNullOrEmpty() && chips[0].id != 0) {
                chips.add(0, CategoryInfo(0, "全部", false, false, null).apply { isSelected.set(true) })
            }
        }
    }
}

/**
 * Sorts each thread's content into its text, image and video lists.
 */
fun arrangeTypeContent(list: List<ForumBoardThread>) {
    list.forEach { thread ->
        thread.textList.clear()
        thread.imageList.clear()
        thread.videoList.clear()
        thread.content.forEach {
            when (it) {
                is TextContent -> thread.textList.add(it.data)
                is ImageContent -> thread.imageList.addAll(it.data)
                is VideoContent -> thread.videoList.add(it.data)
            }
        }
    }
}

fun ApkBean.toUpdateBean(): UpdateBean = UpdateBean().also {
    it.appVersion = appVersion
    it.md5 = md5
    it.size = size
    it.status = status
    it.packageName = packageName
    it.uri = uri
    it.force = force
}
