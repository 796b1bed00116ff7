/*
 * Converts BaseMenu to and from JSON by its type string. fromJson finds type in a peeked copy of
 * the object, then lets the LinkMenu, TagMenu or AnyMenu adapter read the real reader; toJson
 * picks the adapter the same way from value.type.
 */
package com.normevo.box.data.bean.block.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi封装支持多继承
 * BaseMenu.TYPE_LINK  LinkMenu
 * BaseMenu.TYPE_TAG  TagMenu
 * 其他         AnyMenu
 */
class BaseMenuJsonAdapter(val moshi: Moshi) : JsonAdapter<BaseMenu>() {
    override fun fromJson(reader: JsonReader): BaseMenu? {
        var name: String? = ""
        // peekJson reads ahead without consuming reader, so the chosen subclass adapter still
        // starts at the object's opening brace.
        val peek = reader.peekJson()
        peek.beginObject()
        while (peek.hasNext()) {
            when (peek.selectName(JsonReader.Options.of("type"))) {
                0 -> name = peek.nextString()
                else -> {
                    peek.skipName()
                    peek.skipValue()
                }
            }
        }
        peek.endObject()
        // With no type key, name stays empty, so decoding throws here instead of falling back to
        // AnyMenu.
        if (name.isNullOrEmpty()) {
            throw Throwable("missing type")
        }
        return when (name) {
            BaseMenu.TYPE_LINK -> {
                moshi.adapter(LinkMenu::class.java).fromJson(reader)!!
            }
            BaseMenu.TYPE_TAG -> {
                moshi.adapter(TagMenu::class.java).fromJson(reader)!!
            }
            else -> {
                moshi.adapter(AnyMenu::class.java).fromJson(reader)!!
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseMenu?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The adapter follows the type string, not the runtime class, so value must be the
        // subclass its type names.
        when (value.type) {
            BaseMenu.TYPE_LINK -> {
                moshi.adapter(LinkMenu::class.java).toJson(writer, value as LinkMenu?)
            }
            BaseMenu.TYPE_TAG -> {
                moshi.adapter(TagMenu::class.java).toJson(writer, value as TagMenu?)
            }
            else -> {
                moshi.adapter(AnyMenu::class.java).toJson(writer, value as AnyMenu?)
            }
        }
    }

}
