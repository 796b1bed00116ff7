/*
 * Moshi adapter for BannerInfo, where the type tag sits beside the payload's own fields in one
 * flat object. fromJson first scans a peeked copy of the object to find the type, then parses the
 * untouched reader as a VideoInfo or ImageInfo, or skips the object for any other type. toJson
 * works in reverse: it turns the payload into a map and adds the type key. Both directions rely on
 * the TYPE_ constants in BannerInfo.
 */
package com.normevo.box.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerInfo>() {
    val moshi: Moshi

    override fun fromJson(reader: JsonReader): BannerInfo? {
        // Peek ahead for the "type" field without consuming the real reader
        val deferringReader = reader.peekJson()
        // Stays empty when the object has no type key, which the when below rejects with a
        // Throwable.
        var type: String = ""
        deferringReader.beginObject()
        while (deferringReader.hasNext()) {
            // Index 0 is the only option, the type name; every other name and its value are
            // skipped.
            when (deferringReader.selectName(JsonReader.Options.of("type"))) {
                0 -> type = deferringReader.nextString()
                else -> {
                    deferringReader.skipName()
                    deferringReader.skipValue()
                }
            }
        }
        deferringReader.endObject()
        return when (type) {
            "" -> throw Throwable("missing type")
            // The real reader is still at the start of the object, so the payload adapter reads
            // the whole object. A null result fails the !! with an exception.
            BannerInfo.TYPE_VIDEO -> BannerInfo(
                BannerInfo.TYPE_VIDEO,
                null,
                moshi.adapter(VideoInfo::class.java).fromJson(reader)!!
            )
            BannerInfo.TYPE_IMAGE -> BannerInfo(
                BannerInfo.TYPE_IMAGE,
                moshi.adapter(ImageInfo::class.java).fromJson(reader)!!,
                null
            )
            else -> {
                // Consumes the whole object so the caller's reader moves past it; the banner keeps
                // no payload.
                reader.skipValue()
                BannerInfo(BannerInfo.TYPE_UNKNOWN, null, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The payload's own fields with the type beside them, as fromJson reads them.
        val payload = when (value.type) {
            BannerInfo.TYPE_VIDEO -> moshi.adapter(VideoInfo::class.java).toJsonValue(value.videoInfo)
            BannerInfo.TYPE_IMAGE -> moshi.adapter(ImageInfo::class.java).toJsonValue(value.imageInfo)
            else -> null
        } as? Map<*, *> ?: emptyMap<String, Any?>()
        // The pair is added last, so it replaces any type key the payload map already had.
        moshi.adapter(Any::class.java).toJson(writer, payload + ("type" to value.type))
    }

    init {
        this.moshi = moshi
    }
}
