/*
 * Runs a request against RequestCacheManager under one of three fixed policies: cache only,
 * network then save, or cache first then network and save. Each object reads or writes the cache
 * on Dispatchers.IO, keyed by key and typed by type. Results reach the caller only through the
 * optional cacheCallback and netCallback.
 */
package com.peldevia.base.arch.cache

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

sealed class RequestCacheStrategy {

    /**
     * Callers pick a strategy object and call execute; a strategy may never call request or either
     * callback.
     */
    abstract suspend fun <T> execute(
        key: String,
        type: Type,
        request: suspend () -> T,
        cacheCallback: (suspend (T) -> Unit)?,
        netCallback: (suspend (T) -> Unit)?
    )

    /** 从缓存获取，无缓存获取不做操作 */
    object RequestCacheOnly : RequestCacheStrategy() {
        override suspend fun <T> execute(
            key: String,
            type: Type,
            request: suspend () -> T,
            cacheCallback: (suspend (T) -> Unit)?,
            netCallback: (suspend (T) -> Unit)?
        ) {
            try {
                withContext(Dispatchers.IO) {
                    // A miss does nothing and request is never called; any exception, including
                    // one from cacheCallback, is printed and swallowed.
                    val cache = RequestCacheManager.INSTANCE.get<T>(key, type)
                    if (cache == null) {
                    } else {
                        cacheCallback?.invoke(cache)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /** 从网络获取，获取结果保存到缓存，无缓存读取操作 */
    object RequestNetAndSaveCache : RequestCacheStrategy() {
        override suspend fun <T> execute(
            key: String,
            type: Type,
            request: suspend () -> T,
            cacheCallback: (suspend (T) -> Unit)?,
            netCallback: (suspend (T) -> Unit)?
        ) {
            // The request runs in the caller's context, and its exceptions propagate; netCallback
            // sees the response before it is saved.
            val response = request()
            netCallback?.invoke(response)
            try {
                withContext(Dispatchers.IO) {
                    // A failed save is only printed, so the caller still gets its netCallback.
                    RequestCacheManager.INSTANCE.save(key, response, type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 先从缓存获取，再从网络获取，最后保存到缓存 */
    object RequestCacheAndSaveCache : RequestCacheStrategy() {
        override suspend fun <T> execute(
            key: String,
            type: Type,
            request: suspend () -> T,
            cacheCallback: (suspend (T) -> Unit)?,
            netCallback: (suspend (T) -> Unit)?
        ) {
            // 切换到IO线程
            withContext(Dispatchers.IO) {
                // This holds the cached value for the check after the network call.
                var cache: T? = null
                try {
                    cache = RequestCacheManager.INSTANCE.get<T>(key, type)
                    if (cache == null) {
                    } else {
                        cacheCallback?.invoke(cache)
                    }
                } catch (e: Exception) {
                    // A failed cache read is only logged, so the network request still runs.
                    Timber.d("executeFail, key: $key, type: $type, request: $request, cacheCallback: $cacheCallback, netCallback: $netCallback")
                }

                val response = request()
                RequestCacheManager.INSTANCE.save(key, response, type)
                // On a cache hit the fresh response only refreshes the cache. For example, an
                // empty cache fires netCallback, and the next call fires only cacheCallback.
                if (cache == null) {
                    netCallback?.invoke(response)
                }
            }
        }
    }

}
