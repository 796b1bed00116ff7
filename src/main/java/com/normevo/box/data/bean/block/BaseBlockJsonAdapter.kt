/*
 * Reads and writes polymorphic BaseBlock JSON. fromJson scans a peeked copy of the object for
 * "type", then hands the untouched reader to the adapter of the matching concrete block class.
 * toJson writes id, type and title itself and serialises content with an adapter chosen by the
 * type string. The delegate adapters are looked up from moshi on every call.
 */
package com.normevo.box.data.bean.block

import com.normevo.box.data.bean.block.menu.BaseMenu
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

class BaseBlockJsonAdapter(
    val moshi: Moshi,
    var typeArray: Array<Type>
) : JsonAdapter<BaseBlock<*>>() {

    override fun fromJson(reader: JsonReader): BaseBlock<*>? {
        // Peek ahead to find the block type without consuming the original reader
        val peekReader = reader.peekJson()
        // Consuming only the peeked copy leaves the real reader at the start of the object, so the
        // delegate adapter still sees every field, including type. beginObject also rejects input
        // that is not an object.
        peekReader.beginObject()
        var type = ""
        while (peekReader.hasNext()) {
            // On a mismatch, selectName returns -1 without consuming the name, which is why
            // skipName is called before skipValue.
            val name = peekReader.selectName(JsonReader.Options.of("type"))
            if (name == 0) {
                // If "type" appears more than once in the object, the last value read is the one
                // used.
                type = peekReader.nextString()
            } else {
                peekReader.skipName()
                peekReader.skipValue()
            }
        }
        peekReader.endObject()
        // An absent "type" key and an empty string both end here, raising a plain Throwable rather
        // than a Moshi exception.
        if (type.isEmpty()) {
            throw Throwable("missing type")
        }
        // For example, "app:list:rank" decodes as a GameListBlock, and an unknown value such as
        // "x:y" decodes as an AnyBlock.
        return when (type) {
            BaseBlock.BANNER_LIST -> moshi.adapter(BannerListBlock::class.java)
                .fromJson(reader)!!

            BaseBlock.AD_BANNER, BaseBlock.AD_FEED -> moshi.adapter(AdBlock::class.java)
                .fromJson(reader)!!

            BaseBlock.GAME_RECOMMEND_LIST,
            BaseBlock.GAME_LIST_RANK,
            BaseBlock.GAME_LIST_HORIZONTAL,
            BaseBlock.GAME_LIST_VERTICAL,
            BaseBlock.GAME_SEARCH_LIST
            -> moshi.adapter(GameListBlock::class.java)
                .fromJson(reader)!!

            BaseBlock.MENU_LIST_ICON -> moshi.adapter(MenuListBlock::class.java)
                .fromJson(reader)!!

            BaseBlock.TAG_LIST -> moshi.adapter(TagListBlock::class.java)
                .fromJson(reader)!!

            BaseBlock.GAME_BIG_BANNER -> moshi.adapter(BigBannerBlock::class.java)
                .fromJson(reader)!!

            else -> moshi.adapter(AnyBlock::class.java)
                .fromJson(reader)!!
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseBlock<*>?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Only id, type, title and content are written; showTitle is never serialised.
        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("type")
        writer.value(value.type)
        writer.name("title")
        writer.value(value.title)
        writer.name("content")
        // The branch is chosen by value.type, not by the runtime class of content. A content
        // object that does not match its type fails the cast with a ClassCastException.
        when (value.type) {
            BaseBlock.TAG_LIST -> {
                moshi.adapter(TagListBlockContent::class.java)
                    .toJson(writer, value.content as TagListBlockContent)
            }

            BaseBlock.BANNER_LIST -> {
                // BANNER_LIST content is written as BlockListContent<BigBannerBlockContent>, so
                // each element is serialised with the adapter for BigBannerBlockContent.
                moshi.adapter<BlockListContent<*>>(
                    Types.newParameterizedType(
                        BlockListContent::class.java,
                        BigBannerBlockContent::class.java
                    )
                )
                    .toJson(writer, value.content as BlockListContent<*>)
            }

            BaseBlock.MENU_LIST_ICON -> {
                moshi.adapter<BlockListContent<*>>(
                    Types.newParameterizedType(
                        BlockListContent::class.java,
                        BaseMenu::class.java
                    )
                ).toJson(writer, value.content as BlockListContent<*>)
            }

            BaseBlock.AD_BANNER, BaseBlock.AD_FEED -> {
                moshi.adapter(AdBlockContent::class.java)
                    .toJson(writer, value.content as AdBlockContent)
            }

            BaseBlock.GAME_BIG_BANNER -> {
                moshi.adapter(BigBannerBlockContent::class.java)
                    .toJson(writer, value.content as BigBannerBlockContent)
            }

            BaseBlock.GAME_RECOMMEND_LIST,
            BaseBlock.GAME_LIST_RANK,
            BaseBlock.GAME_LIST_HORIZONTAL,
            BaseBlock.GAME_LIST_VERTICAL,
            BaseBlock.GAME_SEARCH_LIST
            -> {
                moshi.adapter(GameInfoListBlockContent::class.java)
                    .toJson(writer, value.content as GameInfoListBlockContent)
            }

            else -> {
                moshi.adapter(Any::class.java)
                    .toJson(writer, value)
            }
        }
        writer.endObject()
    }
}
