package com.peldevia.base.coroutine

import com.peldevia.base.arch.cache.RequestCacheStrategy

import java.lang.reflect.Type

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Runs block in context (IO by default) and the callbacks on the main thread. The start is
 * dispatched, not immediate, so callbacks chained right after creation are all in place when the
 * block runs. Each callback has one slot: setting it again replaces the earlier one.
 */
class Coroutine<T>(
    scope: CoroutineScope,
    private val context: CoroutineContext = Dispatchers.IO,
    private val block: suspend CoroutineScope.() -> T
) {
    private var start: (suspend CoroutineScope.() -> Unit)? = null
    private var success: (suspend CoroutineScope.(T?) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (suspend CoroutineScope.() -> Unit)? = null
    private var cache: Triple<RequestCacheStrategy, Type, String>? = null

    private val job: Job = scope.launch(Dispatchers.Main) {
        try {
            start?.invoke(this)
            val cache = cache
            if (cache == null) {
                // block runs whether or not a success callback is set
                val value = withContext(context) { block() }
                success?.invoke(this, value)
            } else {
                // Cached and fresh data both reach onSuccess, back on the main thread.
                val deliver: suspend (T) -> Unit = { value ->
                    withContext(Dispatchers.Main) { success?.invoke(this, value) }
                }
                cache.first.execute(cache.third, cache.second, { withContext(context) { block() } }, deliver, deliver)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.d(e, "coroutine failed")
            error?.invoke(this, e)
        } finally {
            finally?.invoke(this)
        }
    }

    val isActive: Boolean get() = job.isActive

    fun cancel() = job.cancel()

    fun onStart(block: suspend CoroutineScope.() -> Unit): Coroutine<T> = apply { start = block }

    fun onSuccess(block: suspend CoroutineScope.(T?) -> Unit): Coroutine<T> = apply { success = block }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> = apply { error = block }

    fun onFinally(block: suspend CoroutineScope.() -> Unit): Coroutine<T> = apply { finally = block }

    /**
     * Lets strategy decide whether cached data (saved under key, read back as type) is delivered
     * and whether block runs at all.
     */
    fun onCache(strategy: RequestCacheStrategy, type: Type, key: String): Coroutine<T> =
        apply { cache = Triple(strategy, type, key) }
}
