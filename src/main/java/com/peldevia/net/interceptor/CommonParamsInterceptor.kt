package com.peldevia.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every entry of headers as a request header. The map is read on each request, so entries
 * added or removed later (login, logout) apply to the next request.
 */
class CommonParamsInterceptor(private val headers: MutableMap<String, Any>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.toMap().forEach { (name, value) -> builder.header(name, value.toString()) }
        return chain.proceed(builder.build())
    }
}
