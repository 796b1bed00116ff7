package com.peldevia.base.arch.cache

import android.content.Context

import com.squareup.moshi.Moshi

import java.io.File
import java.lang.reflect.Type
import java.net.URLEncoder

import org.koin.java.KoinJavaComponent

/**
 * Keeps one JSON file per key in the app's cache folder, written and read with the app's Moshi, so
 * clearing the app cache clears it too. Called on the IO dispatcher.
 */
enum class RequestCacheManager {
    INSTANCE;

    private fun file(key: String): File {
        val context = KoinJavaComponent.inject(Context::class.java).value
        return File(File(context.cacheDir, "request_cache").apply { mkdirs() }, URLEncoder.encode(key, "UTF-8"))
    }

    private fun moshi(): Moshi = KoinJavaComponent.inject(Moshi::class.java).value

    /**
     * Null when nothing was saved under key.
     */
    fun <T> get(key: String, type: Type): T? {
        val file = file(key)
        if (!file.exists()) return null
        return moshi().adapter<T>(type).fromJson(file.readText())
    }

    fun <T> save(key: String, value: T, type: Type) {
        file(key).writeText(moshi().adapter<T>(type).toJson(value))
    }
}
