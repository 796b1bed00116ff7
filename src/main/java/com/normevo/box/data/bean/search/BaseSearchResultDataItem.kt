/*
 * Base for search result items: each carries a type string and an entity, is Parcelable, and
 * supplies a key for list item comparison.
 */
package com.normevo.box.data.bean.search

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.peldevia.base.arch.list.JudgeItemContentAreSame

@JsonClass(generateAdapter = true)
abstract class BaseSearchResultDataItem<T>(
    val type: String,
    open val entity: T
) : Parcelable, JudgeItemContentAreSame {

    override fun getKey(): Any? {
        // Falls back to the type when the entity is null. An entity that cannot give its own key
        // also yields the type, so all such items of one type share a key.
        val item: Any = entity ?: type
        return if (item is JudgeItemContentAreSame) item.getKey() else type
    }

    companion object {
        /**
         * These type strings are what the JSON adapter matches to pick a subclass.
         */
        const val SEARCH_RESULT_TYPE_THREAD = "thread"
        const val SEARCH_RESULT_TYPE_RELATIVE = "relative_search" //关联搜索
        const val SEARCH_RESULT_TYPE_HOT_SEARCH = "hot_search" //热门搜索
        const val SEARCH_RESULT_TYPE_APP = "app"
        const val SEARCH_RESULT_TYPE_AD = "ad"
    }
}
