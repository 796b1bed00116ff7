/*
 * Reads and writes search result items by their type field. fromJson first scans a peeked copy of
 * the object for type without consuming the stream. It then hands the real reader to the adapter
 * of the matching subclass, or skips the object when the type is unknown. toJson writes the type
 * and then the entity under entity, choosing the entity's adapter from the same type string.
 */
package com.normevo.box.data.bean.search

import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class BaseSearchResultDataItemJsonAdapter(
    val moshi: Moshi,
    var typeArray: Array<Type>
) : JsonAdapter<BaseSearchResultDataItem<*>>() {
    override fun fromJson(reader: JsonReader): BaseSearchResultDataItem<*>? {
        // peekJson reads ahead, so the real reader still sits at the start of the object for the
        // chosen adapter.
        reader.peekJson().run {
            var type = ""
            beginObject()
            while (hasNext()) {
                // selectName gives 0 for type and -1 for any other name, which is skipped along
                // with its value; a later type entry overrides an earlier one.
                when (selectName(JsonReader.Options.of("type"))) {
                    0 -> {
                        type = nextString()
                    }

                    else -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // An object with no type or an empty type is rejected. Unknown types, including ad,
            // fall back to AnySearchResultDataItem, which keeps the type and no entity.
            if (type.isNotEmpty()) {
                // Subclass adapters read the whole object from the real reader, and !! throws if
                // one returns null. For other types, skipValue consumes the object so the stream
                // moves past it.
                return when (type) {
                    BaseSearchResultDataItem.SEARCH_RESULT_TYPE_THREAD -> moshi
                        .adapter(ThreadSearchResultDataItem::class.java)
                        .fromJson(reader)!!
                    BaseSearchResultDataItem.SEARCH_RESULT_TYPE_APP -> moshi
                        .adapter(AppSearchResultDataItem::class.java)
                        .fromJson(reader)!!
                    BaseSearchResultDataItem.SEARCH_RESULT_TYPE_HOT_SEARCH -> moshi
                        .adapter(HotSearchSearchResultDataItem::class.java)
                        .fromJson(reader)!!
                    BaseSearchResultDataItem.SEARCH_RESULT_TYPE_RELATIVE -> moshi
                        .adapter(RelativeSearchSearchResultDataItem::class.java)
                        .fromJson(reader)!!
                    else -> AnySearchResultDataItem(type, null).also { reader.skipValue() }
                }
            } else {
                throw Throwable("missing type")
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseSearchResultDataItem<*>?) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(value.type)
            writer.name("entity")
            // The entity adapter is chosen by type; each cast throws if the entity is not of the
            // class that type expects.
            when (value.type) {
                BaseSearchResultDataItem.SEARCH_RESULT_TYPE_THREAD -> (moshi.adapter(
                    ForumBoardThread::class.java
                )).toJson(writer, value.entity as ForumBoardThread)
                BaseSearchResultDataItem.SEARCH_RESULT_TYPE_APP -> (moshi.adapter(MarketInfo::class.java))
                    .toJson(
                        writer,
                        value.entity as MarketInfo
                    )
                // Both keyword types hold a list of strings, written with the List<String> type
                // obtained from JsonTypeToken.
                BaseSearchResultDataItem.SEARCH_RESULT_TYPE_RELATIVE, BaseSearchResultDataItem.SEARCH_RESULT_TYPE_HOT_SEARCH ->
                    (moshi.adapter<Any>(
                        object : JsonTypeToken<List<String>>() {}.type
                    ))
                        .toJson(
                            writer,
                            value.entity as List<String>
                        )
                else -> (moshi.adapter(Any::class.java)).toJson(writer, value.entity)
            }
            writer.endObject()
        } else {
            // Null values are refused, as Moshi adapters do unless wrapped with nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
