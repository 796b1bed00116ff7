/*
 * Plugs moshi into Retrofit in both directions: request values are written as JSON, and each
 * response is either read whole, for methods marked WithoutStepParse, or read as a CommonResponse
 * first and then unwrapped. The CommonNetworkEvent does two jobs here. Its isSuccess judges the
 * status, and its handler sees failures and alerts before the caller gets a value or an exception.
 */
package com.peldevia.net.convert

import com.peldevia.net.CommonNetworkEvent
import com.peldevia.net.CommonResponse
import com.peldevia.net.exception.ErrorKind
import com.peldevia.net.exception.RetrofitException
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Bodies are JSON through moshi. A response is an envelope {status, msg, result, alert}: failures
 * and envelopes with an alert go to event, a failure throws RetrofitException, and result becomes
 * the method's return type.
 */
class MoshiConverterFactory private constructor(
    private val moshi: Moshi,
    private val event: CommonNetworkEvent
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Retrofit passes the service method's annotations here, so a function marked
        // WithoutStepParse is matched; the String case comes first so the text is returned as it
        // is, not parsed as JSON.
        if (annotations.any { it is WithoutStepParse }) {
            if (type == String::class.java) return Converter<ResponseBody, String> { body -> body.use { it.string() } }
            val adapter = moshi.adapter<Any>(type)
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.source()) } }
        }
        val envelopeAdapter = moshi.adapter(CommonResponse::class.java)
        val adapter = moshi.adapter<Any>(type)
        return Converter<ResponseBody, Any?> { body ->
            val envelope = body.use { envelopeAdapter.fromJson(it.source()) }
                ?: throw RetrofitException(ErrorKind.PARSE)
            // Say isSuccess(status) is false: the event is told, then the call throws SERVER with
            // msg as the cause. A successful envelope that carries an alert is also told, and its
            // result is still returned.
            val success = event.isSuccess(envelope.status)
            // The handler runs before the throw, so app-wide handling of a failure still happens
            // although the caller only sees the exception.
            if (!success || envelope.alert != null) event.handleCommonNetEvent(envelope)
            if (!success) throw RetrofitException(ErrorKind.SERVER, envelope, RuntimeException(envelope.msg))
            // result was already parsed along with the envelope, so fromJsonValue maps it onto the
            // method's return type without reading text again.
            adapter.fromJsonValue(envelope.result)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = moshi.adapter<Any>(type)
        // Used for request values such as a @Body; every such body goes out as UTF-8 JSON.
        return Converter<Any, RequestBody> { value -> adapter.toJson(value).toRequestBody(JSON) }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        fun create(moshi: Moshi, event: CommonNetworkEvent): MoshiConverterFactory = MoshiConverterFactory(moshi, event)
    }
}
