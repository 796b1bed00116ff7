/*
 * Converts BaseContent to and from JSON, with name picking the subtype. fromJson peeks for name,
 * then lets the MarketContent, ImageContent, TextContent or VideoContent adapter read the whole
 * object from the real reader; any other name becomes an AnyContent with no data. toJson writes an
 * object with name and data keys and serializes data with the adapter for the payload type that
 * name implies.
 */
package com.normevo.box.data.bean.content

import com.normevo.box.data.bean.ImageInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.VideoInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

/**
 * 按 name 字段选择具体内容类型的适配器
 */
class BaseContentJsonAdapter(val moshi: Moshi, var typeArray: Array<Type>?) : JsonAdapter<BaseContent<*>>() {


    override fun fromJson(reader: JsonReader): BaseContent<*>? {
        var name: String? = ""
        // The peeked reader is separate, so scanning and skipping here leaves reader at the start
        // of the object.
        val peek = reader.peekJson()
        peek.beginObject()
        while (peek.hasNext()){
            when(peek.selectName(JsonReader.Options.of("name"))){
                0 -> name=peek.nextString()
                else ->{
                    peek.skipName()
                    peek.skipValue()
                }
            }
        }
        peek.endObject()
        // A missing name key or an empty string throws instead of producing AnyContent.
        if (name.isNullOrEmpty()) {
            throw Throwable("missing type")
        }
        return  when (name) {
            BaseContent.CONTENT_TYPE_MARKET -> {
                moshi.adapter(MarketContent::class.java).fromJson(reader)!!
            }
            BaseContent.CONTENT_TYPE_IMAGE -> {
                moshi.adapter(ImageContent::class.java).fromJson(reader)!!
            }
            BaseContent.CONTENT_TYPE_TEXT -> {
                moshi.adapter(TextContent::class.java).fromJson(reader)!!
            }
            BaseContent.CONTENT_TYPE_VIDEO -> {
                moshi.adapter(VideoContent::class.java).fromJson(reader)!!
            }
            else -> {
                // skipValue consumes the unread object so the enclosing parse, such as a list of
                // contents, continues at the next element; its data is dropped.
                AnyContent(name, null).also { reader.skipValue() }
            }
        }
    }
    override fun toJson(writer: JsonWriter, value: BaseContent<*>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        writer.value(value.name)
        writer.name("data")
        // Payload per name: market is one MarketInfo, image is a List<ImageInfo> that needs a
        // parameterized type, text is a String, and video is a VideoInfo.
        when (value.name) {
            BaseContent.CONTENT_TYPE_MARKET -> {
                moshi.adapter(MarketInfo::class.java).toJson(writer, value.data as MarketInfo)
            }
            BaseContent.CONTENT_TYPE_IMAGE -> {
                val newParameterizedType = Types.newParameterizedType(List::class.java, ImageInfo::class.java)
                moshi.adapter<List<ImageInfo>>(newParameterizedType).toJson(writer, value.data as List<ImageInfo>)
            }
            BaseContent.CONTENT_TYPE_TEXT -> {
                moshi.adapter(String::class.java).toJson(writer, value.data as String)
            }
            BaseContent.CONTENT_TYPE_VIDEO -> {
                moshi.adapter(VideoInfo::class.java).toJson(writer, value.data as VideoInfo)
            }
            else->{
                // Other names use Moshi's Any adapter, which writes data according to its runtime
                // type.
                moshi.adapter(Any::class.java).toJson(writer, value.data )
            }
        }
        writer.endObject()
    }
}
